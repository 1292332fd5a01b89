/*
 * Compose content lambda whose behaviour is picked by mode. The two button forms read the changed
 * flags, let the composer skip them when allowed, and otherwise draw a TextButton whose click
 * action is a ResetCallbackAction kept in the composer's remembered slot and rebuilt only when
 * callback or state changes. The restart form re-enters PhotoScreens.SimplePhotoItem with the same
 * state and callback.
 */
package app.editor;

import android.webkit.ValueCallback;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The compiled parts of PhotoScreens' SimplePhotoItem (the photo delete dialog), by mode: 0 its OK
 * button (hands the photo on), 1 its Cancel button (hands null on), any other the dialog's restart.
 */
public final class FilePickerCallback implements Function2 {
   public final int mode;
   public final ValueCallback callback;
   public final MutableState state;


   public FilePickerCallback(ValueCallback cb, MutableState state, int mode) {
      
      this.mode = mode;
      this.callback = cb; 
      this.state = state;
   }
   
   /**
    * Overload for the restart form: mode is fixed at 2, so invoke re-enters SimplePhotoItem.
    */
   public FilePickerCallback(MutableState state, ValueCallback cb, int mode) {
      this.mode = 2;
      this.state = state;
      this.callback = cb;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      Integer changed = (Integer) changedArg;

      if (this.mode != 0) {
         if (this.mode != 1) {
            // The restart passes updateChangedFlags(1) instead of the incoming changed value.
            int flags = RecomposeScopeImplKt.updateChangedFlags(1);
            PhotoScreens.SimplePhotoItem(this.state, this.callback, composer, flags);
            return Unit.INSTANCE;
         } else {
            int flags = changed;
            Composer impl = composer;
            // False is passed as the first argument when the low two bits of changed equal 2 (for
            // example changed 6: 6 & 3 = 2), giving the composer the chance to skip to the group
            // end.
            if (impl.shouldExecute(
                  (flags & 3) != 2, flags & 1)) {

               ValueCallback cb = this.callback;
               boolean changed1 = impl.changed(this.callback);
               MutableState st = this.state;
               // The non-short-circuit | makes both changed calls run on every pass, so the
               // composer compares both inputs each time.
               boolean changed2 = changed1 | impl.changed(this.state);
               Object cached = impl.rememberedValue();
               // A new action is built on first composition (empty slot) or after either input
               // changes; otherwise the cached one is reused.
               if (changed2 || cached == Composer.Companion.getEmpty()) {
                  // mode 0 cancels the picker with a null result
                  cached = new ResetCallbackAction(cb, st, 0);
                  impl.updateRememberedValue(cached);
               }

               Function0 action = (Function0) cached;
               boolean enabled = false;
               ButtonKt.TextButton(action, null,
                     enabled, null, null, null, null, null, null,
                     PhotoScreens.photoLoaderContent, impl, 805306368, 510);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      } else {
         int flags = changed;
         Composer impl = composer;
         if (impl.shouldExecute((flags & 3) != 2,
               flags & 1)) {

            ValueCallback cb = this.callback;
            boolean changed1 = impl.changed(this.callback);
            MutableState st = this.state;
            boolean changed2 = changed1 | impl.changed(this.state);
            Object cached = impl.rememberedValue();
            // Same remember pattern as the other button, keyed on callback and state.
            if (changed2 || cached == Composer.Companion.getEmpty()) {
               // mode 1 hands the current state value to the callback
               cached = new ResetCallbackAction(cb, st, 1);
               impl.updateRememberedValue(cached);
            }

            Function0 action = (Function0) cached;
            boolean enabled = false;
            ButtonKt.TextButton(action, null,
                  enabled, null, null, null, null, null, null,
                  PhotoScreens.photoItemContent, impl, 805306368, 510);
         } else {
            impl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
   }

}
