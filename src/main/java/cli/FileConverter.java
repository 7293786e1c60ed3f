/*
 * Lets JCommander turn an argument string into a File path object.
 */
package cli;

import com.beust.jcommander.IStringConverter;

import java.io.File;

public class FileConverter implements IStringConverter<File> {
    @Override
    public File convert(final String value) {
        return new File(value);
    }
}
