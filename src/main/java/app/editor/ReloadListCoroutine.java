/*
 * Coroutine body that makes target mirror the data of source. invoke builds a fresh instance
 * through create and runs invokeSuspend directly; with no suspension point, the work finishes
 * within that call and Unit is returned.
 */
package app.editor;

import app.coroutine.CoroutineScope;
import app.ui.helpers.UiSupportKt;
import sc.ContinuationImpl;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import photo.model.SimplePhotoList;
import snapshots.ItemList;

public final class ReloadListCoroutine extends ContinuationImpl implements Function2 {
   public final ItemList target;
   public final SimplePhotoList source;


   public ReloadListCoroutine(ItemList target, SimplePhotoList pl,
         Continuation c) {
      super(2, c);
      this.target = target;
      this.source = pl;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ReloadListCoroutine(this.target, this.source, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ReloadListCoroutine)this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure result is rethrown here, before the list is touched.
      UiSupportKt.throwIfFailure(result);
      // Clearing first makes target end equal to source.data instead of having the data appended;
      // an empty source leaves target empty.
      this.target.clear();
      this.target.addAll(this.source.data);
      return Unit.INSTANCE;
   }
}
