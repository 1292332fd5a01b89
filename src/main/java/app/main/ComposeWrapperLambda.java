/*
 * Wraps one of two composable calls so it can be invoked later with a composer and an Integer.
 * Kind 0 passes its stored arguments to WidgetAnimator.animate, and every other kind passes them
 * to WidgetRenderer.render. The four Object fields hold different types in each kind and are cast
 * back in invoke, so a field's meaning depends on kind.
 */
package app.main;

import C.L1_2;

import G.t_2;

import app.render.WidgetRenderer;
import app.widget7.WidgetContentDefinition;
import app.widget7.WidgetData;

public final class ComposeWrapperLambda implements Bc.n_2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object callback;
    public final String text;
    public final int flags;
    public final int modifiers;

    /**
     * Kind 0: primary is the scope, secondary the content definition, tertiary the widget data and
     * callback the state.
     */
    public ComposeWrapperLambda(t_2 scope, WidgetContentDefinition widgetContentDefinition, WidgetData widgetData, L1_2 state, String str, int changed, int defaults) {
        this.kind = 0;
        this.primary = scope;
        this.secondary = widgetContentDefinition;
        this.tertiary = widgetData;
        this.callback = state;
        this.text = str;
        this.flags = changed;
        this.modifiers = defaults;
    }

    /**
     * Kind 1: text and primary hold the two strings, secondary the modifier, tertiary the content
     * and callback the selection callback.
     */
    public ComposeWrapperLambda(String str, String str2, R0.f_2 modifier, x0.c_2 content, Bc.a_2 onSelect, int changed, int defaults) {
        this.kind = 1;
        this.text = str;
        this.primary = str2;
        this.secondary = modifier;
        this.tertiary = content;
        this.callback = onSelect;
        this.flags = changed;
        this.modifiers = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                p0.m_2 composer = (p0.m_2) obj;
                ((Integer) obj2).getClass();
                // The low bit of flags is set before the call to p0.r_2.M; flags 4 becomes 5.
                int updatedFlags = p0.r_2.M(this.flags | 1);
                WidgetAnimator.animate((t_2) this.primary, (WidgetContentDefinition) this.secondary, (WidgetData) this.tertiary, (L1_2) this.callback, this.text, composer, updatedFlags, this.modifiers);
                return mc.B_2.a;
            default:
                p0.m_2 composer2 = (p0.m_2) obj;
                ((Integer) obj2).getClass();
                int updatedFlags2 = p0.r_2.M(this.flags | 1);
                R0.f_2 widgetModifier = (R0.f_2) this.secondary;
                Bc.a_2 onSelectWidgetId = (Bc.a_2) this.callback;
                int defaultFlags = this.modifiers;
                WidgetRenderer.render(this.text, (String) this.primary, widgetModifier, (x0.c_2) this.tertiary, onSelectWidgetId, composer2, updatedFlags2, defaultFlags);
                return mc.B_2.a;
        }
    }
}
