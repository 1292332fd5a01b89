/*
 * Lists nine AppWidget provider classes in a fixed order, in which 2x2 comes before 2x1.
 */
package app.widget12;

import com.garrerex.appwidget.AppWidget1x2;
import com.garrerex.appwidget.AppWidget1x3;
import com.garrerex.appwidget.AppWidget2x1;
import com.garrerex.appwidget.AppWidget2x2;
import com.garrerex.appwidget.AppWidget2x3;
import com.garrerex.appwidget.AppWidget2x4;
import com.garrerex.appwidget.AppWidget3x1;
import com.garrerex.appwidget.AppWidget4x2;
import com.garrerex.appwidget.AppWidget4x4;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public abstract class WidgetProviders {
    /**
     * This is a shared, mutable ArrayList, so any change made through PROVIDERS is seen by every
     * reader.
     */
    public static final ArrayList<Class<?>> PROVIDERS = CollectionsKt.arrayListOf(new Class<?>[]{
            AppWidget1x2.class,
            AppWidget1x3.class,
            AppWidget2x2.class,
            AppWidget2x1.class,
            AppWidget2x3.class,
            AppWidget2x4.class,
            AppWidget3x1.class,
            AppWidget4x2.class,
            AppWidget4x4.class});
}
