package app.worldclock;

import androidx.lifecycle.SavedStateHandle;
import app.navigation.NavBackStackEntry;
import app.navigation.PendingResult;
import functions.ComposableFunction0;
import lang.Unit;
import runtime.MutableState;

public final class CommitAction implements ComposableFunction0 {
    public final WorldClockCitySearchResult item;
    public final PendingResult pendingResult;
    public final String resultKey;
    public final MutableState selection;

    public CommitAction(WorldClockCitySearchResult worldClockCitySearchResult, PendingResult pendingResult, String resultKey, MutableState selection) {
        this.item = worldClockCitySearchResult;
        this.pendingResult = pendingResult;
        this.resultKey = resultKey;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        WorldClockCitySearchResult worldClockCitySearchResult = this.item;
        // The selection is updated first, even when there is no pending result to return to.
        this.selection.setValue(worldClockCitySearchResult.selectionKey);
        PendingResult pendingResult = this.pendingResult;
        if (pendingResult != null) {
            NavBackStackEntry entry = pendingResult.previousEntry();
            if (entry != null) {
                SavedStateHandle saver = (SavedStateHandle) entry.savedState.getValue();
                if (saver != null) {
                    // The previous entry receives the converted WorldClockCity, not the search
                    // result itself, as JSON under resultKey.
                    String str = WorldClockComposablesKt.toJson(worldClockCitySearchResult.toWorldClockCity());
                    saver.set(this.resultKey, str);
                }
            }
        }
        // Pops whenever pendingResult exists, even if the saved-state write was skipped.
        if (pendingResult != null) {
            pendingResult.pop();
        }
        return Unit.INSTANCE;
    }
}
