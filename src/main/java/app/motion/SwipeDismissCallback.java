/*
 * Drives a horizontal swipe-to-dismiss gesture for a view on behalf of a SwipeDismissBehavior. Y
 * records the pointer and the view's starting left edge, s clamps each horizontal move to the
 * allowed side or sides, a0 fades the view as it travels, and b0 picks a resting position on
 * release and posts a runnable to settle there. The shared state is initialLeft, the origin for
 * every bound, fade range and target, and activePointerId, which o0 checks before accepting a
 * pointer.
 */
package app.motion;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import f4.t_2;

import java.util.WeakHashMap;

import k2.O_2;

public final class SwipeDismissCallback extends t_2 {

    /**
     * Left edge of the view when Y ran; s, a0 and b0 all measure from it, and it stays 0 until Y
     * sets it.
     */
    public int initialLeft;

    public final SwipeDismissBehavior behavior;

    /**
     * -1 means no pointer holds the view; Y sets it, b0 resets it, and o0 compares against it.
     */
    public int activePointerId;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
        activePointerId = -1;
    }

    @Override
    public final int O(View view) {
        return view.getWidth();
    }

    @Override
    public final void Y(int pointerId, View view) {
        this.activePointerId = pointerId;
        this.initialLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            // Stops ancestors from intercepting the rest of this gesture, so a scrolling parent
            // cannot take over the drag.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void Z(int state) {
    }

    @Override
    public final void a0(View view, int left, int top) {
        // Fade the view between the start and end swipe distances.
        float fadeStart = view.getWidth() * behavior.d + initialLeft;
        float fadeEnd = view.getWidth() * behavior.e + initialLeft;
        float position = (float) left;
        if (position <= fadeStart) {
            view.setAlpha(1.0f);
            return;
        }
        if (position >= fadeEnd) {
            view.setAlpha(0.0f);
            return;
        }
        // Linear fade between the two edges. For example, width 200, behavior.d 0.1, behavior.e
        // 0.6 and initialLeft 0 give edges 20 and 120, so left 70 yields 1 - 50/100 = 0.5; the
        // clamp keeps alpha within 0..1.
        view.setAlpha(Math.min(Math.max(0.0f, 1.0f - (position - fadeStart) / (fadeEnd - fadeStart)), 1.0f));
    }

    @Override
    public final void b0(View view, float xVelocity, float yVelocity) {
        // Frees the pointer slot, so o0 no longer requires a particular pointer.
        this.activePointerId = -1;
        int width = view.getWidth();
        boolean dismiss = true;
        int targetLeft;
        // A fling decides by its direction; with no horizontal velocity, the distance already
        // moved decides instead.
        if (xVelocity != 0.0f) {
            WeakHashMap weakHashMap = O_2.a;
            boolean isRtl = view.getLayoutDirection() == 1;
            int swipeDirection = behavior.c;
            // Direction 2 dismisses on any fling. Direction 0 dismisses only positive velocity
            // left-to-right or negative velocity in RTL, and direction 1 only the mirror of that.
            // Any other value snaps back to initialLeft.
            if (swipeDirection != 2
                    && (swipeDirection == 0
                            ? isRtl ? !(xVelocity < 0.0f) : !(xVelocity > 0.0f)
                            : swipeDirection != 1 || (isRtl ? !(xVelocity > 0.0f) : !(xVelocity < 0.0f)))) {
                targetLeft = initialLeft;
                dismiss = false;
            } else {
                // The dismiss target is one full width to the left when the fling is leftward or
                // the view already sits left of the origin; otherwise it is one width to the
                // right.
                targetLeft = xVelocity < 0.0f || view.getLeft() < initialLeft ? initialLeft - width : initialLeft + width;
            }
        } else {
            int distance = view.getLeft() - initialLeft;
            // Half the width, rounded: with width 300, a drag of 149 pixels snaps back while 150
            // dismisses.
            int threshold = Math.round(view.getWidth() * 0.5f);
            if (Math.abs(distance) < threshold) {
                targetLeft = initialLeft;
                dismiss = false;
            } else {
                targetLeft = view.getLeft() < initialLeft ? initialLeft - width : initialLeft + width;
            }
        }
        // The settle runnable, which carries whether this is a dismissal, is posted only when the
        // call on behavior.a with the target returns true; otherwise nothing further is scheduled
        // here.
        if (behavior.a.o(targetLeft, view.getTop())) {
            Z6.a_2 settleRunnable = new Z6.a_2(behavior, view, dismiss);
            WeakHashMap weakHashMap = O_2.a;
            view.postOnAnimation(settleRunnable);
        }
    }

    @Override
    public final boolean o0(int pointerId, View view) {
        int activePointerId = this.activePointerId;
        // Accepts a pointer only when none is active or it is the one already tracking, and only
        // if the behavior's r check on the view also passes.
        return (activePointerId == -1 || activePointerId == pointerId) && this.behavior.r(view);
    }

    @Override
    public final int s(int left, View view) {
        WeakHashMap weakHashMap = O_2.a;
        boolean isRtl = view.getLayoutDirection() == 1;
        int swipeDirection = behavior.c;
        int min;
        int max;
        // Bounds per direction: 0 allows only rightward travel of up to one width (leftward in
        // RTL), 1 the mirror of that, and any other value one width either side.
        if (swipeDirection == 0) {
            if (isRtl) {
                min = initialLeft - view.getWidth();
                max = initialLeft;
            } else {
                min = initialLeft;
                max = view.getWidth() + min;
            }
        } else if (swipeDirection != 1) {
            min = initialLeft - view.getWidth();
            max = view.getWidth() + initialLeft;
        } else if (!isRtl) {
            min = initialLeft - view.getWidth();
            max = initialLeft;
        } else {
            min = initialLeft;
            max = view.getWidth() + min;
        }
        // For example, with initialLeft 0, width 200 and direction 0 left-to-right, a request of
        // -30 returns 0 and one of 250 returns 200.
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int t(int top, View view) {
        // Returning the current top pins the view vertically.
        return view.getTop();
    }
}
