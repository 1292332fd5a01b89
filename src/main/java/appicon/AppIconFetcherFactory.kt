package appicon

import coil3.ImageLoader
import coil3.Uri
import coil3.asImage
import coil3.decode.DataSource
import coil3.fetch.Fetcher
import coil3.fetch.ImageFetchResult
import coil3.request.Options

/**
 * Coil's source of an installed app's icon, for an address "appicon://<package name>"; other
 * addresses are left to the other sources. [kind] is the factory the callers ask for: 0, the app
 * icon.
 */
class AppIconFetcherFactory(private val kind: Int) : Fetcher.Factory<Uri> {
    override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
        if (kind != 0 || data.scheme != "appicon") return null
        return Fetcher {
            val icon = options.context.packageManager.getApplicationIcon(data.authority.orEmpty())
            ImageFetchResult(icon.asImage(), false, DataSource.DISK)
        }
    }
}
