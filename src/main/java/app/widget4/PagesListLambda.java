/*
 * Composable body for a row of page chips. Mode 0 walks pages with a running index. For each page
 * it remembers a StateActions click callback, builds a PageItemLambda content slot and calls
 * ToggleChip, selected when the index equals selectedIndex. Mode 1 re-invokes TabRow with the same
 * pages, selection and callback.
 */
package app.widget4;

import Bc.Function0;
import Bc.Function1;
import Bc.Function2;
import C0.F_2;
import app.widget.StateActions;
import java.util.ListIterator;
import mc.Unit;

/**
 * Emits a ToggleChip for each page, or restarts TabRow.
 */
public final class PagesListLambda implements Function2 {
    public final int mode;
    public final oc.b_2 pages;
    public final int selectedIndex;
    public final Function1 onPageClick;

    public PagesListLambda(oc.b_2 pages, int selectedIndex, Function1 onPageClick) {
        this.mode = 0;
        this.pages = pages;
        this.selectedIndex = selectedIndex;
        this.onPageClick = onPageClick;
    }

    /**
     * The key argument is not stored; this overload only sets mode 1.
     */
    public PagesListLambda(oc.b_2 pages, int selectedIndex, Function1 onPageClick, int key) {
        this.mode = 1;
        this.pages = pages;
        this.selectedIndex = selectedIndex;
        this.onPageClick = onPageClick;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        p0.m_2 comp = (p0.m_2) composer;
        int mode = this.mode;

        switch (mode) {
        case 0:
            int key = (int) changed;
            if (((p0.q_2) comp).P(key & 1, (key & 3) != 2)) {
                ListIterator iterator = this.pages.listIterator(0);
                int index = 0;
                while (((F_2) iterator).hasNext()) {
                    Object page = ((F_2) iterator).next();
                    int nextIndex = index + 1;
                    // index can go negative only by overflowing past Integer.MAX_VALUE; that
                    // branch calls g6.a_2.g0 and throws.
                    if (index < 0) {
                        g6.a_2.g0();
                        throw null;
                    }
                    
                    WidgetPageTab widgetPage = (WidgetPageTab) page;
                    int idx = index;
                    
                    E0.v_2 sizedMod = E0.a_2.d(E0.s_2.b, 1.1f);
                    // With selectedIndex 1, only the second page, idx 1, gets isSelected true.
                    boolean isSelected = this.selectedIndex == idx;
                    Function1 callback = this.onPageClick;

                    boolean changedItem = ((p0.q_2) comp).g(callback);
                    // The non-short-circuit |= makes comp.e(idx) run even when comp.g already
                    // returned true. A new StateActions is stored with k0 when either call reports
                    // true or the slot holds p0.l.a.
                    changedItem |= ((p0.q_2) comp).e(idx);
                    Object rememberedCallback = ((p0.q_2) comp).M();
                    if (changedItem || rememberedCallback == p0.l.a) {
                        rememberedCallback = new StateActions(idx, 1, callback);
                        ((p0.q_2) comp).k0(rememberedCallback);
                    }

                    x0.c_2 content = x0.d_2.d(
                            -1688220727, new PageItemLambda(this.selectedIndex, idx, widgetPage), (p0.q_2) comp);

                    WidgetTabsKt.ToggleChip(
                            isSelected, (Function0) rememberedCallback,
                            content, sizedMod, false, 0L, 0L, null,
                            (p0.q_2) comp, 0x6D80);
                    // Advanced after the chip, so each page's idx is its position counted from 0.
                    index = nextIndex;
                }
            } else {
                ((p0.q_2) comp).S();
            }
            return Unit.INSTANCE;
            
        default:
            changed.getClass();
            // Mode 1 only dereferences the changed value and uses p0.r_2.M(1) as the key.
            key = p0.r_2.M(1);
            WidgetTabsKt.TabRow(this.pages, this.selectedIndex, this.onPageClick, comp, key);
            return Unit.INSTANCE;
        }
    }
}
