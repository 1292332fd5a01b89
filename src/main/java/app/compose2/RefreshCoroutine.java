/*
 * A coroutine body that, for the captured LoadStateOwner, hands c0_2.h(owner) and a new
 * LoadStateCoroutine to app.coroutine.B_2.y.
 */
package app.compose2;

import app.coroutine.z_2;

import androidx.lifecycle.c0_2;

import mc.B_2;

import ui.state.LoadStateCoroutine;
import ui.state.LoadStateOwner;

public final class RefreshCoroutine extends sc.i_2 implements Bc.n_2 {
    public final LoadStateOwner stateOwner;

    public RefreshCoroutine(LoadStateOwner stateOwner, qc.c_2 continuation) {

        super(2, continuation);

        this.stateOwner = stateOwner;
    }

    @Override
    public final qc.c_2 create(Object obj, qc.c_2 continuation) {

        return new RefreshCoroutine(stateOwner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        // The scope argument is not kept, so the copy differs only in its continuation.
        RefreshCoroutine refreshCoroutine = (RefreshCoroutine) create((z_2) obj, (qc.c_2) obj2);

        B_2 unit = B_2.a;

        // The result of invokeSuspend is dropped and B_2.a is returned in its place, so callers
        // never see a suspension marker from here.
        refreshCoroutine.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        rc.a_2 coroutineSingletons = rc.a_2.COROUTINE_SUSPENDED;

        U4.g_2.I(obj);

        LoadStateOwner owner = stateOwner;

        app.coroutine.B_2.y(c0_2.h(owner), null, null, new LoadStateCoroutine(owner, null), 3);

        return B_2.a;
    }
}
