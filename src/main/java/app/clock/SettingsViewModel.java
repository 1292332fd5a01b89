package app.clock;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.i0_2;

import app.widget13.ProviderFactory;

import h3.O_2;
import h3.n0_2;
import h3.o0_2;
import h3.u_2;

public final class SettingsViewModel extends i0_2 {
    public final de.m0_2 stateFlow;
    public L.x_2 uiState;

    public SettingsViewModel() {
        final o0_2 config = new o0_2();
        final ProviderFactory toDayOfWeeks = new ProviderFactory(22);
        // stateFlow is built once in the constructor; uiState is not set here and starts null.
        this.stateFlow = u_2.a(new O_2(new n0_2(toDayOfWeeks, null), config).e, c0_2.h(this));
    }
}
