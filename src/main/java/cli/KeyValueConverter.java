/*
 * Converts a JSON array of key/value objects given on the command line into one flat map for
 * JCommander; null or zero-length input returns an empty map before Gson is reached.
 */
package cli;

import com.beust.jcommander.IStringConverter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class KeyValueConverter implements IStringConverter<HashMap<String, String>> {

    @Override public HashMap<String, String> convert(String value) {
        if (StringUtils.isEmpty(value)) {
            return new HashMap<>();
        }

        Type type = new TypeToken<List<HashMap<String,String>>>(){}.getType();
        Gson gson = new Gson();
        List<HashMap<String,String>> kvList = gson.fromJson(value, type);
        HashMap<String, String> kvMap = new HashMap<>();
        // Each element's "key" and "value" fields become one entry, so
        // [{"key":"a","value":"1"},{"key":"a","value":"2"}] yields {a=2}: a repeated key keeps the
        // last value.
        for(HashMap<String,String> param : kvList) {
            kvMap.put(param.get("key"), param.get("value"));
        }
        return kvMap;
    }
}
