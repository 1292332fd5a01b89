package app.widget9;

import Bc.n_2;

/**
 * Each handler stays null until it is assigned.
 */
public final class Callbacks {
    public n_2 handleTouch;
    public n_2 handleSecondTouch;
}
