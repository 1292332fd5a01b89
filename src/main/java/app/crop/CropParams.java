/*
 * Mutable holder of zoom and pan values plus enabled and animating flags.
 */
package app.crop;

public final class CropParams {
    public float zoom;
    public float pan;
    public boolean isEnabled;
    public boolean isAnimating;
}
