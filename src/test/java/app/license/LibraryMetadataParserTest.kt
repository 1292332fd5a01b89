package app.license

import libraries.Funding
import libraries.Library
import licenses.License
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test

/** A library entry of the licences' JSON: its known licences kept, an unknown one dropped, the id standing in for a missing name. */
class LibraryMetadataParserTest {

    @Test
    fun readsALibraryEntry() {
        val mit = License("MIT License", "https://opensource.org/licenses/MIT", "", "MIT", "text", "licenses")
        val parse = LibraryMetadataParser(linkedMapOf<String, Any>("MIT" to mit), 1)
        val library = parse(JSONObject("""{"uniqueId":"org.example:lib","artifactVersion":"1.0","licenses":["MIT","unknown"],
            "funding":[{"platform":"GitHub","url":"https://github.com/sponsors/x"}]}""")) as Library
        assertEquals("org.example:lib", library.name)
        assertEquals(setOf(mit), library.licenses)
        assertEquals(setOf(Funding("GitHub", "https://github.com/sponsors/x")), library.funding)
    }
}
