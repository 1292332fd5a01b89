package app.widget;

import mc.B_2;

/**
 * Calls setLeadingSlot again for variant 0 and setTrailingSlot for any other variant, with the
 * same holder and content.
 */
public final class ComposeRetryLambda implements Bc.n_2 {
    public final int variant;
    public final DetailHolder holder;
    public final x0.c_2 content;
    public final int changed;

    public ComposeRetryLambda(DetailHolder holder, x0.c_2 content, int changed, int variant) {

        this.variant = variant;

        this.holder = holder;

        this.content = content;

        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        B_2 unit = B_2.a;

        switch (variant) {

            case 0:
                ((Number) obj2).intValue();

                // Bit 0 of changed is forced on, so e.g. changed 4 becomes 5.
                int flags = p0.r_2.M(changed | 1);

                x0.c_2 composableLambda = content;

                EditorScreenKt.setLeadingSlot(holder, composableLambda, (p0.m_2) obj, flags);

                return unit;
            default:
                ((Number) obj2).intValue();

                int flags2 = p0.r_2.M(changed | 1);

                x0.c_2 composableLambda2 = content;

                EditorScreenKt.setTrailingSlot(holder, composableLambda2, (p0.m_2) obj, flags2);

                return unit;
        }
    }
}
