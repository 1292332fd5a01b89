package app.presets;

import Bc.n_2;

import U4.g_2;

import app.launcher.widget.LauncherWidget;

import java.util.Iterator;
import java.util.List;

import mc.B_2;

import p0.Y_2;

import qc.c_2;

import rc.a_2;

import sc.i_2;

public final class SelectItemSuspend extends i_2 implements n_2
{
    public final Y_2 selectedState;
    public final int targetId;
    public Object sourceItems;

    public SelectItemSuspend(int i, Y_2 mutableState, c_2 continuation)
    {
        super(2, continuation);
        this.targetId = i;
        this.selectedState = mutableState;
    }

    @Override
    public final c_2 create(Object items, c_2 continuation)
    {
        SelectItemSuspend copy = new SelectItemSuspend(targetId, selectedState, continuation);
        copy.sourceItems = items;
        return copy;
    }

    /**
     * Each call builds a fresh copy holding its own list, runs its body without suspending, and
     * returns unit.
     */
    @Override
    public final Object invoke(Object items, Object continuation)
    {
        SelectItemSuspend lambda = (SelectItemSuspend) create((List) items, (c_2) continuation);
        B_2 unit = B_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        Object selected;

        List items = (List) this.sourceItems;
        Object object = a_2.COROUTINE_SUSPENDED;
        g_2.I(result);
        Iterator iterator1 = items.iterator();
        // The first widget whose appWidgetId equals targetId wins. Later duplicates are ignored,
        // and an empty list yields null.
        while (true)
        {
            if (!iterator1.hasNext())
            {
                selected = null;
                break;
            }
            selected = iterator1.next();
            if (((LauncherWidget) selected).appWidgetId == this.targetId)
            {
                break;
            }
        }
        LauncherWidget selectedItem = (LauncherWidget) selected;
        // With no match, the selected state keeps its old value rather than being cleared.
        if (selectedItem != null)
        {
            this.selectedState.setValue(selectedItem.widgetKey);
        }
        return B_2.a;
    }
}
