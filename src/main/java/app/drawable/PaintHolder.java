package app.drawable;

import android.graphics.Paint;

/**
 * Holds a shared paint object for all drawable painting.
 */
public abstract class PaintHolder {

    /**
     * One mutable paint shared by every caller, with anti-aliasing and bitmap filtering on.
     */
    public static final Paint PAINT = new Paint(
            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG
    );
}
