package app.balloon;

/**
 * Adapter that forwards its stored colours, content and onDismiss to BalloonComposables.b.
 */
public final class CopyButtonLambda implements Bc.n_2 {
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final Bc.k_2 content;
    public final Bc.a_2 onDismiss;

    public CopyButtonLambda(long backgroundColor, long contentColor, long borderColor, Bc.k_2 content, Bc.a_2 onDismiss, int flags) {
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.content = content;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.m_2 composer = (p0.m_2) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = p0.r_2.M(1);
        Bc.k_2 content = this.content;
        Bc.a_2 onDismiss = this.onDismiss;
        BalloonComposables.b(this.backgroundColor, this.contentColor, this.borderColor, content, onDismiss, composer, updatedFlags);
        return mc.B_2.a;
    }
}
