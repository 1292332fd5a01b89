/*
 * Suspending action that returns once AdRequestGate.awaitAdRequest returns.
 */
package app.ads3

import ads2.AdRequestGate

val warmUpJob: suspend () -> Unit = {
    AdRequestGate.awaitAdRequest()
}
