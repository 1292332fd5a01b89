/*
 * Click action that delivers a result to a ValueCallback and then resets state to null. Mode 0
 * delivers null; any other mode delivers the current value of state, read before the reset.
 */
package app.editor;

import android.webkit.ValueCallback;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetCallbackAction implements Function0<Object> {
   public final int mode;
   public final ValueCallback callback;
   public final MutableState state;


   public ResetCallbackAction(ValueCallback cb, MutableState state, int mode) {
      
      this.mode = mode;
      this.callback = cb;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      Unit result;
      if (this.mode != 0) {
         Object value = this.state.getValue();
         this.callback.onReceiveValue(value);
         // State is cleared only after onReceiveValue returns; if the callback throws, state keeps
         // its value.
         this.state.setValue((Object) null);
         result = Unit.INSTANCE;
      } else {
         this.callback.onReceiveValue((Object) null);
         this.state.setValue((Object) null);
         result = Unit.INSTANCE;
      }

      return result;
   }

}
