/*
 * Returns BalloonCalls.colorState(color) on each invoke; all three switch branches are identical,
 * so kind never changes the result.
 */
package app.balloon;

/**
 * Supplies a state holding the stored colour.
 */
public final class ColorProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final long color;

    /**
     * Colour comes before kind here, and any int value is accepted because the default branch
     * covers it.
     */
    public ColorProvider(long color, int kind) {
        this.kind = kind;
        this.color = color;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BalloonCalls.colorState(this.color);
            case 1:
                return BalloonCalls.colorState(this.color);
            default:
                return BalloonCalls.colorState(this.color);
        }
    }
}
