/*
 * Holds a nullable state that starts at null: writers set stateFlow, and readonlyFlow is a
 * read-only view of the same flow.
 */
package app.main;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;

public final class StateViewModel extends ViewModel {
    public final MutableStateFlow<Object> stateFlow = StateFlowKt.MutableStateFlow(null);
    public final StateFlow<Object> readonlyFlow = FlowKt.asStateFlow(stateFlow);
}
