/*
 * Trims the shared BitmapLruCache map down to 1000 entries as a coroutine body with no suspension
 * point. Under the cache's lock it repeatedly removes the first key in the map's iteration order,
 * deleting that key's file from disk and lowering BitmapLruCache.totalSize by its length, until no
 * more than 1000 entries remain.
 */
package app.main;

import kotlinx.coroutines.CoroutineScope;

import android.text.format.Formatter;

import app.core3.BitmapLruCache;
import app.widget12.RendererRegistry;
import logging.LogConfig;
import logging.Logger;

import java.io.File;
import java.util.Map;

public final class CacheTrimTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CacheTrimTask(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CacheTrimTask cacheTrimTask = (CacheTrimTask) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        cacheTrimTask.invokeSuspend(unit);
        return unit;
    }

    // Evicts the oldest cached files until at most 1000 entries remain.
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Every read and write of files and totalSize here happens under BitmapLruCache.INSTANCE, so the
        // count check and the removals never interleave with other holders of that lock.
        synchronized (BitmapLruCache.INSTANCE) {
            // At 1000 or fewer entries nothing runs; with 1003, three passes remove three keys and
            // stop at 1000.
            if (BitmapLruCache.cache.size() > 1000) {
                while (true) {
                    Map files = BitmapLruCache.cache;
                    if (files.size() <= 1000) {
                        break;
                    }
                    // The map is non-empty here because its size is above 1000.
                    String eldestKey = (String) files.keySet().iterator().next();
                    File file = (File) files.get(eldestKey);
                    // A key whose file is null or gone from disk is dropped by the plain removal
                    // after this block, and totalSize does not change, since there is no length to
                    // subtract.
                    if (file != null && file.exists()) {
                        long fileSize = file.length();
                        // totalSize and the map change before the delete. If delete fails, the
                        // RuntimeException leaves the lock and propagates with the entry already
                        // gone and its size already subtracted.
                        BitmapLruCache.totalSize -= fileSize;
                        files.remove(eldestKey);
                        if (!file.delete()) {
                            throw new RuntimeException("removeOldFiles delete failed: " + file);
                        }
                        // Log strings are built only when a tree is planted.
                        if (LogConfig.getTrees().length != 0) {
                            Logger.log("totalSize: - " + Formatter.formatFileSize(RendererRegistry.getAppContext(), fileSize));
                        }
                        if (LogConfig.getTrees().length != 0) {
                            Logger.log("removeOldFiles eldestKey: " + eldestKey);
                        }
                        continue;
                    }
                    files.remove(eldestKey);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public CacheTrimTask(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
