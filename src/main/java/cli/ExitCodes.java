package cli;

/**
 * To provide consistency in the context of exit codes,
 * ExitCodes is a class that returns the standard exit messages.
 */
public class ExitCodes {

    /**
     * The command was successfully executed with no exceptions.
     */
    public static final Integer SUCCESS = 0;
    /**
     * Each *_MESSAGE constant goes with the exit code that has the same prefix.
     */
    public static final String SUCCESS_MESSAGE = "Success";

    /**
     * The command failed due to invalid or missing arguments.
     */
    public static final Integer INVALID_ARGUMENTS = 1;
    public static final String INVALID_ARGUMENTS_MESSAGE = "Invalid arguments were provided.";


    /**
     * The command failed due to unauthorized access.
     */
    public static final Integer AUTH_FAILURE = 2;

    /**
     * The command failed due to a exception which is not covered by the ExitCodes.
     */
    public static final Integer GENERAL_FAILURE = 3;
    /**
     * Fallback text for any failure not matched by the more specific codes.
     */
    public static final String GENERAL_FAILURE_MESSAGE = "The command failed to run, please contact support@vendor.example.";

}
