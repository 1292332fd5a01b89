/*
 * One controller class covers several constraints, chosen by an integer type that both
 * hasConstraint and isValueSatisfied switch on.
 */
package app.constraints.controllers

import android.os.Build
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.model.WorkSpec
import app.constraints.trackers.BatteryNotLowTracker
import app.constraints.trackers.ConstraintsTracker

class SimpleConstraintController : ConstraintController<Any?> {

  /**
   * A BatteryNotLowTracker always means type 1 at priority 5.
   */
  constructor(tracker: BatteryNotLowTracker) : super(tracker) {
    this.type = 1
    this.priority = 5
  }

  val type: Int

  constructor(tracker: ConstraintsTracker, type: Int): super(tracker) {
    this.type = type
    // Types 2 and 3 get 7, type 4 gets 9, others 6; type 4 and any value above 3 fall to the
    // storage-not-low check.
    this.priority = when (type) {
      2, 3 -> 7
      4 -> 9
      else -> 6
    }
  }

  override val priority: Int

  override fun hasConstraint(workSpec: WorkSpec): Boolean {
    return when (type) {
      0 -> workSpec.constraints.requiresCharging()
      1 -> workSpec.constraints.requiresBatteryNotLow()
      2 -> workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED
      3 -> {
        val n = workSpec.constraints.requiredNetworkType
        // TEMPORARILY_UNMETERED counts only on API 30 and later.
        n == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && n == NetworkType.TEMPORARILY_UNMETERED)
      }
      else -> workSpec.constraints.requiresStorageNotLow()
    }
  }

  override fun isValueSatisfied(value: Any?): Boolean {
    return when (type) {
      // Boolean tracker values are negated, so true gives false.
      0, 1 ->
        !(value as Boolean)
      2 -> {
        (value as NetworkState).let {
          !it.isConnected || !it.isValidated
        }
      }
      3 -> {
        (value as NetworkState).let {
          // Connected and metered yields true here.
          !it.isConnected || it.isMetered
        }
      }
      else -> !(value as Boolean)
    }
  }
}
