/*
 * Suspending check that the renderer's frame images are on disk. Under the app files directory it
 * builds renderer/<rendererDirName>, then for each PhotoShape tests that both <name>_01.webp and
 * <name>_02.webp exist, stopping at the first missing file. The Boolean answer is wrapped as
 * Success, or as Failure if anything throws, and invokeSuspend turns a Failure into false, so
 * callers get true only when every file was found.
 */
package app.editor;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;
import app.option.Failure;
import app.option.LoadResult;
import app.option.Success;
import app.compose5.SimplePhotoWidget;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import photo.model.PhotoShape;
import app.result.ResultUtils;
import java.io.File;
import java.util.Iterator;

public final class RendererFilesChecker extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context context;


   public RendererFilesChecker(Context context, Continuation c) {
      super(2, c);
      this.context = context;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new RendererFilesChecker(this.context, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((RendererFilesChecker) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Stays true when PhotoShape.Companion.all() yields no shapes.
      boolean allPresent = true;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Context context = this.context;
      LoadResult looped;
      try {
         String dir = context.getFilesDir().getAbsolutePath() + "/renderer/" + SimplePhotoWidget.INSTANCE.rendererDirName;
         Iterator shapeIter = PhotoShape.Companion.all().iterator();
         // true only while both frame files exist for every shape
         shapes:
         while (shapeIter.hasNext()) {
            String[] paths = new String[2];
            PhotoShape shape = (PhotoShape) shapeIter.next();
            paths[0] = dir + "/" + shape.getName() + "_01.webp";
            paths[1] = dir + "/" + shape.getName() + "_02.webp";
            int index = 0;

            // Checks index 0 then 1; reaching 2 means both files exist, and the outer loop moves
            // on to the next shape.
            while (true) {
               if (index >= 2) {
                  continue shapes;
               }

               String path = paths[index];
               if (!(new File(path)).exists()) {
                  allPresent = false;
                  break;
               }

               ++index;
            }

            // Only reached after a missing file; it ends the shape loop early, so a missing
            // S_01.webp skips S_02.webp and every later shape.
            break;
         }

         Boolean present = allPresent;
         looped = new Success(present);
      } catch (Throwable throwable) {
         looped = ResultUtils.failure(throwable);
      }

      Object checked;
      if (looped instanceof Success) {
         checked = ((Success) looped).getValue();
      } else {
         // Any LoadResult that is neither Success nor Failure throws NoWhenBranchMatchedException.
         if (!(looped instanceof Failure)) {
            throw new NoWhenBranchMatchedException();
         }

         checked = Boolean.FALSE;
      }

      return checked;
   }
}
