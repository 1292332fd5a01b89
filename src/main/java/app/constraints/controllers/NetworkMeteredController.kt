/*
 * Judges work specs that require a METERED network against the NetworkState from its tracker.
 */
package app.constraints.controllers

import androidx.work.Logger
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.model.WorkSpec
import app.constraints.trackers.ConstraintsTracker

class NetworkMeteredController(
  tracker: ConstraintsTracker
) : ConstraintController<NetworkState>(tracker) {
  override val priority: Int = 7

  override fun hasConstraint(workSpec: WorkSpec): Boolean {
    return workSpec.constraints.requiredNetworkType == NetworkType.METERED
  }

  override fun isValueSatisfied(value: NetworkState): Boolean {
    // True when disconnected or unmetered; connected and metered gives false, so isConstrained
    // then reports false.
    return !value.isConnected || !value.isMetered
  }

  companion object {
    private val TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr")
  }
}
