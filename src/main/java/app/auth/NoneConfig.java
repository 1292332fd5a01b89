/*
 * Z5.b_2 implementation with a fixed hash: hashCode hashes a constant array, so every instance
 * returns the same value. After its type check, equals depends only on z_2.l calls with null
 * arguments.
 */
package app.auth;

import b6.z_2;

import java.util.Arrays;

public final class NoneConfig implements Z5.b_2 {
    public static final NoneConfig INSTANCE = new NoneConfig();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NoneConfig)) {
            return false;
        }
        return z_2.l(null, null) && z_2.l(null, null) && z_2.l(null, null) && z_2.l(null, null) && z_2.l(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
