/*
 * A two-mode composable lambda chosen by classId. Mode 0 wraps ContentProviders.provide around a
 * new instance of itself in mode 1. Mode 1 provides the type scale's labelLarge style around
 * block, so block runs inside both providers. Either mode skips its work when shouldExecute
 * declines.
 */
package app.widget10;

public final class WidgetContentLambda implements functions.Function2 {
    public final int classId;
    public final functions.Function2 block;
    public final TypeScale content;

    public WidgetContentLambda(TypeScale typeScale, functions.Function2 function2, int i) {
        this.classId = i;
        this.content = typeScale;
        this.block = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        runtime.Composer2 composer2 = (runtime.Composer2) ((runtime.Composer) obj);
        int intValue = ((Integer) obj2).intValue();
        int i = this.classId;
        functions.Function2 function2 = this.block;
        TypeScale typeScale = this.content;
        switch (i) {
            case 0:
                // shouldExecute gets bit 0 of intValue and whether its low two bits differ from 2.
                // When it declines, the whole group is skipped.
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The nested lambda carries the same typeScale and block into mode 1, and the
                    // key -241536773 identifies it to the composer across recompositions.
                    ContentProviders.provide(composable.ComposableLambdas.composableLambda(-241536773, new WidgetContentLambda(typeScale, function2, 1), composer2), composer2, 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                return core.Unit.INSTANCE;
            default:
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    TextStyleProvider.provide(typeScale.labelLarge, function2, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return core.Unit.INSTANCE;
        }
    }
}
