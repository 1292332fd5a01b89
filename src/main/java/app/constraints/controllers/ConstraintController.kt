/*
 * Base for controllers that tie one WorkManager constraint to a ConstraintsTracker, with
 * subclasses supplying which specs carry it, which tracker value meets it, and a priority.
 */
package app.constraints.controllers

import androidx.work.Constraints
import androidx.work.impl.model.WorkSpec
import app.constraints.trackers.ConstraintsTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

abstract class ConstraintController<T>(
  val tracker: ConstraintsTracker,
) : ConstraintChecker {
  final override fun track(constraints: Constraints): Flow<T> = callbackFlow {
    TrackerListenerLambda(this@ConstraintController).run { invoke() }
  }

  @Suppress("UNCHECKED_CAST")
  final override fun isConstrained(workSpec: WorkSpec): Boolean {
    // The && means readSystemState runs only for specs carrying the constraint; its result is cast
    // unchecked to T.
    return hasConstraint(workSpec) && isValueSatisfied(tracker.readSystemState() as T)
  }

  abstract override fun hasConstraint(workSpec: WorkSpec): Boolean
  abstract fun isValueSatisfied(value: T): Boolean
  abstract val priority: Int
}
