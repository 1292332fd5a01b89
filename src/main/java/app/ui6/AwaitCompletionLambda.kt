package app.ui6

import com.google.android.gms.internal.measurement.J1_2

/**
 * Every invocation passes the same owner to J1_2.R.
 */
class AwaitCompletionLambda(val owner: PageableCompanion) : suspend () -> Unit {

    override suspend fun invoke() {
        J1_2.R(owner)
    }
}
