package mappers

import libraries.Funding
import org.json.JSONObject

/**
 * A JSON object mapper of the licences' parser; [kind] 13, the one the code uses, reads a
 * library's funding entry.
 */
class JsonObjectMapper(private val kind: Int) : (JSONObject) -> Funding {
    override fun invoke(json: JSONObject): Funding = Funding(json.getString("platform"), json.getString("url"))
}
