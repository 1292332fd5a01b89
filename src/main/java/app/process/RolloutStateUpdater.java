/*
 * Converts a RolloutsState into RolloutAssignment records, caps each parameter value at 256
 * characters, and stores the list in the controller's RolloutCache. A task carrying the cache's
 * current assignments is submitted to the dispatcher's executor only when the cache reports a
 * change. A debug log line follows either way.
 */
package app.process;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import assignment.RolloutAssignment;
import assignment.RolloutEventConstants;
import collections.CollectionUtil;
import core.CrashlyticsController;
import dispatch.TaskDispatcher;
import encoders.DataEncoder;
import rollouts.RolloutAssignmentData;
import rollouts.RolloutAssignmentItem;
import rollouts.RolloutsState;
import app.dispatch.TaskRunnable;
import state.RolloutCache;

public final class RolloutStateUpdater {
    public final CrashlyticsController controller;

    public RolloutStateUpdater(CrashlyticsController controller) {
        this.controller = controller;
    }

    public final void updateRolloutState(RolloutsState rolloutsState) {
        CrashlyticsController controller = this.controller;
        {
            Iterable assignments = rolloutsState.assignments;
            int size = CollectionUtil.collectionSizeOrDefault(assignments, 10);
            List c = new ArrayList(size);

            for (RolloutAssignmentItem item : (Iterable<RolloutAssignmentItem>) assignments) {

                // Every element must be a RolloutAssignmentData, otherwise this cast throws
                // ClassCastException.
                RolloutAssignmentData it = (RolloutAssignmentData) item;
                String rolloutId = it.rolloutId;
                String parameterKey = it.parameterKey;
                String parameterValue = it.parameterValue;
                String variantId = it.variantId;
                long templateVersion = it.templateVersion;
                DataEncoder encoder = RolloutEventConstants.ENCODER;
                // Longer values are cut: a 300-character value keeps its first 256 characters,
                // while shorter ones pass unchanged.
                if (parameterValue.length() > 256) {
                    parameterValue = parameterValue.substring(0, 256);
                }

                RolloutAssignment rolloutAssignment =
                        new RolloutAssignment(rolloutId, parameterKey, parameterValue, variantId, templateVersion);

                c.add(rolloutAssignment);
            }
            RolloutCache cache = (RolloutCache) controller.cache;
            // Locking the cache keeps the update, the re-read of its assignments and the task
            // submission together against other code locking the same cache object.
            synchronized (cache) {
                if (((RolloutCache) controller.cache).update(c)) {
                    // The task receives the cache's own assignment list as it stands after the
                    // update, not the local list c.
                    List assignmentList = ((RolloutCache) controller.cache).getAssignments();
                    TaskDispatcher dispatcher = (TaskDispatcher) controller.dispatcher;
                    TaskRunnable task = new TaskRunnable(24, controller, assignmentList);
                    dispatcher.executor.submit(task);
                }
            }
            {
                boolean isLoggable = Log.isLoggable("FirebaseCrashlytics", 3);

                if (isLoggable) {
                    Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
                }
            }
            return;
        }
    }
}
