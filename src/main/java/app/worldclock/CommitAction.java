/*
 * Commits a picked city search result. It stores the result's selection key in the selection
 * state, then serializes the result as a WorldClockCity to JSON. That JSON goes into the previous
 * back stack entry's SavedStateHandle under resultKey, and then the back stack is popped. When the
 * NavController is null, only the selection state changes.
 */
package app.worldclock;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class CommitAction implements Function0 {
    public final WorldClockCitySearchResult item;
    public final NavController pendingResult;
    public final String resultKey;
    public final MutableState selection;

    public CommitAction(WorldClockCitySearchResult worldClockCitySearchResult, NavController pendingResult, String resultKey, MutableState selection) {
        this.item = worldClockCitySearchResult;
        this.pendingResult = pendingResult;
        this.resultKey = resultKey;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        WorldClockCitySearchResult worldClockCitySearchResult = this.item;
        // The selection is updated before any navigation work, so it changes even when there is no
        // controller or previous entry.
        this.selection.setValue(worldClockCitySearchResult.getSelectionKey());
        NavController pendingResult = this.pendingResult;
        if (pendingResult != null) {
            NavBackStackEntry entry = pendingResult.getPreviousBackStackEntry();
            if (entry != null) {
                SavedStateHandle saver = entry.getSavedStateHandle();
                if (saver != null) {
                    // Converts the search result to a WorldClockCity before toResultJson, so the
                    // receiver gets the same JSON form that ResetAction writes for an empty city.
                    String str = WorldClockComposablesKt.toResultJson(worldClockCitySearchResult.toWorldClockCity());
                    saver.set(this.resultKey, str);
                }
            }
        }
        if (pendingResult != null) {
            // The pop runs after the value is written, so the entry that becomes current already
            // holds the result.
            pendingResult.popBackStack();
        }
        return Unit.INSTANCE;
    }
}
