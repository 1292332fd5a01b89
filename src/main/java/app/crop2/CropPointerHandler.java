package app.crop2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.actions.IndexedAction;
import app.crop.CropState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import p0.Y_2;

public final class CropPointerHandler implements PointerInputEventHandler {
  public final Y_2 firstActionState;
  public final CropState cropState;
  public final Y_2 secondActionState;

  public CropPointerHandler(Y_2 firstActionState, CropState cropState, Y_2 secondActionState) {
    this.firstActionState = firstActionState;
    this.cropState = cropState;
    this.secondActionState = secondActionState;
  }

  @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
  public final Object invoke(PointerInputScope scope, Continuation continuation) {
    // Both action states are read on each invocation, so every pointer session uses their current
    // values. The IndexedAction is bound to cropState with index 2.
    Object objI = C.k_2.i(scope, new CropMotionContinuation((Bc.a_2) this.firstActionState.getValue(), new IndexedAction(this.cropState, 2), (Bc.a_2) this.secondActionState.getValue(), null), continuation);
    // The suspended marker is passed through so the caller suspends. Any other result becomes
    // Unit.
    return objI == CoroutineSingletons.COROUTINE_SUSPENDED ? objI : Unit.INSTANCE;
  }
}
