/*
 * Holds one shared ColorDrawable built from color 0, which is fully transparent.
 */
package app.image.decode;

import android.graphics.drawable.ColorDrawable;

public abstract class Placeholders {
    public static final ColorDrawable transparentDrawable = new ColorDrawable(0);
}
