/*
 * Index callback over a list: invoke converts the Number argument to an int and fetches that item.
 * Only kind 6 uses the item, passing it as an AppBean to MusicAppDialogHandler.handleApp and
 * returning that result; every other kind discards it and returns null.
 */
package app.editor;

import app.model.AppBean;
import app.widget14.ScreenLambda;
import com.garrerex.player.app.MusicAppDialogHandler;
import kotlin.jvm.functions.Function1;
import java.util.List;

public final class ListItemSelector implements Function1 {

   public final int kind;
   public final List items;

   public ListItemSelector(int kind, List items) {
      this.kind = kind;
      this.items = items;
   }

   /**
    * Overload that fixes kind at 6, the app-handling form.
    */
   public ListItemSelector(ScreenLambda screen, List items) {
      this.kind = 6;
      this.items = items;
   }

   @Override
   public final Object invoke(Object index) {
      switch (this.kind) {
         // Kinds 0 to 5 still call get, so an out-of-range index throws IndexOutOfBoundsException
         // even though the item is discarded.
         case 0 -> {
            ((Number) index).intValue();
            this.items.get(((Number) index).intValue());
            return null;
         }
         case 1 -> {
            ((Number) index).intValue();
            this.items.get(((Number) index).intValue());
            return null;
         }
         case 2 -> {
            ((Number) index).intValue();
            this.items.get(((Number) index).intValue());
            return null;
         }
         case 3 -> {
            ((Number) index).intValue();
            this.items.get(((Number) index).intValue());
            return null;
         }
         case 4 -> {
            ((Number) index).intValue();
            this.items.get(((Number) index).intValue());
            return null;
         }
         case 5 -> {
            ((Number) index).intValue();
            this.items.get(((Number) index).intValue());
            return null;
         }
         case 6 -> {
            ((Number) index).intValue();
            // The cast fails with ClassCastException if the item is not an AppBean.
            return MusicAppDialogHandler.handleApp((AppBean) this.items.get(((Number) index).intValue()));
         }
         default -> {
            ((Number) index).intValue();
            this.items.get(((Number) index).intValue());
            return null;
         }
      }
   }
}
