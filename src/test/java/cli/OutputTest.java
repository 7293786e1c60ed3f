/*
 * Verifies that Output.serialize writes a JSON object to the file named by
 * Output.OUTPUT_FILE_NAME. Each output name is a key whose value holds valueType, label and value.
 * serialized writes the file and reads it back with Gson, and removeFile deletes it after every
 * test so no test sees another's file. Gson reads every JSON number back as a Double, which is why
 * the expected numbers are 7.0, 8.0 and 0.0.
 */
package cli;

import com.google.gson.Gson;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;

class OutputTest {

    @AfterEach
    void removeFile() {
        // The file lives in the working directory, so the test deletes it there.
        new File(Output.OUTPUT_FILE_NAME).delete();
    }

    /**
     * serialize must run first; the file is read into an untyped Map, so nested entries come back
     * as maps and numbers as Doubles.
     */
    private static Map<?, ?> serialized(final Output output) throws IOException {
        output.serialize();
        try (Reader reader = new FileReader(Output.OUTPUT_FILE_NAME)) {
            return new Gson().fromJson(reader, Map.class);
        }
    }

    /**
     * Builds the expected entry in the shape Gson returns; Map equality lets this HashMap compare
     * equal to Gson's own map type.
     */
    private static Map<String, Object> entry(final String valueType, final String label, final Object value) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("valueType", valueType);
        entry.put("label", label);
        entry.put("value", value);
        return entry;
    }

    @Test
    void typedOutputsAreWrittenToThePayloadFile() throws IOException {
        Output output = new Output();
        output.setStringOutput("s", "text", "S");
        output.setIntegerOutput("i", 7, "I");
        output.setLongOutput("l", 8L, "L");
        output.setJsonOutput("j", List.of(1, 2), "J");
        output.setHashOutput("h", new HashMap<>(Map.of("k", "v")), "H");
        output.setArrayOutput("a", new ArrayList<>(List.of("x")), "A");
        output.setFileOutput("f", "out.txt", "F");

        Map<?, ?> payload = serialized(output);
        // Seven distinct names give seven entries.
        assertEquals(7, payload.size());
        assertEquals(entry("string", "S", "text"), payload.get("s"));
        assertEquals(entry("integer", "I", 7.0), payload.get("i"));
        // A long is written with the same "integer" valueType as an int.
        assertEquals(entry("integer", "L", 8.0), payload.get("l"));
        // JSON and hash values are stored as JSON text inside a string, not as nested objects:
        // List.of(1, 2) becomes "[1,2]".
        assertEquals(entry("json", "J", "[1,2]"), payload.get("j"));
        assertEquals(entry("json", "H", "{\"k\":\"v\"}"), payload.get("h"));
        assertEquals(entry("array", "A", "[\"x\"]"), payload.get("a"));
        assertEquals(entry("file", "F", "out.txt"), payload.get("f"));
    }

    @Test
    void nullValuesGetTheirDefaultsAndAKeySetAgainIsReplaced() throws IOException {
        Output output = new Output();
        output.setStringOutput("s", "first", "S");
        // Setting "s" again replaces the earlier "first" entry, and the null value becomes "".
        output.setStringOutput("s", null, "S");
        output.setIntegerOutput("i", null, "I");
        output.setLongOutput("l", null, "L");
        output.setJsonOutput("j", null, "J");
        output.setHashOutput("h", null, "H");
        output.setArrayOutput("a", null, "A");
        output.setFileOutput("f", null, "F");

        Map<?, ?> payload = serialized(output);
        assertEquals(entry("string", "S", ""), payload.get("s"));
        assertEquals(entry("integer", "I", 0.0), payload.get("i"));
        assertEquals(entry("integer", "L", 0.0), payload.get("l"));
        // Null JSON and null hash values both default to "{}", while a null array defaults to
        // "[]".
        assertEquals(entry("json", "J", "{}"), payload.get("j"));
        assertEquals(entry("json", "H", "{}"), payload.get("h"));
        assertEquals(entry("array", "A", "[]"), payload.get("a"));
        assertEquals(entry("file", "F", ""), payload.get("f"));
    }
}
