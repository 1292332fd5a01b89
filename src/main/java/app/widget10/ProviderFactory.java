package app.widget10;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import androidx.glance.appwidget.GlanceAppWidgetManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Each instance serves one fixed provider chosen by classId, and invoke builds or returns that
 * value again on every call.
 */
public final class ProviderFactory implements functions.ComposableFunction0 {
    public final int classId;

    public ProviderFactory(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 28 are handled. Any other id goes through the runtime error path and never
        // returns a value.
        switch (this.classId) {
            case 0:
                // Several cases read a static field into an unused local before returning a
                // constant. Reading a non-constant static field makes its class initialize before
                // the value is handed out.
                runtime.CompositionLocal compositionLocal = ColorSchemes.localColorScheme;
                return Boolean.TRUE;
            case 1:
                return Float.valueOf(1.0f);
            case 2:
                locals.StaticLocal staticLocal = TouchTargetLocals.enforcement;
                return Boolean.TRUE;
            case 3:
                return new unit.FloatComparison(48);
            case 4:
                runtime.CompositionLocal compositionLocal2 = ContentLocals.local;
                return Boolean.FALSE;
            case 5:
                return DefaultShapes.INSTANCE;
            case 6:
                // Each call yields a new random UUID rather than a shared one.
                return UUID.randomUUID();
            case 7:
                int flags = ContentProviders.defaultFlags;
                return Boolean.FALSE;
            case 8:
                return new DefaultProvidedValue();
            case 9:
                return new FallbackProvidedValue();
            case 10:
                return new unit.FloatComparison(0);
            case 11:
                return tokens.ProviderDefaults.DEFAULT;
            case 12:
                app.lambdas.Padding padding = ThemeDefaultsKt.zeroPadding;
                return Boolean.TRUE;
            case 13:
                state.StateSaver saver = BarScrollState.SAVER;
                return Boolean.TRUE;
            case 14:
                // The fifteen styles are passed twice in the same order, so both halves of the
                // scale start out identical.
                return new TypeScale(tokens.TextStyles.displayLarge, tokens.TextStyles.displayMedium, tokens.TextStyles.displaySmall, tokens.TextStyles.headlineLarge, tokens.TextStyles.headlineMedium, tokens.TextStyles.headlineSmall, tokens.TextStyles.titleLarge, tokens.TextStyles.titleMedium, tokens.TextStyles.titleSmall, tokens.TextStyles.bodyLarge, tokens.TextStyles.bodyMedium, tokens.TextStyles.bodySmall, tokens.TextStyles.labelLarge, tokens.TextStyles.labelMedium, tokens.TextStyles.labelSmall, tokens.TextStyles.displayLarge, tokens.TextStyles.displayMedium, tokens.TextStyles.displaySmall, tokens.TextStyles.headlineLarge, tokens.TextStyles.headlineMedium, tokens.TextStyles.headlineSmall, tokens.TextStyles.titleLarge, tokens.TextStyles.titleMedium, tokens.TextStyles.titleSmall, tokens.TextStyles.bodyLarge, tokens.TextStyles.bodyMedium, tokens.TextStyles.bodySmall, tokens.TextStyles.labelLarge, tokens.TextStyles.labelMedium, tokens.TextStyles.labelSmall);
            case 15:
                return app.launcher.widget.DefaultConfig.DEFAULT;
            case 16:
                app.widget12.RendererRegistry rendererRegistry = app.widget12.RendererRegistry.INSTANCE;
                Context appContext = app.widget12.RendererRegistry.getAppContext();
                // Both widget managers are built from the application context held by
                // RendererRegistry, not from a caller's context.
                return new GlanceAppWidgetManager(appContext);
            case 17:
                app.widget12.RendererRegistry rendererRegistry2 = app.widget12.RendererRegistry.INSTANCE;
                return AppWidgetManager.getInstance(app.widget12.RendererRegistry.getAppContext());
            case 18:
                return app.launcher.widget.DefaultConfig.DEFAULT;
            case 19:
                return app.launcher.widget.DefaultConfig.DEFAULT;
            case 20:
                return serialization.SerializationUtils.enumSerializer("com.garrerex.widget.clock.material3.bean.DarkLight", bean.DarkLight.values());
            case 21:
                Iterable iterable = clock.material3.bean.M3AnalogDial.DIALS;
                // The capacity hint is the size of DIALS when it is a collection, otherwise 10.
                ArrayList arrayList = new ArrayList(collections.CollectionUtil.collectionSizeOrDefault(iterable, 10));
                for (core.ValueTriple dial : (Iterable<core.ValueTriple>) iterable) {
                    arrayList.add(new clock.material3.bean.M3AnalogDial((String) dial.first));
                }
                return arrayList;
            case 22:
                Iterable iterable2 = clock.material3.bean.M3AnalogDial.DIALS;
                // The capacity comes from mapCapacity, and any result below 16 is raised to 16.
                int capacity = collections.MapCapacity.mapCapacity(collections.CollectionUtil.collectionSizeOrDefault(iterable2, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                // LinkedHashMap keeps DIALS order. A repeated key keeps its first position but
                // takes the last value put.
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                for (core.ValueTriple dial : (Iterable<core.ValueTriple>) iterable2) {
                    linkedHashMap.put(dial.first, new core.ResourceEntry(dial.second, dial.third));
                }
                return linkedHashMap;
            case 23:
                return bean.DarkLight.Companion.serializer();
            case 24:
                // Each key maps to a resource id and a flag, and iteration follows insertion
                // order.
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                linkedHashMap2.put("e89eee6d", new core.ResourceEntry(Integer.valueOf(2131233246), Boolean.TRUE));
                linkedHashMap2.put("418f0c24", new core.ResourceEntry(Integer.valueOf(2131233247), Boolean.TRUE));
                linkedHashMap2.put("bda5fa3a", new core.ResourceEntry(Integer.valueOf(2131233248), Boolean.FALSE));
                linkedHashMap2.put("ff596ac5", new core.ResourceEntry(Integer.valueOf(2131233249), Boolean.FALSE));
                linkedHashMap2.put("cef37d4a", new core.ResourceEntry(Integer.valueOf(2131233253), Boolean.FALSE));
                linkedHashMap2.put("66c22dbe", new core.ResourceEntry(Integer.valueOf(2131233251), Boolean.TRUE));
                linkedHashMap2.put("a85176b0", new core.ResourceEntry(Integer.valueOf(2131233250), Boolean.FALSE));
                linkedHashMap2.put("43ee0afc", new core.ResourceEntry(Integer.valueOf(2131233254), Boolean.FALSE));
                linkedHashMap2.put("43ee0afc", new core.ResourceEntry(Integer.valueOf(2131233252), Boolean.FALSE));
                return linkedHashMap2;
            case 25:
                Map backgrounds = (Map) clock.material3.bean.ClockBg.ENTRIES.getValue();
                // One ClockBg is made per key of ENTRIES, in the map's iteration order. The map
                // values are not used.
                ArrayList arrayList2 = new ArrayList(backgrounds.size());
                for (Map.Entry entry : (Set<Map.Entry>) backgrounds.entrySet()) {
                    arrayList2.add(new clock.material3.bean.ClockBg((String) entry.getKey()));
                }
                return arrayList2;
            case 26:
                return Boolean.FALSE;
            case 27:
                app.ui6.Material3ClockDetail material3ClockDetail = app.ui6.Material3ClockDetail.DEFAULT;
                return Boolean.TRUE;
            case 28:
                // Each call returns a fresh state starting at 0.0.
                return new runtime.DoubleValueState(0.0d);
            default:
                runtime.ComposeErrors.runtimeError("Unexpected call to default provider");
                throw new errors.NothingValueException();
        }
    }
}
