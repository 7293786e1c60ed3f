/*
 * Tests that CLI parsing fills the given global-options object and the chosen command's fields in
 * place, prints the bizapp name and version to standard output, and rejects bad command lines with
 * ParameterException. The static parse helper is shared with ConvertersTest.
 */
package cli;

import com.beust.jcommander.ParameterException;
import example.ExampleBizApp;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

class CLITest {

    /**
     * Registers only the given Deploy, under "deploy", so any other command name is unknown. The
     * returned params hand back the same objects that were passed in.
     */
    static CLI.CommandParams parse(final ExampleBizApp.Globals globals, final ExampleBizApp.Deploy deploy, final String... args) {
        HashMap<String, RunnableCommand> commands = new HashMap<>();
        commands.put("deploy", deploy);
        return new CLI(args, globals, new ExampleBizApp.Version(), commands).parse();
    }

    @Test
    void parseFillsGlobalsAndTheRegisteredCommandAndPrintsTheVersion() {
        ExampleBizApp.Globals globals = new ExampleBizApp.Globals();
        ExampleBizApp.Deploy deploy = new ExampleBizApp.Deploy();
        // Standard output is swapped out so the version line can be captured. The finally block
        // puts it back even if parse throws, so later tests still print normally.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        CLI.CommandParams params;
        try {
            params = parse(globals, deploy, "--user", "ana", "deploy", "--name", "web");
        } finally {
            System.setOut(out);
        }

        // assertSame shows that parsing writes into the caller's objects rather than building new
        // ones.
        assertSame(globals, params.getParsedArguments());
        assertSame(deploy, params.getCommand());
        assertEquals("ana", globals.user);
        assertEquals("web", deploy.name);
        // trim drops the line separator that println adds after "name version".
        assertEquals("example-bizapp 1.0.0", printed.toString().trim());
    }

    @Test
    void badArgumentsEndInParameterException() {
        // a missing required option, an unknown option, a global option after the command, an unknown command, no command
        String[][] cases = {
            {"--user", "ana", "deploy"},
            {"deploy", "--name", "web", "--colour", "red"},
            {"deploy", "--name", "web", "--user", "ana"},
            {"undeploy", "--name", "web"},
            {"--user", "ana"},
        };
        // The joined arguments become the failure message, so a failing case names itself; a fresh
        // Globals and Deploy per case keeps values from leaking between cases.
        for (String[] args : cases) {
            assertThrows(ParameterException.class,
                () -> parse(new ExampleBizApp.Globals(), new ExampleBizApp.Deploy(), args), String.join(" ", args));
        }
    }
}
