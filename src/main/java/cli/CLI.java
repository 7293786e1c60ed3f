package cli;

import com.beust.jcommander.JCommander;
import com.beust.jcommander.ParameterException;

import java.util.HashMap;
import java.util.Map;

/**
 * Triggers a CLI with the same interface as an exec bizapp, and provides the necessary command params for those bizapps
 */
public class CLI {
    /**
     * Built once in the constructor; parse() reads the parsed command back from it.
     */
    private JCommander jc;
    private String[] args;
    private GlobalArguments globalArgs;
    private BizAppVersion version;

    /**
     * General CLI constructor
     *
     * @param args        Command line arguments
     * @param globalArgs  Global arguments like authentication and targets
     * @param version     BizApp Name and version
     * @param runCommands Commands to run
     */
    public CLI(final String[] args, final GlobalArguments globalArgs, final BizAppVersion version, final HashMap<String, RunnableCommand> runCommands) {
        this.args = args;
        this.version = version;
        this.globalArgs = globalArgs;
        JCommander.Builder builder = JCommander.newBuilder();

        // Registered as the main object, so its options are read from the top-level arguments,
        // outside any command.
        builder.addObject(globalArgs);

        // Add each command
        for (Map.Entry<String, RunnableCommand> e : runCommands.entrySet()) {
            // The instance itself is registered under its map key, and parsing fills that same
            // object's fields.
            builder.addCommand(e.getKey(), e.getValue());
        }

        this.jc = builder.build();
    }

    /**
     * Parses the commandline against the endpoints and arguments given, and returns the arguments needed to run the
     * specified command.
     *
     * @return The command parameters object with the specified arguments and an instantiated command to run
     * @throws ParameterException
     */
    public CommandParams parse() throws ParameterException {
        // Fills globalArgs and the chosen command's fields in place, so it must run before
        // printing and the lookup below.
        this.jc.parse(args);

        this.globalArgs.print(version);

        final String commandName = this.jc.getParsedCommand();
        if (commandName == null) {
            throw new ParameterException("No command was given.");
        }
        // Each name was registered with exactly one RunnableCommand in the constructor, so the
        // first object is the filled-in command.
        final RunnableCommand command = (RunnableCommand) jc.getCommands().get(commandName).getObjects().get(0);

        return new CommandParams(this.globalArgs, command);
    }

    /**
     * Container for information needed to run a command.
     */
    public static class CommandParams {
        private GlobalArguments parsedArguments;
        private RunnableCommand command;

        public CommandParams(final GlobalArguments parsedArguments, final RunnableCommand command) {
            this.parsedArguments = parsedArguments;
            this.command = command;
        }

        public GlobalArguments getParsedArguments() {
            return this.parsedArguments;
        }

        public RunnableCommand getCommand() {
            return this.command;
        }

    }

}
