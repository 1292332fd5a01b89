package app.ads3

import java.util.concurrent.atomic.AtomicInteger

/** Counts navigations, so an ad attempt can tell that the destination changed while it loaded. */
class NavigationToken {
    val generation = AtomicInteger()
}
