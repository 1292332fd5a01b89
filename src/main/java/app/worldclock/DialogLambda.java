/*
 * Replays one of four composables with stored arguments, chosen by $effectorMask. The
 * five-argument constructor fixes mode 3, scaledImage. The other constructor takes its mode from
 * the caller. s5 is forwarded as a boolean argument. s4 is the caller's change mask, passed back
 * with bit 0 set.
 */
package app.worldclock;

import android.content.Intent;
import app.ui.helpers.UiSupportKt;
import app.ui5.UiHelpersKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.DpSize;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.Modifier;
import lang.ResourceEntry;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.glance.layout.ContentScale;
import androidx.compose.runtime.Composer;
import ui.ScaledImageKt;

public final class DialogLambda implements Function2 {
    public final int $effectorMask;
    public final Object s1;
    public final Object s2;
    public final Object s3;
    public final boolean s5;
    public final int s4;

    /**
     * Mode 3: s1 is the content scale, s2 the size and s3 the Intent that scaledImage receives.
     */
    public DialogLambda(ContentScale s1, DpSize s2, Intent s3, boolean s5, int s4) {
        this.$effectorMask = 3;
        this.s1 = s1;
        this.s2 = s2;
        this.s3 = s3;
        this.s5 = s5;
        this.s4 = s4;
    }

    /**
     * Sets whichever mode the caller passes. s3 is declared a Function2 here, and each branch
     * casts s1 and s2 to its own types.
     */
    public DialogLambda(Object s1, Object s2, boolean s5, Function2 s3, int s4, int $effectorMask) {
        this.$effectorMask = $effectorMask;
        this.s1 = s1;
        this.s2 = s2;
        this.s5 = s5;
        this.s3 = s3;
        this.s4 = s4;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Fields are cast per mode. Mode 0 expects two Strings and a Function0; 1 a Modifier, Brush
        // and composable Function2; 2 a ResourceEntry, Modifier and Function2. A mismatch throws ClassCastException only here, at invoke.
        switch (this.$effectorMask) {
            case 0: {
                // Every branch ORs 1 into the saved mask s4 before updateChangedFlags, setting the
                // same bit-0 flag that ChipLambda sets.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.s4 | 1);
                WorldClockComposablesKt.CityOptionRow((String) this.s1, (String) this.s2, this.s5, (Function0) this.s3, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.s4 | 1);
                UiHelpersKt.SurfaceContainer((Modifier) this.s1, (Brush) this.s2, this.s5, (Function2) this.s3, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.s4 | 1);
                UiSupportKt.hostComposable((ResourceEntry) this.s1, (Modifier) this.s2, this.s5, (Function2) this.s3, composer, changed);
                return Unit.INSTANCE;
            }
            // Besides mode 3, any mode value other than 0, 1 or 2 also lands here and casts the
            // fields as image arguments.
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.s4 | 1);
                CityRowCalls.scaledImage((ContentScale) this.s1, (DpSize) this.s2, (Intent) this.s3, this.s5, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
