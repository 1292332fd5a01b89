/*
 * Immutable value holding hue, saturation, value and alpha as floats, plus two flags telling
 * whether hue and saturation are defined. equals compares the floats with Float.compare, so NaN
 * equals NaN while 0.0f and -0.0f differ. hashCode hashes the same six fields in the same order,
 * which keeps the two consistent. copy builds a new instance field by field, taking each from the
 * source or from the argument by a bit mask.
 */
package app.picker;


public final class Hsv {
    public final float hue;
    public final boolean hueDefined;
    public final float saturation;
    public final boolean satDefined;
    public final float value;
    public final float alpha;

    public Hsv(float hue, float saturation, float value, float alpha, boolean hueDefined, boolean satDefined) {
        this.hue = hue;
        this.saturation = saturation;
        this.value = value;
        this.alpha = alpha;
        this.hueDefined = hueDefined;
        this.satDefined = satDefined;
    }

    // Each bit set in mask keeps the source's component instead of the given argument
    public static Hsv copy(Hsv hsv, float hue, float saturation, float value, float alpha, boolean hueDefined, boolean satDefined, int mask) {
        float newHue = (mask & 1) != 0 ? hsv.hue : hue;
        float newSaturation = (mask & 2) != 0 ? hsv.saturation : saturation;
        float newValue = (mask & 4) != 0 ? hsv.value : value;
        float newAlpha = (mask & 8) != 0 ? hsv.alpha : alpha;
        boolean newHueDefined = (mask & 0x10) != 0 ? hsv.hueDefined : hueDefined;
        boolean newSatDefined = (mask & 0x20) != 0 ? hsv.satDefined : satDefined;
        return new Hsv(newHue, newSaturation, newValue, newAlpha, newHueDefined, newSatDefined);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Hsv)) {
            return false;
        }
        Hsv hsv = (Hsv) obj;
        return Float.compare(this.hue, hsv.hue) == 0 && Float.compare(this.saturation, hsv.saturation) == 0 && Float.compare(this.value, hsv.value) == 0 && Float.compare(this.alpha, hsv.alpha) == 0 && this.hueDefined == hsv.hueDefined && this.satDefined == hsv.satDefined;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash and multiplies by 31, in declaration order hue,
        // saturation, value, alpha, hueDefined; satDefined is added last without a multiply.
        int hashCode = Float.hashCode(this.hue) * 31;
        int withSaturation = (hashCode + Float.hashCode(this.saturation)) * 31;
        int withValue = (withSaturation + Float.hashCode(this.value)) * 31;
        int withHueDefined = ((withValue + Float.hashCode(this.alpha)) * 31 + Boolean.hashCode(this.hueDefined)) * 31;
        return Boolean.hashCode(this.satDefined) + withHueDefined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Hsv(h=");
        sb.append(this.hue);
        sb.append(", s=");
        sb.append(this.saturation);
        sb.append(", v=");
        sb.append(this.value);
        sb.append(", a=");
        sb.append(this.alpha);
        sb.append(", hueDefined=");
        sb.append(this.hueDefined);
        sb.append(", satDefined=");
        sb.append(this.satDefined);
        sb.append(")");
        return sb.toString();
    }
}
