/*
 * Handles pointer input for the crop view by running one CropMotionContinuation per gesture.
 * invoke reads the two callback States, pairs them with an IndexedAction on the crop state, and
 * hands the object to awaitEachGesture.
 */
package app.crop2;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.actions.IndexedAction;
import app.crop.CropState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;


public final class CropPointerHandler implements PointerInputEventHandler {
  public final State firstActionState;
  public final CropState cropState;
  public final State secondActionState;

  public CropPointerHandler(State firstActionState, CropState cropState, State secondActionState) {
    this.firstActionState = firstActionState;
    this.cropState = cropState;
    this.secondActionState = secondActionState;
  }

  @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
  public final Object invoke(PointerInputScope scope, Continuation continuation) {
    // Both State values are read once per invoke, so a new value reaches the gestures only when
    // pointer input restarts this handler.
    CropMotionContinuation gesture = new CropMotionContinuation((Function0) this.firstActionState.getValue(), new IndexedAction(this.cropState, 2), (Function0) this.secondActionState.getValue());
    Object objI = ForEachGestureKt.awaitEachGesture(scope, (pointerScope, c) -> gesture.invoke((AwaitPointerEventScope) pointerScope, c), continuation);
    // Passing the suspension marker back tells the caller to wait for a resume; any other result
    // completes with Unit.
    return objI == CoroutineSingletons.COROUTINE_SUSPENDED ? objI : Unit.INSTANCE;
  }
}
