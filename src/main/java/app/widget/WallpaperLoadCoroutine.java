/*
 * A coroutine body that loads the device wallpaper drawable from WallpaperManager into a Compose
 * state, writing null instead when external storage read permission is denied. create builds a
 * copy for a new continuation, and invoke runs that copy at once and returns Unit.
 */
package app.widget;

import android.app.WallpaperManager;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


public final class WallpaperLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState wallpaperState;
    public final Context context;

    public WallpaperLoadCoroutine(Context context, MutableState wallpaperState, Continuation continuation) {

        super(2, continuation);

        this.context = context;

        this.wallpaperState = wallpaperState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        return new WallpaperLoadCoroutine(context, wallpaperState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        CoroutineScope coroutineScope = (CoroutineScope) obj;

        WallpaperLoadCoroutine wallpaperLoadCoroutine = (WallpaperLoadCoroutine) create(coroutineScope, (Continuation) obj2);

        Unit unit = Unit.INSTANCE;

        // The result of invokeSuspend is dropped, and Unit is returned regardless.
        wallpaperLoadCoroutine.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed incoming result is rethrown here before any work is done.
        ResultKt.throwOnFailure(obj);

        Context appContext = context;

        MutableState mutableState = wallpaperState;

        // Any throwable goes to Crashlytics and is not rethrown; the state then keeps its previous
        // value.
        try {

            // The manager is fetched before the permission check, so it is obtained even when the
            // drawable is not read. checkSelfPermission returns 0 only when the permission is
            // granted. Any other result sets the state to null and clears an earlier wallpaper,
            // while a thrown error leaves the state as it was.
            WallpaperManager instance = WallpaperManager.getInstance(appContext);

            // the wallpaper is only read when storage access has been granted
            mutableState.setValue(ContextCompat.checkSelfPermission(appContext, "android.permission.READ_EXTERNAL_STORAGE") != 0 ? null : instance.getDrawable());
        } catch (Throwable e) {

            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return Unit.INSTANCE;
    }
}
