package app.balloon;

/**
 * Supplies the stored colour wrapped in L0.v_2.
 */
public final class ColorProvider implements Bc.a_2 {
    public final int kind;
    public final long color;

    public ColorProvider(long color, int kind) {
        this.kind = kind;
        this.color = color;
    }

    @Override
    public final Object invoke() {
        // All three kinds return the same wrapped colour, so kind does not change the result.
        switch (this.kind) {
            case 0:
                return p0.r_2.B(new L0.v_2(this.color));
            case 1:
                return p0.r_2.B(new L0.v_2(this.color));
            default:
                return p0.r_2.B(new L0.v_2(this.color));
        }
    }
}
