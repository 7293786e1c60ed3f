/*
 * Checks that the converters named on Deploy's options turn option strings into a File, a Map and
 * a URIParam. It also checks that KeyValueConverter collapses a JSON list of key/value objects
 * into one map.
 */
package cli;

import example.ExampleBizApp;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConvertersTest {

    @Test
    void commandOptionsAreConvertedToTypedValues() {
        ExampleBizApp.Deploy deploy = new ExampleBizApp.Deploy();
        // The returned params are ignored; only the fields written into deploy are checked.
        CLITest.parse(new ExampleBizApp.Globals(), deploy, "deploy", "--name", "web",
            "--manifest", "conf/app.yml",
            "--tags", "[{\"key\":\"a\",\"value\":\"1\"},{\"key\":\"b\",\"value\":\"2\"}]",
            "--endpoint", "https://example.test/a b");

        assertEquals(new File("conf/app.yml"), deploy.manifest);
        assertEquals(Map.of("a", "1", "b", "2"), deploy.tags);
        // getRaw keeps the space as typed, while getUriEncoded percent-encodes it as %20.
        assertEquals("https://example.test/a b", deploy.endpoint.getRaw());
        assertEquals("https://example.test/a%20b", deploy.endpoint.getUriEncoded());
    }

    @Test
    void keyValueListKeepsTheLastOfARepeatedKeyAndEmptyGivesAnEmptyMap() {
        KeyValueConverter converter = new KeyValueConverter();
        // Entries are applied in order, so a=1 followed by a=3 leaves a=3, with b=2 untouched.
        assertEquals(Map.of("a", "3", "b", "2"),
            converter.convert("[{\"key\":\"a\",\"value\":\"1\"},{\"key\":\"b\",\"value\":\"2\"},{\"key\":\"a\",\"value\":\"3\"}]"));
        // Both an empty string and null yield an empty map rather than an exception.
        assertTrue(converter.convert("").isEmpty());
        assertTrue(converter.convert(null).isEmpty());
    }
}
