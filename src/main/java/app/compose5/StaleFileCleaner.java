/*
 * Deletes the stale image files of one launcher widget, as the body of a coroutine. The
 * constructor captures a photo list, a widget and a context. create copies them into a fresh
 * instance for each new continuation, and invoke runs that copy's invokeSuspend with Unit.
 * invokeSuspend first gathers every file path still referenced by the list's photos. It then walks
 * the widget's directory, removes each file outside that set, and returns a Success or a failure
 * result instead of throwing.
 */
package app.compose5;

import functions.Function2;

import app.coroutine.CoroutineScope;

import app.core3.WidgetCapturer;

import app.homelist.ad.DirectoryWalker;

import app.launcher.widget.LauncherWidget;

import app.option.Success;

import app.ui.helpers.UiSupportKt;

import results.ResultUtils;

import lang.Unit;

import collections.ByteUtil;

import collections.PlayerContext;

import photo.model.FileWithUri;

import photo.model.SimplePhotoItem;

import photo.model.SimplePhotoList;

import coroutines.Continuation;

import coroutines.intrinsics.CoroutineSingletons;

import coroutines.impl.SuspendLambda;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import iteration.FileIterator;

public final class StaleFileCleaner extends SuspendLambda implements Function2 {

    public final SimplePhotoList calendar;
    public final LauncherWidget request;
    public final Context context;

    public StaleFileCleaner(SimplePhotoList simplePhotoList, LauncherWidget widgetRequest, Context context, Continuation continuation) {
        super(2, continuation);
        this.calendar = simplePhotoList;
        this.request = widgetRequest;
        this.context = context;
    }

    /**
     * The scope argument is ignored and only the captured list, widget and context carry over, so
     * repeated calls yield separate instances that share those three objects.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LauncherWidget widget = this.request;
        Context context = this.context;
        return new StaleFileCleaner(calendar, widget, context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StaleFileCleaner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiSupportKt.throwIfFailure(obj);
        SimplePhotoList list = this.calendar;
        LauncherWidget widget = this.request;
        Context context = this.context;
        try {
            String widgetKey = widget.widgetKey;
            Iterable<SimplePhotoItem> simplePhotoItems = list.data;
            ArrayList paths = new ArrayList<>();
            Iterator it = simplePhotoItems.iterator();
            while (it.hasNext()) {
                // There are five slots, one for each stored variant of a photo. A photo with only
                // origin and cropped set yields two paths and three nulls, and filterNotNull drops
                // the nulls below.
                FileWithUri[] variants = new FileWithUri[5];
                SimplePhotoItem item = (SimplePhotoItem) it.next();
                variants[0] = item.origin;
                variants[1] = item.cropped;
                variants[2] = item.masked;
                variants[3] = item.maskedMedium;
                variants[4] = item.maskedSmall;
                ArrayList itemPaths = new ArrayList<>(5);
                for (int i = 0; i < 5; i++) {
                    FileWithUri variant = variants[i];
                    itemPaths.add(variant != null ? variant.path : null);
                }
                PlayerContext.addAll(itemPaths, paths);
            }
            // every file in the widget directory that no photo still references is deleted
            HashSet existingPaths = ByteUtil.toHashSet(ByteUtil.filterNotNull(paths));
            WidgetCapturer capturer = WidgetCapturer.listeners;
            FileIterator it2 = android.support.v4.media.session.b_2.t(
                    new DirectoryWalker(WidgetCapturer.getWidgetDir(context, widgetKey), null)
            );
            while (it2.hasNext()) {
                File file = (File) it2.next();
                // Membership is an exact string match against File.getAbsolutePath, so a file is
                // kept only if its variant path was recorded in that same absolute form.
                if (!existingPaths.contains(file.getAbsolutePath())) {
                    file.delete();
                }
            }
            Unit unit = Unit.INSTANCE;
            return new Success(unit);
        } catch (Throwable th) {
            return ResultUtils.failureOf(th, th);
        }
    }
}
