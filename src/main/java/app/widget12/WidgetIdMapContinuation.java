/*
 * Takes a list of LauncherWidget objects and hands them to WidgetManager.widgetStates as a map
 * from widget id to widget. invoke creates a copy holding the list and runs it immediately,
 * returning Unit.
 */
package app.widget12;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.J_2;

import collections.CollectionUtil;
import collections.MapCapacity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.launcher.widget.LauncherWidget;
import app.ui.helpers.UiSupportKt;

public final class WidgetIdMapContinuation extends ContinuationImpl implements Function2 {
    public Object result;

    public WidgetIdMapContinuation(int arity, Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        WidgetIdMapContinuation copy = new WidgetIdMapContinuation(2, continuation);
        copy.result = object;
        return copy;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        WidgetIdMapContinuation copy = (WidgetIdMapContinuation) create((List) object, (Continuation) object1);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // result holds the list given to create, not a resume value.
        Iterable widgets = (List) this.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiSupportKt.throwIfFailure(object);
        J_2 states = WidgetManager.widgetStates;
        int capacity = MapCapacity.mapCapacity(CollectionUtil.collectionSizeOrDefault(widgets, 10));
        // Capacity never drops below 16, whatever mapCapacity returns for a short list.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        // LinkedHashMap keeps list order: with ids 3, 7, 3 the map holds keys 3 then 7, and key 3
        // maps to the last widget with that id.
        Map map = new LinkedHashMap<>(initialCapacity);
        for (Object widget : widgets) {
            int widgetId = ((LauncherWidget) widget).id;
            map.put(new Integer(widgetId), widget);
        }
        states.f(map);
        return Unit.INSTANCE;
    }
}
