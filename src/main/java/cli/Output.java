/*
 * Collects named command results and writes them as JSON to a fixed file in the working directory.
 * Each setter builds a small map holding a type tag, a label and the value, then stores it in the
 * shared outputs map under the caller's key, so a later call with the same key replaces the
 * earlier entry. Map and list values are stored as JSON text, while integers and longs stay
 * numeric. Callers fill the map first and call serialize once they are done.
 */
package cli;

import com.google.gson.Gson;

import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;

public class Output {
    public static final String OUTPUT_FILE_NAME = "oc_outputs_payload.json";
    public static final String STRING_TYPE = "string";
    public static final String INTEGER_TYPE = "integer";
    public static final String JSON_TYPE = "json";
    public static final String ARRAY_TYPE = "array";
    public static final String FILE_TYPE = "file";
    /**
     * Maps each output key to its entry of "valueType", "label" and "value"; it is public, so
     * callers can also change it directly.
     */
    public HashMap<String, HashMap<String, String>> outputs;

    public Output() {
        outputs = new HashMap<>();
    }

    /**
     * Each call overwrites any existing file; an IOException is rethrown unchecked so callers need
     * no throws clause.
     */
    public void serialize() {
        try (Writer writer = new FileWriter(OUTPUT_FILE_NAME)) {
            Gson gson = new Gson();
            gson.toJson(outputs, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void setStringOutput(String key, String value, String label) {
        HashMap valueHash = new HashMap<String, String>();

        setMetaData(valueHash, STRING_TYPE, label);
        setValue(valueHash, value == null ? "" : value);

        outputs.put(key, valueHash);
    }

    public void setIntegerOutput(String key, Integer value, String label) {
        HashMap valueHash = new HashMap<String, String>();

        setMetaData(valueHash, INTEGER_TYPE, label);
        setValue(valueHash, value == null ? 0 : value);

        outputs.put(key, valueHash);
    }

    public void setJsonOutput(String key, Object object, String label) {
        // A null object becomes a new empty Object, which Gson writes as {}, so the stored value
        // is JSON text in every case.
        Object valueObj = object == null ? new Object() : object;
        String value = new Gson().toJson(valueObj);

        HashMap valueHash = new HashMap<String, String>();

        setMetaData(valueHash, JSON_TYPE, label);
        setValue(valueHash, value);

        outputs.put(key, valueHash);
    }

    /**
     * Tagged with the integer type as well; a null value becomes 0 so the stored value stays
     * numeric.
     */
    public void setLongOutput(String key, Long value, String label) {
        HashMap valueHash = new HashMap<String, String>();

        setMetaData(valueHash, INTEGER_TYPE, label);
        setValue(valueHash, value == null ? 0 : value);

        outputs.put(key, valueHash);
    }

    public void setFileOutput(String key, String value, String label) {
        HashMap valueHash = new HashMap<String, String>();

        setMetaData(valueHash, FILE_TYPE, label);
        setValue(valueHash, value == null ? "" : value);

        outputs.put(key, valueHash);
    }

    public void setHashOutput(String key, HashMap value, String label) {
        HashMap valueHash = new HashMap<String, String>();

        setMetaData(valueHash, JSON_TYPE, label);
        // The map is stored as its JSON text rather than as a nested object, so a null map becomes
        // the string {}.
        setValue(valueHash, value == null ? new HashMap() : value);

        outputs.put(key, valueHash);

    }

    public void setArrayOutput(String key, ArrayList value, String label) {
        HashMap valueHash = new HashMap<String, String>();

        setMetaData(valueHash, ARRAY_TYPE, label);

        // A null list is stored as the JSON text [], in the same way a null map is handled by
        // setHashOutput.
        setValue(valueHash, value == null ? new ArrayList() : value);

        outputs.put(key, valueHash);
    }

    private void setMetaData(HashMap valueHash, String valueType, String label) {
        valueHash.put("valueType", valueType);
        valueHash.put("label", label);
    }

    private void setValue(HashMap valueHash, String value) {
        valueHash.put("value", value);
    }


    private void setValue(HashMap valueHash, Integer value) {
        valueHash.put("value", value);
    }

    private void setValue(HashMap valueHash, Long value) {
        valueHash.put("value", value);
    }

    private void setValue(HashMap valueHash, HashMap value) {
        valueHash.put("value", serializeValue(value));
    }

    private void setValue(HashMap valueHash, ArrayList value) {
        valueHash.put("value", serializeValue(value));
    }

    private String serializeValue(Object value){
        return new Gson().toJson(value);
    }
}
