/*
 * Click action that applies a new flip interval: invoke rebuilds the list from config with every
 * other field carried over, hands the copy to onComplete, then clears the loading state.
 */
package app.editor;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import photo.model.SimplePhotoList;

public final class ConfigApplyAction implements Function0<Object> {
   public final Function1 onComplete;
   public final SimplePhotoList config;
   public final int flags;
   public final MutableState loading;


   public ConfigApplyAction(Function1 onComplete, SimplePhotoList source,
         int flags, MutableState loading) {
      
      this.onComplete = onComplete;
      this.config = source;
      this.flags = flags;
      this.loading = loading;
   }

   @Override
   public final Object invoke() {
      // Copies config with flags as its flip interval.
      SimplePhotoList updated = new SimplePhotoList(this.config.getData(), this.flags, this.config.getMaxCount(), this.config.getRatioX(), this.config.getRatioY(), this.config.getMaskShape(), this.config.getFrame());
      this.onComplete.invoke(updated);
      // Loading is set false only after onComplete returns; if onComplete throws, it is left
      // unchanged.
      this.loading.setValue(Boolean.FALSE);
      return Unit.INSTANCE;
   }
}
