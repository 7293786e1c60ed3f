/*
 * Checks the two ways a Result comes about. buildSuccess gives code 0, the message "Success", no
 * error and the given Output, and print writes a blank line followed by the code and the message.
 * ExampleBizApp.run turns a parse failure into code 1 with the invalid-arguments message, the
 * exception and an empty Output.
 */
package cli;

import com.beust.jcommander.ParameterException;
import example.ExampleBizApp;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ResultTest {

    @Test
    void successResultCarriesTheOutputAndPrintsItsCodeAndMessage() {
        Output output = new Output();
        Result result = Result.buildSuccess(output);
        assertEquals(0, result.exitCode);
        assertEquals("Success", result.exitMessage);
        assertNull(result.error);
        assertSame(output, result.output);

        // Standard output is captured and restored in finally so that print's text can be
        // compared.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            result.print();
        } finally {
            System.setOut(out);
        }
        // The platform separator is used because the expected text starts with an empty line and
        // ends each printed line with it.
        String n = System.lineSeparator();
        assertEquals(n + "Return Code: 0" + n + "Exit message: Success" + n, printed.toString());
    }

    @Test
    void badArgumentsGiveAnInvalidArgumentsResultWithAnEmptyOutput() {
        // "deploy" without the required --name fails during parsing, before the command runs.
        Result result = ExampleBizApp.run(new String[] {"deploy"});
        assertEquals(1, result.exitCode);
        assertEquals("Invalid arguments were provided.", result.exitMessage);
        assertTrue(result.error instanceof ParameterException);
        // Even on failure the Result carries an Output, empty here, so main can serialize it
        // without a null check.
        assertTrue(result.output.outputs.isEmpty());
    }
}
