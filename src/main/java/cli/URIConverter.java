/*
 * Lets JCommander wrap each string argument in a URIParam object.
 */
package cli;

import com.beust.jcommander.IStringConverter;

public class URIConverter implements IStringConverter<URIParam> {

    @Override
    public URIParam convert(final String value) {
        return new URIParam(value);
    }
}
