package cli;

/**
 * Thin interface for adding in the specific arguments of a global parsed arguments object.
 *
 * The parseArguments class is used by the CLI class to parse arguments via jcommander, and the implementation type
 * allows the CLI class to provide some extra functionality without direct access to the inputted fields.
 */
public interface GlobalArguments {

    /**
     * Prints the name and version of the current bizapp.
     *
     * @param version Provides a version with the bizapp name and version
     */
    void print(BizAppVersion version);

}
