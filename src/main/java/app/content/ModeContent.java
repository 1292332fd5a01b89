/*
 * Adapts a PercentWidget and a TwoTonePalette into a two-argument composable body, where mode
 * selects the path. Mode 0 calls content behind the composer's skip check, mode 1 calls content,
 * and any other value calls alternateContent. invoke returns Unit on every path.
 */
package app.content;

import kotlin.jvm.functions.Function2;
import app.data.TwoTonePalette;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModeContent implements Function2 {
    public final int mode;
    public final PercentWidget content;
    public final TwoTonePalette data;

    /**
     * The third argument is discarded and the fourth becomes mode, so passing 0 and 2 selects
     * alternateContent.
     */
    public ModeContent(PercentWidget contentLambda, TwoTonePalette data, int unused, int orientation) {
        this.mode = orientation;
        this.content = contentLambda;
        this.data = data;
    }

    /**
     * Fixes mode at 0, the only path that can skip.
     */
    public ModeContent(PercentWidget contentLambda, TwoTonePalette data) {
        this(contentLambda, data, 0, 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        TwoTonePalette data = this.data;
        PercentWidget contentLambda = this.content;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                // Skipping is allowed only when the low two bits equal 2: flags 2 give shouldRun
                // false, while flags 3 give true with forced 1.
                boolean shouldRun = (flags & 3) != 2;
                int forced = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(shouldRun, forced)) {
                    contentLambda.content(data, composerImpl, 8);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            // Modes 1 and up ignore the incoming flags, never skip, and pass updateChangedFlags(9) instead.
            case 1:
                // The second argument is still cast to Integer, so a non-Integer value throws
                // ClassCastException even though it is unused.
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                contentLambda.content(data, composer2, RecomposeScopeImplKt.updateChangedFlags(9));
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                contentLambda.alternateContent(data, composer3, RecomposeScopeImplKt.updateChangedFlags(9));
                break;
        }
        return unit;
    }
}
