/*
 * Gives Coil a new CalendarFetcher for every request whose data is a CalendarStyle, passing the
 * style and options through.
 */
package calendar

import coil3.ImageLoader
import coil3.fetch.Fetcher
import coil3.request.Options

/**
 * Factory to create CalendarFetcher with CalendarStyle
 */
class CalendarFetcherFactory : Fetcher.Factory<CalendarStyle> {
    override fun create(
        data: CalendarStyle,
        options: Options,
        imageLoader: ImageLoader
    ): Fetcher {
        return CalendarFetcher(data, options)
    }
}
