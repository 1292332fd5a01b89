/*
 * When invoked as a suspend function, it calls J1_2.R with owner.
 */
package app.ui6

import app.presets.BaseWidgetEditor
import com.google.android.gms.internal.measurement.J1_2

class AwaitCompletionLambda(val owner: BaseWidgetEditor<*>) : suspend () -> Unit {

    override suspend fun invoke() {
        J1_2.R(owner)
    }
}
