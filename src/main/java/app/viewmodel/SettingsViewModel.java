package app.viewmodel;

import L.x_2;

import Y2.a_2;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.i0_2;

import app.widget13.ProviderFactory;

import de.m0_2;

import h3.O_2;
import h3.n0_2;
import h3.o0_2;
import h3.u_2;

public final class SettingsViewModel extends i0_2
{
    public final m0_2 stateFlow;
    public x_2 uiState;

    /**
     * Each instance builds its own ProviderFactory and flow. stateFlow is assigned once here and
     * never reassigned.
     */
    public SettingsViewModel()
    {
        o0_2 initialValue = new o0_2();
        ProviderFactory providerFactory = new ProviderFactory(24);
        O_2 flow = new O_2(new n0_2(providerFactory, null), initialValue);
        a_2 viewModelScope = c0_2.h(this);
        m0_2 stateIn = u_2.a(flow.e, viewModelScope);
        this.stateFlow = stateIn;
    }
}
