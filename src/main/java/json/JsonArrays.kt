package json

import org.json.JSONArray
import org.json.JSONObject

/** Maps each object of the array through [map]; a missing array gives an empty list. */
fun <T> JSONArray?.forEachObject(map: (JSONObject) -> T): List<T> =
    if (this == null) emptyList() else List(length()) { map(getJSONObject(it)) }
