/*
 * Acts as a single function object with two modes chosen by variant, and both modes share
 * localeMap. With variant 0 it takes a Locale and stores a LanguageDisplay under its language tag.
 * With any other variant it takes one JSONObject describing a library and builds a Library,
 * looking up each listed license id in the same localeMap. Optional JSON fields become empty
 * strings, empty collections or null, but uniqueId is required.
 */
package app.license

import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import java.util.Locale
import json.forEachObject
import app.preference.LanguageDisplay
import libraries.Developer
import libraries.Library
import licenses.License
import libraries.Organization
import libraries.Scm
import app.picker2.SwitchLambda as JsonObjectMapper
import org.json.JSONObject

// Variant 0 registers a locale under its language tag; any other variant parses one library entry.
class LibraryMetadataParser(
    @JvmField val localeMap: LinkedHashMap<String, Any>,
    @JvmField val variant: Int
) : (Any?) -> Any {

    /**
     * Casts the input to the type its mode expects, so passing the wrong type throws
     * ClassCastException.
     */
    override fun invoke(input: Any?): Any = when (variant) {
        0 -> invoke(input as Locale)
        else -> invoke(input as JSONObject)
    }

    /**
     * Stores the tag, the locale's name in its own language and its name in the default locale;
     * for example, fr-FR with an English default gives "français (France)" and "French (France)".
     */
    private fun invoke(locale: Locale): Unit {
        val languageTag = locale.toLanguageTag()
        localeMap[languageTag] = LanguageDisplay(
            locale.toLanguageTag(),
            locale.getDisplayName(locale),
            locale.getDisplayName()
        )
    }

    private fun invoke(json: JSONObject): Library {
        // A missing licenses array gives an empty set. Ids with no entry in localeMap are dropped
        // by filterNotNull, and repeated ids collapse into one in the hash set.
        val licenses = (json.optJSONArray("licenses")
            ?.let { array ->
                List(array.length()) { index -> array.getString(index) }
                    .map { localeMap[it] as License? }
            } ?: emptyList())
            .filterNotNull()
            .toHashSet()

        // Developers keep array order. For absent keys, org.json's optString returns an empty
        // string, not null.
        val developers = json.optJSONArray("developers")
            ?.let { array ->
                List(array.length()) { index ->
                    val developer = array.getJSONObject(index)
                    Developer(
                        developer.optString("name"),
                        developer.optString("organisationUrl")
                    )
                }
            } ?: emptyList()

        // Organization and scm are null when their key is missing, rather than an object with
        // empty fields.
        val organization = json.optJSONObject("organization")
            ?.let { org ->
                Organization(
                    org.optString("name").orEmpty(),
                    org.optString("url")
                )
            }

        val scm = json.optJSONObject("scm")
            ?.let { scm ->
                Scm(
                    scm.optString("connection"),
                    scm.optString("developerConnection"),
                    scm.optString("url")
                )
            }

        // Each funding object is mapped and collected into a set, so equal entries appear once.
        val funding = json.optJSONArray("funding")
            .forEachObject(JsonObjectMapper(13)).toSet() as Set<libraries.Funding>

        // getString throws JSONException when uniqueId is absent. The id also serves as the
        // display name when "name" is missing.
        val id = json.getString("uniqueId")
        return Library(
            id,
            json.optString("artifactVersion"),
            json.optString("name", id),
            json.optString("description"),
            json.optString("website"),
            developers.toImmutableList(),
            organization,
            scm,
            licenses.toImmutableSet(),
            funding.toImmutableSet(),
            json.optString("tag")
        )
    }
}
