/*
 * Finds, in a list of launcher widgets, the first one whose app widget id equals targetId and
 * writes that widget's key into selectedState. With no match, the state keeps its old value.
 * invoke builds a fresh instance through create, which carries over targetId and selectedState and
 * stores the list. It then runs invokeSuspend on that instance directly, so the search finishes
 * before invoke returns Unit.
 */
package app.presets;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import app.launcher.widget.LauncherWidget;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SelectItemSuspend extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final MutableState selectedState;
    public final int targetId;
    public Object sourceItems;

    public SelectItemSuspend(int i, MutableState mutableState, Continuation continuation)
    {
        super(2, continuation);
        this.targetId = i;
        this.selectedState = mutableState;
    }

    @Override
    public final Continuation create(Object items, Continuation continuation)
    {
        SelectItemSuspend copy = new SelectItemSuspend(targetId, selectedState, continuation);
        copy.sourceItems = items;
        return copy;
    }

    @Override
    public final Object invoke(Object items, Object continuation)
    {
        // Arguments that are not a List or a Continuation fail here with ClassCastException,
        // before any search runs.
        SelectItemSuspend lambda = (SelectItemSuspend) create((List) items, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        Object selected;

        List items = (List) this.sourceItems;
        Object object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        Iterator iterator1 = items.iterator();
        while (true)
        {
            if (!iterator1.hasNext())
            {
                selected = null;
                break;
            }
            selected = iterator1.next();
            // Each element is cast, so an element that is not a LauncherWidget throws. The first
            // match ends the loop, so with ids [3, 7, 7] and targetId 7 the second element is
            // chosen.
            if (((LauncherWidget) selected).getAppWidgetId() == this.targetId)
            {
                break;
            }
        }
        LauncherWidget selectedItem = (LauncherWidget) selected;
        if (selectedItem != null)
        {
            this.selectedState.setValue(selectedItem.getWidgetKey());
        }
        return Unit.INSTANCE;
    }
}
