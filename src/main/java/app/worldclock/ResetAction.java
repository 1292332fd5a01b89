/*
 * Runs one of two back-navigation actions, chosen only by constructor parameter order. Mode 0
 * clears a selection by writing "-1" into state, stores an empty city's JSON in the previous entry
 * under resultKey, and pops. Mode 1 treats state as a Boolean guard. On the first call it sets the
 * guard, dispatches PickCancelled through ResultRegistry under resultKey, and pops.
 */
package app.worldclock;

import androidx.lifecycle.SavedStateHandle;
import app.core3.ResultRegistry;
import app.crop.PickCancelled;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ResetAction implements Function0 {
    public final int mode;
    public final NavController pendingResult;
    public final String resultKey;
    public final MutableState state;

    public ResetAction(NavController pendingResult, String resultKey, MutableState state) {
        this.mode = 0;
        this.pendingResult = pendingResult;
        this.resultKey = resultKey;
        this.state = state;
    }

    public ResetAction(MutableState state, String resultKey, NavController pendingResult) {
        this.mode = 1;
        this.state = state;
        this.resultKey = resultKey;
        this.pendingResult = pendingResult;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                this.state.setValue("-1");
                NavController session = this.pendingResult;

                if (session != null) {
                    NavBackStackEntry entry = session.getPreviousBackStackEntry();
                    if (entry != null) {
                        SavedStateHandle saver = entry.getSavedStateHandle();
                        if (saver != null) {
                            // WorldClock.EMPTY is serialized on purpose, so the previous screen
                            // gets an explicit empty city under resultKey rather than no value at
                            // all.
                            String json = WorldClockComposablesKt.toResultJson(WorldClockCity.EMPTY);
                            saver.set(this.resultKey, json);
                        }
                    }
                }

                // As in CommitAction, the pop comes after the write, and a null controller only
                // clears the state.
                if (session != null) {
                    session.popBackStack();
                }
                return Unit.INSTANCE;
            }
            default: {
                PickCancelled cancelledResult = PickCancelled.INSTANCE;
                MutableState isResult = this.state;

                // Only the first invocation reports the cancellation.
                if (!(Boolean) isResult.getValue()) {
                    // The guard is set before dispatching and popping, so a repeated call that
                    // arrives during the pop finds true and does nothing.
                    isResult.setValue(Boolean.TRUE);
                    ResultRegistry.INSTANCE.dispatchResult(this.resultKey, cancelledResult);
                    this.pendingResult.popBackStack();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
