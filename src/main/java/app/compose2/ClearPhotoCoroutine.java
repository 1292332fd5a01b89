/*
 * A coroutine body that clears the view model's ad view when a count state holds a value above
 * zero and the ad gate last recorded the photo tab. create copies both captured values into a
 * fresh instance for the given continuation, and invoke runs that copy's invokeSuspend straight
 * away.
 */
package app.compose2;

import app.coroutine.z_2;

import app.widget4.Tab;

import mc.B_2;

import p0.Y_2;

import ads2.AdRequestGate;

public final class ClearPhotoCoroutine extends sc.i_2 implements Bc.n_2 {
    public final WallpaperViewModel viewModel;
    public final Y_2 countState;

    public ClearPhotoCoroutine(WallpaperViewModel viewModel, Y_2 countState, qc.c_2 continuation) {

        super(2, continuation);

        this.viewModel = viewModel;
        this.countState = countState;
    }

    @Override
    public final qc.c_2 create(Object obj, qc.c_2 continuation) {

        qc.c_2 continuation2 = continuation;

        return new ClearPhotoCoroutine(viewModel, countState, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        z_2 coroutineScope = (z_2) obj;

        qc.c_2 continuation = (qc.c_2) obj2;

        return ((ClearPhotoCoroutine) create(coroutineScope, continuation)).invokeSuspend(B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        rc.a_2 coroutineSingletons = rc.a_2.COROUTINE_SUSPENDED;

        U4.g_2.I(obj);

        // A count of 0 or below skips the lock entirely, while a count of 3 goes on to the tab
        // check.
        if (((Number) countState.getValue()).longValue() > 0) {

            Object obj2 = AdRequestGate.lock;

            Tab tab = Tab.Photo;

            boolean z = false;

            // The lock is held only while lastKey is read, and the state write below happens after
            // it is released.
            synchronized (AdRequestGate.lock) {

                if (AdRequestGate.lastKey == tab) {

                    z = true;
                }
            }

            // only clear the wallpaper while the photo tab is the current one
            if (z) {

                viewModel.adView.setValue(null);
            }
        }

        return B_2.a;
    }
}
