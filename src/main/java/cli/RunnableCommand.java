package cli;

/**
 * Base class for commands that can be run.
 */
public abstract class RunnableCommand {

    /**
     * Returns a result when the command is complete.
     *
     * @return Result which with return information and console output metrics.
     */
     public abstract Result run();

}
