@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider
import androidx.navigation.internal.NavContext
import java.util.UUID

/**
 * Helpers for creating [NavBackStackEntry] instances and URI-encoding strings.
 */
internal object NavUtils {
    fun createBackStackEntry(
        owner: NavContext?,
        destination: NavDestination,
        arguments: Bundle?,
        hostLifecycleState: Lifecycle.State,
        viewModel: NavViewModelStoreProvider?
    ): NavBackStackEntry {
        // A fresh random id on every call, so two entries for the same destination and arguments
        // never share an id.
        val generateId = UUID.randomUUID().toString()
        return NavBackStackEntry.create(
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
        // A null allow-list percent-encodes every reserved character, e.g. "a/b c" becomes
        // "a%2Fb%20c".
        return Uri.encode(s, null)
    }
}
