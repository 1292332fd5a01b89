/*
 * Compose content lambda that forwards renderConfig and block to one PhotoScreens content function
 * picked by mode: 0 loader, 1 category, 2 data, 3 list, and any other value the duration picker.
 * Each call passes updateChangedFlags(1) rather than the incoming changed value.
 */
package app.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import photo.model.SimplePhotoList;

public final class RenderDispatch implements Function2<Object, Object, Object> {
   public final int mode;
   public final SimplePhotoList renderConfig;
   public final Function1 block;


   public RenderDispatch(SimplePhotoList pl, Function1 block,
         int loadFlags, int mode) {
      
      this.mode = mode;
      this.renderConfig = pl;
      this.block = block;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Number) changed).intValue();
      switch (this.mode) {
         case 0 -> {
            PhotoScreens.photoLoaderContent(this.renderConfig, this.block, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 1 -> {
            PhotoScreens.photoCategoryContent(this.renderConfig, this.block, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 2 -> {
            PhotoScreens.photoDataContent(this.renderConfig, this.block, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 3 -> {
            PhotoScreens.photoListContent(this.renderConfig, this.block, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         // Reached for any mode outside 0 to 3, for example 4 or -1.
         default -> {
            PhotoScreens.durationPickerContent(this.renderConfig, this.block, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
      }
   }

}
