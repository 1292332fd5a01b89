/*
 * One animator listener shared by several owners; type decides which class target is cast to and
 * what each callback does. Type 1 disables the view and its A child while the animation runs and
 * re-enables both on end or cancel. Type 4 resets the overlay layout's W and J fields on end or
 * cancel. Types 0, 2 and 3 act only on end. A target of the wrong class for its type fails with
 * ClassCastException at the first callback that casts it.
 */
package app.motion;

import G5.n_2;

import L3.u_2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import java.util.Objects;

public final class SwitchAnimatorListener extends AnimatorListenerAdapter {

    // Selects which kind of owner this shared listener drives.
    public final int type;

    /**
     * Owner acted on; each callback casts it according to type.
     */
    public final Object target;

    public SwitchAnimatorListener(final n_2 view) {
        // Fixes type 1 and rejects a null view here rather than at the first callback.
        type = 1;
        Objects.requireNonNull(view);
        target = view;
    }

    public SwitchAnimatorListener(final Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(final Animator animator) {
        switch (type) {
            case 1:
                {
                    n_2 view = (n_2) target;
                    view.setEnabled(true);
                    view.A.setEnabled(true);
                    return;
                }
            case 4:
                {
                    ActionBarOverlayLayout layout = (ActionBarOverlayLayout) target;
                    layout.W = null;
                    layout.J = false;
                    return;
                }
            default:
                // Types 0, 2 and 3, and any other unlisted type, do nothing extra on cancel.
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (type) {
            case 0:
                ((HideBottomViewOnScrollBehavior) target).c = null;
                return;
            case 1:
                {
                    n_2 view = (n_2) target;
                    view.setEnabled(true);
                    view.A.setEnabled(true);
                    return;
                }
            case 2:
                ((u_2) target).n();
                // Detaches after the first end, so later runs of the same animator do not call n
                // again.
                animator.removeListener(this);
                return;
            case 3:
                {
                    T6.n_2 toggle = (T6.n_2) target;
                    // Applies the checked value stored in k before starting q.
                    toggle.c.setChecked(toggle.k);
                    toggle.q.start();
                    return;
                }
            // Type 4 and any unlisted type land here, so for them the target must be an
            // ActionBarOverlayLayout.
            default:
                {
                    ActionBarOverlayLayout layout = (ActionBarOverlayLayout) target;
                    layout.W = null;
                    layout.J = false;
                    return;
                }
        }
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        switch (type) {
            case 1:
                {
                    n_2 view = (n_2) target;
                    view.setEnabled(false);
                    view.A.setEnabled(false);
                    return;
                }
            default:
                // Only type 1 reacts to the start of an animation.
                super.onAnimationStart(animator);
                return;
        }
    }
}
