/*
 * CropSource backed by an int resource id, with two instances equal exactly when their ids match.
 */
package app.crop;

public final class DrawableResource implements CropSource {
    public final int resId;

    public DrawableResource(int resId) {
        this.resId = resId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DrawableResource)) return false;
        DrawableResource other = (DrawableResource) obj;
        return resId == other.resId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(resId);
    }

    @Override
    public String toString() {
        // The printed name is DrawableRes, not the class name.
        return "DrawableRes(resId=" + resId + ")";
    }
}
