package cli;

/**
 * Provides a simple interface for receiving command run results for console logging, and on app completion for
 * creating metrics.
 */
public class Result {
    /**
     * Public fields that callers read directly.
     */
    public int exitCode;
    public String exitMessage;
    public Exception error;
    public Output output;

    /**
     * Data structure representing a command's output result.
     *
     * @param exitCode           Integer exit code to indicate success or failure.
     * @param exitMessage        Text message to go with the exit code.
     */
    public Result(int exitCode, String exitMessage, Exception error, Output output) {
        this.exitCode = exitCode;
        this.exitMessage = exitMessage;
        this.error = error;
        this.output = output;
    }

    /**
     * With no output given, an empty Output is created, so output is never null from this
     * constructor.
     */
    public Result(int exitCode, String exitMessage, Exception error) {
        this.exitCode = exitCode;
        this.exitMessage = exitMessage;
        this.error = error;
        this.output = new Output();
    }

    /**
     * Create a default success object.
     */
    public static Result buildSuccess(Output output) {
        // A success result always has a null error.
        return new Result(ExitCodes.SUCCESS, ExitCodes.SUCCESS_MESSAGE, null, output);
    }

    /**
     * Prints useful information for the console output.
     */
    public void print() {
        // The blank line sets the summary apart from earlier console output.
        System.out.println();
        System.out.println(String.format("Return Code: %s", this.exitCode));
        System.out.println(String.format("Exit message: %s", this.exitMessage));
    }

}
