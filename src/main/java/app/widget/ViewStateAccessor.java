/*
 * Bundles many small no-argument actions over one MutableState into a single Function0, with kind
 * choosing the action each time invoke runs. Depending on kind, it sets or flips a Boolean, hands
 * the state to ViewStateLaunches, reads one field of the held value, or wraps the held value in a
 * new snapshot state or a lazy-layout interval content. Each kind expects a particular value type
 * in the state, and a kind paired with a state of the wrong type fails with ClassCastException on
 * invoke.
 */
package app.widget;

import java.util.List;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.State;

import deviceinfo.DeviceInfo;

import app.clock.model.PaletteMode;

import app.compose.content.InitialLoader;

import app.core3.AppScope;

import app.picker.Hsv;

import app.startup.PreloadCoroutineKt;

import app.theme.M303;

import app.theme.M303ShellStyle;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class ViewStateAccessor implements Function0 {
    public final int kind;
    public final MutableState state;

    /**
     * The state comes first and kind second, the reverse of the field order.
     */
    public ViewStateAccessor(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0, 7, 8, 9 and 20 set the state to true; kinds 16, 17 and 21 set it to
                // false.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 to 5 create a new MutableState seeded from the current value with
                // structural equality, so writes to the new state leave this state alone, and a
                // write that is equals() to the current value does not notify readers.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(((M303) this.state.getValue()).getShellStyle(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(((M303) this.state.getValue()).getPalette(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(((M303) this.state.getValue()).getPkg(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(((DeviceInfo) this.state.getValue()).getPalette(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                // Kind 5 wraps the palette mode's value in a new PaletteMode rather than storing
                // the palette object itself.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new PaletteMode(((DeviceInfo) this.state.getValue()).getPalette().getPaletteMode().value), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 6:
                // Kinds 6 and 12 pass AppScope.SHARED_INSTANCE and the state itself to
                // ViewStateLaunches, then return Unit.
                ViewStateLaunches.launchInitialLoader(AppScope.SHARED_INSTANCE, this.state);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                // Kinds 10, 11 and 14 expect a Function1 in the state and build a new interval
                // content from it on each call, so every invocation returns a distinct object.
                return new androidx.compose.foundation.lazy.LazyListIntervalContent((Function1) this.state.getValue());
            case 11:
                return new androidx.compose.foundation.lazy.grid.LazyGridIntervalContent((Function1) this.state.getValue());
            case 12:
                ViewStateLaunches.launchPreload(AppScope.SHARED_INSTANCE, this.state);
                return Unit.INSTANCE;
            case 13:
                // Kind 13 expects a Function0 in the state, calls it, and casts the result to a
                // lazy layout item provider.
                return (androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider) ((Function0) this.state.getValue()).invoke();
            case 14:
                return new androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent((Function1) this.state.getValue());
            // The Number is read as a double and truncated toward zero before clamping: 359.9
            // becomes 359, -0.5 becomes 0, and 420.0 becomes 359.
            case 15:
                // hue clamped to 0..359
                return Integer.valueOf(kotlin.ranges.RangesKt.coerceIn((int) ((Number) this.state.getValue()).doubleValue(), new kotlin.ranges.IntRange(0, 359)));
            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                State state = this.state;
                // Kind 18 is the only kind that checks the state for null, returning null in that
                // case.
                return state != null ? (List) state.getValue() : null;
            case 19:
                // Unboxing the Boolean makes a null value fail here with NullPointerException,
                // before it is returned.
                Boolean bool = (Boolean) this.state.getValue();
                bool.booleanValue();
                return bool;
            case 20:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                // Kinds 22 to 27 each return one Hsv channel as a Float; kinds 26 and 27 read the
                // same channels as 22 and 23.
                return Float.valueOf(((Hsv) this.state.getValue()).hue);
            case 23:
                return Float.valueOf(((Hsv) this.state.getValue()).saturation);
            case 24:
                return Float.valueOf(((Hsv) this.state.getValue()).value);
            case 25:
                return Float.valueOf(((Hsv) this.state.getValue()).alpha);
            case 26:
                return Float.valueOf(((Hsv) this.state.getValue()).hue);
            case 27:
                return Float.valueOf(((Hsv) this.state.getValue()).saturation);
            case 28:
                MutableState mutableState2 = this.state;
                // Kind 28 writes the negation of the current Boolean, so true becomes false and
                // false becomes true.
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                // Any kind above 28 or below 0 returns the stored layout coordinates and throws
                // IllegalStateException when the state holds null.
                androidx.compose.ui.layout.LayoutCoordinates value = (androidx.compose.ui.layout.LayoutCoordinates) this.state.getValue();
                if (value != null) {
                    return value;
                }
                androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalStateException("Required value was null.");
                throw new kotlin.KotlinNothingValueException();
        }
    }
}
