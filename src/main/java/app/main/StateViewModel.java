package app.main;

import androidx.lifecycle.i0_2;

import de.F0_2;
import de.n0_2;
import de.z_2;

public final class StateViewModel extends i0_2 {
    /**
     * Holds null until it is set. readonlyFlow wraps this same flow.
     */
    public final F0_2 stateFlow = z_2.c(null);
    public final n0_2 readonlyFlow = new n0_2(stateFlow);
}
