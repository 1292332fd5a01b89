package app.compose2;

import L.x_2;

import androidx.lifecycle.i0_2;

public final class WallpaperViewModel extends i0_2 {
    /**
     * Starts as null, and ClearPhotoCoroutine sets it back to null.
     */
    public final p0.i0_2 wallpaperDrawable = p0.r_2.B(null);
    public final p0.i0_2 isRefreshing = p0.r_2.B(Boolean.FALSE);
    public x_2 dialogState;
}
