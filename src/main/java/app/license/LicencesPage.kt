package app.license

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import android.content.Context
import app.ui5.LambdaDispatcher
import com.garrerex.R
import json.forEachObject
import libraries.Library
import licenses.License
import org.json.JSONObject

/**
 * The licences page (its destination's content is not in the recovered code): the libraries of
 * res/raw/aboutlibraries.json, each with its version and licences, read by the recovered parsers
 * (LambdaDispatcher kind 11 for a licence, LibraryMetadataParser for a library).
 */
@Composable
fun LicencesPage() {
    val context = LocalContext.current
    val libraries = remember { readLibraries(context) }
    LazyColumn(Modifier.fillMaxSize()) {
        items(libraries) { library ->
            ListItem(
                headlineContent = { Text(library.name) },
                supportingContent = { Text(listOfNotNull(library.artifactVersion, library.licenses.joinToString { it.name }).joinToString(" · ")) },
            )
        }
    }
}

/** The libraries of the licences' JSON, by name. */
private fun readLibraries(context: Context): List<Library> {
    val json = JSONObject(context.resources.openRawResource(R.raw.aboutlibraries).bufferedReader().use { it.readText() })
    val licenses = LinkedHashMap<String, Any>()
    val readLicense = LambdaDispatcher(11)
    json.optJSONObject("licenses")?.let { all -> all.keys().forEach { key -> licenses[key] = readLicense(all.getJSONObject(key), key) as License } }
    val readLibrary = LibraryMetadataParser(licenses, 1)
    return json.optJSONArray("libraries").forEachObject { readLibrary(it) as Library }.sortedBy { it.name.lowercase() }
}
