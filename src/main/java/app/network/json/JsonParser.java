/*
 * Parses a JSONObject into a ParseResult with a builder, throwing JSONException on failure.
 */
package app.network.json;

import org.json.JSONException;
import org.json.JSONObject;

// JSON 解析器接口
public interface JsonParser {
    ParseResult parse(i7.a_2 builder, JSONObject jsonObject) throws JSONException;
}
