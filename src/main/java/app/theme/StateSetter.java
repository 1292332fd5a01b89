/*
 * Handles a picked Color by storing ColorKt.D of it in one state and a matching shell style in the
 * other. Kind 0 builds an M303 style, and any other kind builds an iPod style.
 */
package app.theme;

import L0.Color;
import L0.ColorKt;
import ipod.IpodShellStyle;
import mc.Unit;
import p0.MutableState;
import Bc.Function1;

public final class StateSetter implements Function1 {
    // 0: M303 shell style, otherwise iPod shell style
    public final int kind;
    public final MutableState state;
    public final MutableState stateStyle;

    public StateSetter(MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.state = mutableState;
        this.stateStyle = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The style value is 1 only when Color.c matches the picked color against Color.l,
                // and 0 otherwise; for example, any other color stores a style of 0.
                long j = ((Color) obj).value;
                this.state.setValue(ColorKt.D(j));
                this.stateStyle.setValue(new M303ShellStyle(Color.c(j, Color.l) ? 1 : 0));
                return Unit.INSTANCE;
            default:
                // Same as kind 0, except that the stored style object is an IpodShellStyle.
                long j2 = ((Color) obj).value;
                this.state.setValue(ColorKt.D(j2));
                this.stateStyle.setValue(new IpodShellStyle(Color.c(j2, Color.l) ? 1 : 0));
                return Unit.INSTANCE;
        }
    }
}
