/*
 * Runs as a coroutine body that writes a Bitmap into share.webp in the context's cache directory
 * and returns that File. invoke builds a fresh instance through create on each call and runs
 * invokeSuspend, which has no suspension point. Any failure, including a checked I/O exception,
 * escapes unchanged through sneakyThrow.
 */
package app.share;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;

public final class SaveBitmapToShare extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Bitmap bitmap;

    public SaveBitmapToShare(Context context, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveBitmapToShare(this.context, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveBitmapToShare) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            File file = new File(this.context.getCacheDir(), "share.webp");
            // An earlier share file is deleted first so each call starts from an empty file.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            Bitmap bitmap = this.bitmap;
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Writes WEBP at quality 100; if this throws, closeFinally closes the stream,
                // adding any close error to the original one, before it is rethrown.
                bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fileOutputStream);
            } catch (Throwable e) {
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, e);
                throw e;
            }
            fileOutputStream.close();
            return file;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
