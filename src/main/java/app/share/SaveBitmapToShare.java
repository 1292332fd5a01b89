package app.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.internal.measurement.z1;

import java.io.File;
import java.io.FileOutputStream;

public final class SaveBitmapToShare extends sc.i_2 implements Bc.n_2 {
    public final Context context;
    public final Bitmap bitmap;

    public SaveBitmapToShare(Context context, Bitmap bitmap, qc.c_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    public final qc.c_2 create(Object obj, qc.c_2 continuation) {
        return new SaveBitmapToShare(this.context, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a fresh copy built by create.
        return ((SaveBitmapToShare) create((ae.z_2) obj, (qc.c_2) obj2)).invokeSuspend(mc.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            rc.a_2 coroutineSingletons = rc.a_2.COROUTINE_SUSPENDED;
            U4.g_2.I(obj);
            // The cache file name is fixed, so each call replaces the previous shared image.
            File file = new File(this.context.getCacheDir(), "share.webp");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            Bitmap bitmap = this.bitmap;
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Written as WEBP at quality 100.
                bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fileOutputStream);
            } catch (Throwable e) {
                z1.o(fileOutputStream, e);
                throw e;
            }
            fileOutputStream.close();
            // The file is returned only after the stream is closed, so its contents are complete.
            return file;
        } catch (Throwable thrown) {
            // Any throwable, including checked I/O errors, propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
