package app.widget;

import android.app.WallpaperManager;
import android.content.Context;

import com.google.android.gms.internal.measurement.J1_2;

import mc.B_2;

import p0.Y_2;

public final class WallpaperLoadCoroutine extends sc.i_2 implements Bc.n_2 {
    public final Y_2 wallpaperState;
    public final Context context;

    public WallpaperLoadCoroutine(Context context, Y_2 wallpaperState, qc.c_2 continuation) {

        super(2, continuation);

        this.context = context;

        this.wallpaperState = wallpaperState;
    }

    @Override
    public final qc.c_2 create(Object obj, qc.c_2 continuation) {

        return new WallpaperLoadCoroutine(context, wallpaperState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        ae.z_2 coroutineScope = (ae.z_2) obj;

        WallpaperLoadCoroutine wallpaperLoadCoroutine = (WallpaperLoadCoroutine) create(coroutineScope, (qc.c_2) obj2);

        B_2 unit = B_2.a;

        wallpaperLoadCoroutine.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        rc.a_2 coroutineSingletons = rc.a_2.COROUTINE_SUSPENDED;

        U4.g_2.I(obj);

        Context appContext = context;

        Y_2 mutableState = wallpaperState;

        // Any throwable goes to J1_2.b0 and is not rethrown; the state then keeps its previous
        // value.
        try {

            WallpaperManager instance = WallpaperManager.getInstance(appContext);

            // the wallpaper is only read when storage access has been granted
            mutableState.setValue(Y1.d_2.a(appContext, "android.permission.READ_EXTERNAL_STORAGE") != 0 ? null : instance.getDrawable());
        } catch (Throwable e) {

            J1_2.b0(e);
        }

        return B_2.a;
    }
}
