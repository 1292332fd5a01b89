/*
 * Overrides h() to build one descriptor from the name "clone" against the inherited b, and returns
 * it through g6.a_2.G.
 */
package app.builtins;

import Rc.O_2;
import Rc.P_2;
import Rc.z_2;

import Uc.N_2;
import Uc.w_2;

import java.util.List;

public final class CloneClassDescriptor extends zd.h_2 {

    public static final pd.f_2 CLONE_NAME = pd.f_2.e("clone");

    @Override
    public final List h() {
        P_2 MODULE_VISIBILITY = O_2.f;
        Uc.b_2 builtInsModule = b;

        N_2 cloneDescriptor = N_2.b1(builtInsModule, CLONE_NAME,
                1, MODULE_VISIBILITY);
        w_2 receiver = builtInsModule.t0();
        nc.w_2 emptyList = nc.w_2.A;
        // One shared emptyList instance fills all three list slots, and the second argument is the
        // t0() result of the same b used at creation.
        cloneDescriptor.d1(null, receiver,
                emptyList, emptyList, emptyList,
                wd.d_2.e(builtInsModule).e(), z_2.OPEN, Rc.p_2.c);
        return g6.a_2.G(cloneDescriptor);
    }

    public CloneClassDescriptor(Fd.l storageManager, Uc.b_2 module) {
        super(storageManager, module);
    }
}
