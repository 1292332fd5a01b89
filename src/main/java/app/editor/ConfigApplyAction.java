package app.editor;

import compose.MutableState;
import core.Unit;
import functions.ComposableFunction0;
import functions.Function1;
import photo.model.SimplePhotoList;

public final class ConfigApplyAction implements ComposableFunction0 {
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
      // Copies config with flags replaced; 125 is passed to copy unchanged.
      SimplePhotoList updated = SimplePhotoList.copy(this.config, null, this.flags, null, null, 125);
      // onComplete runs before loading is set to false, so loading is still true while the
      // callback executes.
      this.onComplete.invoke(updated);
      this.loading.setValue(Boolean.FALSE);
      return Unit.INSTANCE;
   }
}
