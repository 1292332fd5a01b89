package app.editor;

import compose.ComposeUtils;
import compose.Composer;
import core.Unit;
import functions.Function1;
import functions.Function2;
import photo.model.SimplePhotoList;

/**
 * Picks one of five panels by mode. Any value outside 0 to 3 falls through to DurationPicker, so
 * an unexpected mode still renders something.
 */
public final class RenderDispatch implements Function2 {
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
            PhotoScreens.PhotoLoaderPanel(this.renderConfig, this.block, (Composer) composer, ComposeUtils.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 1 -> {
            PhotoScreens.PhotoCategoryPanel(this.renderConfig, this.block, (Composer) composer, ComposeUtils.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 2 -> {
            PhotoScreens.PhotoDataPanel(this.renderConfig, this.block, (Composer) composer, ComposeUtils.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 3 -> {
            PhotoScreens.PhotoListPanel(this.renderConfig, this.block, (Composer) composer, ComposeUtils.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         default -> {
            PhotoScreens.DurationPicker(this.renderConfig, this.block, (Composer) composer, ComposeUtils.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
      }
   }

}
