/*
 * main calls run, prints the Result, writes its Output file and exits with its code. run builds
 * the command map, parses, then runs the chosen command. A ParameterException becomes an
 * invalid-arguments Result, and any other Exception becomes a general-failure Result. Deploy.run
 * reads fields that only parsing fills, so it must run after parse.
 */
package example;

import cli.BizAppVersion;
import cli.CLI;
import cli.ExitCodes;
import cli.FileConverter;
import cli.GlobalArguments;
import cli.KeyValueConverter;
import cli.Output;
import cli.Result;
import cli.RunnableCommand;
import cli.URIConverter;
import cli.URIParam;
import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;

import java.io.File;
import java.util.HashMap;

/**
 * A short bizapp that does the caller's part: it hands the library its version, its global options and one command,
 * "deploy", then runs the parsed command from a real command line.
 */
public class ExampleBizApp {

    /**
     * Supplies the name and version that Globals.print joins as "example-bizapp 1.0.0".
     */
    public static class Version implements BizAppVersion {
        @Override
        public String getBizAppName() {
            return "example-bizapp";
        }

        @Override
        public String getBizAppVersion() {
            return "1.0.0";
        }
    }

    /**
     * Options placed before the command name land here; --user is optional.
     */
    public static class Globals implements GlobalArguments {
        @Parameter(names = "--user", description = "User the bizapp runs as")
        public String user;

        @Override
        public void print(final BizAppVersion version) {
            // CLI calls this during parse, which is how the version line reaches standard output
            // in CLITest.
            System.out.println(String.format("%s %s", version.getBizAppName(), version.getBizAppVersion()));
        }
    }

    public static class Deploy extends RunnableCommand {
        /**
         * required = true makes a "deploy" command line without --name fail parsing.
         */
        @Parameter(names = "--name", required = true, description = "Name of the deployment")
        public String name;

        @Parameter(names = "--manifest", converter = FileConverter.class, description = "Manifest file")
        public File manifest;

        @Parameter(names = "--tags", converter = KeyValueConverter.class, description = "Tags as a JSON key/value list")
        public HashMap<String, String> tags = new HashMap<>();

        @Parameter(names = "--endpoint", converter = URIConverter.class, description = "Endpoint to deploy to")
        public URIParam endpoint;

        @Override
        public Result run() {
            Output output = new Output();
            output.setStringOutput("name", name, "Name");
            // manifest and endpoint stay null when their options are absent. Null is passed
            // through, and Output then stores its default "".
            output.setFileOutput("manifest", manifest == null ? null : manifest.getPath(), "Manifest");
            output.setHashOutput("tags", tags, "Tags");
            output.setStringOutput("endpoint", endpoint == null ? null : endpoint.getUriEncoded(), "Endpoint");
            output.setIntegerOutput("tagCount", tags.size(), "Number of tags");
            return Result.buildSuccess(output);
        }
    }

    /**
     * Parses the arguments and runs the chosen command; bad arguments and failures become a Result too.
     */
    public static Result run(final String[] args) {
        // The map and its Deploy are created per call, so no field values carry over from an
        // earlier run.
        HashMap<String, RunnableCommand> commands = new HashMap<>();
        commands.put("deploy", new Deploy());
        try {
            return new CLI(args, new Globals(), new Version(), commands).parse().getCommand().run();
        } catch (ParameterException e) {
            // ParameterException is a RuntimeException, so this catch must precede the general
            // one; reversed, the compiler rejects it as unreachable.
            return new Result(ExitCodes.INVALID_ARGUMENTS, ExitCodes.INVALID_ARGUMENTS_MESSAGE, e);
        } catch (Exception e) {
            return new Result(ExitCodes.GENERAL_FAILURE, ExitCodes.GENERAL_FAILURE_MESSAGE, e);
        }
    }

    public static void main(final String[] args) {
        Result result = run(args);
        result.print();
        // The Output file is written on failure as well, with whatever entries the Result carries.
        result.output.serialize();
        // Exit comes last because System.exit ends the JVM, and nothing after it would run.
        System.exit(result.exitCode);
    }
}
