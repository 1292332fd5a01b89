/*
 * When run, replaces the CalendarPalette held in $paletteState with a copy whose second copy
 * argument comes from the number in $sizeState. Hue, palette style, colour, wallpaper and palette
 * mode are copied unchanged. create and invoke rebuild the block with the same two states and run
 * it once.
 */
package app.calendar.detail;

import kotlinx.coroutines.CoroutineScope;

import calendar.palette.CalendarPalette;

import kotlin.Unit;

public final class UpdateDoubleCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState $paletteState;
    public final androidx.compose.runtime.MutableState $sizeState;

    public UpdateDoubleCoroutine(androidx.compose.runtime.MutableState paletteState, androidx.compose.runtime.MutableState sizeState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$paletteState = paletteState;
        this.$sizeState = sizeState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new UpdateDoubleCoroutine($paletteState, $sizeState, continuation);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        UpdateDoubleCoroutine updateDoubleCoroutine = (UpdateDoubleCoroutine) create((CoroutineScope) arg0, (kotlin.coroutines.Continuation) arg1);
        Unit obj = Unit.INSTANCE;
        updateDoubleCoroutine.invokeSuspend(obj);
        return obj;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        androidx.compose.runtime.MutableState state = $paletteState;
        // The read here and the write below are separate steps, so the copy is based on the
        // palette as read at this point.
        CalendarPalette palette = (CalendarPalette) state.getValue();
        // $sizeState must hold a Number. doubleValue widens integer values, so 1 becomes 1.0 in
        // the second copy argument, between hue and palette style.
        state.setValue(palette.copy(palette.getHue(), ((Number) $sizeState.getValue()).doubleValue(),
            palette.getPaletteStyle(), palette.getPaletteColor(), palette.getWallpaper(), palette.getPaletteMode()));
        return Unit.INSTANCE;
    }
}
