/*
 * Creates back stack entries that each get a new random UUID string as their id, and
 * percent-encodes strings for use in URIs.
 */
package app.navigation

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.host.EntryOwner
import java.util.UUID

/**
 * Helpers for creating [NavBackStackEntry] instances and URI-encoding strings.
 */
internal object NavUtils {
    fun createBackStackEntry(
        owner: EntryOwner?,
        destination: NavDestination,
        arguments: Bundle?,
        hostLifecycleState: Lifecycle.State,
        viewModel: NavViewModel?
    ): NavBackStackEntry {
        // Each call draws a new random UUID, so entries for the same destination still get
        // distinct ids.
        val generateId = UUID.randomUUID().toString()
        return NavBackStackEntry(
            owner,
            destination,
            arguments,
            hostLifecycleState,
            viewModel,
            generateId,
            null
        )
    }

    fun encodeArgument(s: String): String {
        // A null allow list makes Uri.encode escape every character outside its unreserved set.
        return Uri.encode(s, null)
    }
}
