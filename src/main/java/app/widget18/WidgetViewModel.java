/*
 * ViewModel that publishes three pieces of UI state as read-only StateFlows, each backed by a
 * public MutableStateFlow. They are an active flag that starts false, an AnalyticsEvent built from
 * ActionDefaults.initial, and a selection that starts null. Each read-only view comes from
 * FlowKt.asStateFlow over its mutable field, so collectors see every value written there.
 */
package app.widget18;

import androidx.lifecycle.ViewModel;

import logging.LogConfig;
import logging.Logger;
import app.widget.action.ActionDefaults;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class WidgetViewModel extends ViewModel {

    public final MutableStateFlow<Boolean> mutableActive;
    public final StateFlow<Boolean> active;
    public final MutableStateFlow<AnalyticsEvent> mutableUiState;
    public final StateFlow<AnalyticsEvent> uiState;
    public final MutableStateFlow<Object> mutableSelection;
    public final StateFlow<Object> selection;

    public WidgetViewModel() {
        Logger logger = LogConfig.logger;
        // The init message is built and logged only when at least one tree is planted.
        if (LogConfig.getTrees().length != 0) {
            logger.log("WidgeetViewModel init :" + this);
        }
        mutableActive = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        active = FlowKt.asStateFlow(mutableActive);
        mutableUiState = StateFlowKt.MutableStateFlow(new AnalyticsEvent(ActionDefaults.initial));
        uiState = FlowKt.asStateFlow(mutableUiState);
        mutableSelection = StateFlowKt.MutableStateFlow(null);
        selection = FlowKt.asStateFlow(mutableSelection);
    }
}
