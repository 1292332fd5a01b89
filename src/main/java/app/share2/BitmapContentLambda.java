/*
 * Passes a stored bitmap and set to ShareActions, with mode choosing the target. invoke unpacks
 * the composer and an Integer bit mask. Mode 0 checks the mask and may skip through S(). Mode 1
 * always calls ShareEffects, and any other mode always calls ShareWithPermission, both with
 * r_2.M(1) as flags.
 */
package app.share2;

import android.graphics.Bitmap;

import java.util.Set;

import Bc.Function2;

import mc.Unit;

import p0.Composer;
import p0.ComposerImpl;
import p0.r_2;

public final class BitmapContentLambda implements Function2 {
    public final int mode;
    public final Bitmap bitmap;
    public final Set items;

    /**
     * ClockWidgetContent builds this mode 0 form as the content of its middle surface.
     */
    public BitmapContentLambda(Bitmap bitmap, Set set) {
        this.mode = 0;
        this.bitmap = bitmap;
        this.items = set;
    }

    /**
     * The third argument is never stored, so only mode decides the branch in invoke.
     */
    public BitmapContentLambda(Bitmap bitmap, Set set, int unused, int mode) {
        this.mode = mode;
        this.bitmap = bitmap;
        this.items = set;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int currentMode = mode;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (currentMode) {
            case 0:
                {
                    int intValue = changed;
                    // Example: changed 2 gives shouldCompose false and forceFlag 0, while changed
                    // 3 gives true and 1. P receives both, and S() runs when it returns false.
                    boolean shouldCompose = (intValue & 3) != 2;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.P(forceFlag, shouldCompose)) {
                        ShareActions.ShareEffects(bitmap, items, composerImpl, 0);
                    } else {
                        composerImpl.S();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // getClass() throws NullPointerException when changedArg is null. Otherwise
                    // the mask is ignored and r_2.M(1) supplies the flags.
                    changed.getClass();
                    int updatedFlags = r_2.M(1);
                    ShareActions.ShareEffects(bitmap, items, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    changed.getClass();
                    int updatedFlags = r_2.M(1);
                    ShareActions.ShareWithPermission(bitmap, items, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
