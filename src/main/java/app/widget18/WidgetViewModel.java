package app.widget18;

import androidx.lifecycle.ViewModel;

import logging.LogConfig;
import app.logging.Logger2;
import app.widget.action.ActionDefaults;
import flow.FlowKt;
import flow.LongStateFlow;
import flow.ReadOnlyFlow;

/**
 * Logging runs only when at least one tag is configured; each mutable flow gets a ReadOnlyFlow
 * view, active starting false and selection null.
 */
public final class WidgetViewModel extends ViewModel {

    public final LongStateFlow mutableActive;
    public final ReadOnlyFlow active;
    public final LongStateFlow mutableUiState;
    public final ReadOnlyFlow uiState;
    public final LongStateFlow mutableSelection;
    public final ReadOnlyFlow selection;

    public WidgetViewModel() {
        Logger2 logger = LogConfig.logger;
        if (LogConfig.tags.length != 0) {
            logger.log("WidgeetViewModel init :" + this);
        }
        mutableActive = FlowKt.stateFlow(Boolean.FALSE);
        active = new ReadOnlyFlow(mutableActive);
        mutableUiState = FlowKt.stateFlow(new AnalyticsEvent(ActionDefaults.initial));
        uiState = new ReadOnlyFlow(mutableUiState);
        mutableSelection = FlowKt.stateFlow(null);
        selection = new ReadOnlyFlow(mutableSelection);
    }
}
