/*
 * Holds one final C_2 reference, fixed once at construction.
 */
package app.builtins;

import Uc.C_2;

public final class ClassHolder {

    public final C_2 descriptor;

    public ClassHolder(C_2 descriptor) {
        this.descriptor = descriptor;
    }
}
