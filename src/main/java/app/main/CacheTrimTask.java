package app.main;

import app.coroutine.z_2;

import android.text.format.Formatter;

import app.cache.FileCache;
import app.context.AppContext;

import java.io.File;
import java.util.Map;

public final class CacheTrimTask extends sc.i_2 implements Bc.n_2 {
    @Override
    public final qc.c_2 create(Object obj, qc.c_2 continuation) {
        return new CacheTrimTask(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CacheTrimTask cacheTrimTask = (CacheTrimTask) create((z_2) obj, (qc.c_2) obj2);
        mc.B_2 unit = mc.B_2.a;
        cacheTrimTask.invokeSuspend(unit);
        return unit;
    }

    // Evicts the oldest cached files until at most 1000 entries remain.
    @Override
    public final Object invokeSuspend(Object obj) {
        rc.a_2 coroutineSingletons = rc.a_2.COROUTINE_SUSPENDED;
        U4.g_2.I(obj);
        // Every read and write of files and totalSize here happens under FileCache.lock, so the
        // count check and the removals never interleave with other holders of that lock.
        synchronized (FileCache.lock) {
            if (FileCache.files.size() > 1000) {
                while (true) {
                    Map files = FileCache.files;
                    if (files.size() <= 1000) {
                        break;
                    }
                    // Each round evicts the first key in the map's iteration order. With 1003
                    // entries, three rounds run.
                    String eldestKey = (String) files.keySet().iterator().next();
                    File file = (File) files.get(eldestKey);
                    // A null or missing file is only unmapped, so totalSize is not reduced for it.
                    if (file != null && file.exists()) {
                        long fileSize = file.length();
                        FileCache.totalSize -= fileSize;
                        files.remove(eldestKey);
                        // A failed delete ends the whole trim with an exception, after this
                        // entry's size and key have already been removed.
                        if (!file.delete()) {
                            throw new RuntimeException("removeOldFiles delete failed: " + file);
                        }
                        xf.b_2 logger = xf.d_2.a;
                        // Log strings are built only when xf.d_2.c is non-empty.
                        if (xf.d_2.c.length != 0) {
                            logger.b("totalSize: - " + Formatter.formatFileSize(AppContext.get(), fileSize));
                        }
                        if (xf.d_2.c.length != 0) {
                            logger.b("removeOldFiles eldestKey: " + eldestKey);
                        }
                        continue;
                    }
                    files.remove(eldestKey);
                }
            }
        }
        return mc.B_2.a;
    }

    public CacheTrimTask(int arity, qc.c_2 continuation) {
        super(arity, continuation);
    }
}
