/*
 * Supplies default values through invoke(), picking one branch by the classId given to the
 * constructor. Each branch returns a fixed value or builds a new object: flags, sizes, a
 * typography set, widget managers, serializers, or lookup tables over the analog dials and clock
 * backgrounds. An instance holds no state beyond classId, so non-constant results are rebuilt on
 * every call. For example, case 6 returns a different UUID each time and case 28 returns a new
 * double state. Any classId outside 0 to 28 reaches the default branch, which reports an error and
 * throws.
 */
package app.widget10;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import androidx.glance.appwidget.GlanceAppWidgetManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ProviderFactory implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed for the instance's lifetime, so one instance always answers with the same branch.
     */
    public final int classId;

    public ProviderFactory(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                androidx.compose.runtime.CompositionLocal compositionLocal = androidx.compose.material3.ColorSchemeKt.getLocalColorScheme();
                return Boolean.TRUE;
            case 1:
                return Float.valueOf(1.0f);
            case 2:
                androidx.compose.runtime.ProvidableCompositionLocal staticLocal = androidx.compose.material3.InteractiveComponentSizeKt.getLocalMinimumInteractiveComponentEnforcement();
                return Boolean.TRUE;
            case 3:
                // Cases 3 and 10 both build their result through dpOf, with 48 and 0.
                return ProviderFactoryCalls.dpOf(48);
            case 4:
                androidx.compose.runtime.CompositionLocal compositionLocal2 = androidx.compose.material3.MaterialThemeKt.getLocalUsingExpressiveTheme();
                return Boolean.FALSE;
            case 5:
                return androidx.compose.material3.DefaultSingleRowTopAppBarOverride.INSTANCE;
            case 6:
                // Each call yields a new random UUID, so two calls on the same instance never
                // share a value.
                return UUID.randomUUID();
            case 7:
                int flags = ContentProviders.defaultFlags;
                return Boolean.FALSE;
            case 8:
                return new DefaultProvidedValue();
            case 9:
                return new FallbackProvidedValue();
            case 10:
                return ProviderFactoryCalls.dpOf(0);
            case 11:
                return androidx.compose.ui.text.TextStyle.Companion.getDefault();
            case 12:
                androidx.compose.material3.TopAppBarDefaults appBarDefaults = androidx.compose.material3.TopAppBarDefaults.INSTANCE;
                // Case 12 is the canScroll default that ThemeDefaultsKt.rememberClickHandler
                // remembers, so that default always answers true.
                return Boolean.TRUE;
            case 13:
                androidx.compose.runtime.saveable.Saver saver = androidx.compose.material3.TopAppBarState.Companion.getSaver();
                return Boolean.TRUE;
            case 14:
                // The fifteen TypographyTokens styles fill the arguments in the order display,
                // headline, title, body and label, large to small. The same fifteen then fill the
                // remaining fifteen arguments in the same order.
                return new androidx.compose.material3.Typography(androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getDisplayLarge(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getDisplayMedium(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getDisplaySmall(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getHeadlineLarge(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getHeadlineMedium(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getHeadlineSmall(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getTitleLarge(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getTitleMedium(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getTitleSmall(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getBodyLarge(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getBodyMedium(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getBodySmall(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getLabelLarge(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getLabelMedium(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getLabelSmall(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getDisplayLarge(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getDisplayMedium(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getDisplaySmall(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getHeadlineLarge(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getHeadlineMedium(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getHeadlineSmall(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getTitleLarge(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getTitleMedium(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getTitleSmall(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getBodyLarge(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getBodyMedium(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getBodySmall(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getLabelLarge(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getLabelMedium(), androidx.compose.material3.tokens.TypographyTokens.INSTANCE.getLabelSmall());
            case 15:
                // Cases 15, 18 and 19 all return this same DefaultConfig.defaultLocation value.
                return app.launcher.widget.DefaultConfig.defaultLocation;
            case 16:
                app.widget12.RendererRegistry rendererRegistry = app.widget12.RendererRegistry.INSTANCE;
                Context appContext = app.widget12.RendererRegistry.getAppContext();
                // Cases 16 and 17 build their manager over whatever context
                // RendererRegistry.getAppContext returns at the moment of the call.
                return new GlanceAppWidgetManager(appContext);
            case 17:
                app.widget12.RendererRegistry rendererRegistry2 = app.widget12.RendererRegistry.INSTANCE;
                return AppWidgetManager.getInstance(app.widget12.RendererRegistry.getAppContext());
            case 18:
                return app.launcher.widget.DefaultConfig.defaultLocation;
            case 19:
                return app.launcher.widget.DefaultConfig.defaultLocation;
            case 20:
                // The serializer covers every DarkLight value in declaration order under the given
                // serial name.
                return kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.garrerex.widget.clock.material3.bean.DarkLight", clock.material3.bean.DarkLight.values());
            case 21:
                Iterable iterable = clock.material3.bean.M3AnalogDial.Companion.getDIALS();
                // The list is presized by collectionSizeOrDefault, which falls back to 10 when
                // DIALS has no known size. One M3AnalogDial is then built from each triple's first
                // element.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (kotlin.Triple dial : (Iterable<kotlin.Triple>) iterable) {
                    arrayList.add(new clock.material3.bean.M3AnalogDial((String) dial.getFirst()));
                }
                return arrayList;
            case 22:
                Iterable iterable2 = clock.material3.bean.M3AnalogDial.Companion.getDIALS();
                int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                // The capacity never goes below 16. For example, three dials give mapCapacity(3) =
                // 5, which is raised to 16.
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                for (kotlin.Triple dial : (Iterable<kotlin.Triple>) iterable2) {
                    // Keys are the triple's first element and values pair its second and third. A
                    // repeated key keeps the later pair but stays at its first insertion position.
                    linkedHashMap.put(dial.getFirst(), new kotlin.Pair(dial.getSecond(), dial.getThird()));
                }
                return linkedHashMap;
            case 23:
                return clock.material3.bean.DarkLight.Companion.serializer();
            case 24:
                // Fixed table from an id string to a pair of a resource id and a flag; the
                // LinkedHashMap keeps insertion order for callers that iterate.
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                linkedHashMap2.put("e89eee6d", new kotlin.Pair(Integer.valueOf(2131233246), Boolean.TRUE));
                linkedHashMap2.put("418f0c24", new kotlin.Pair(Integer.valueOf(2131233247), Boolean.TRUE));
                linkedHashMap2.put("bda5fa3a", new kotlin.Pair(Integer.valueOf(2131233248), Boolean.FALSE));
                linkedHashMap2.put("ff596ac5", new kotlin.Pair(Integer.valueOf(2131233249), Boolean.FALSE));
                linkedHashMap2.put("cef37d4a", new kotlin.Pair(Integer.valueOf(2131233253), Boolean.FALSE));
                linkedHashMap2.put("66c22dbe", new kotlin.Pair(Integer.valueOf(2131233251), Boolean.TRUE));
                linkedHashMap2.put("a85176b0", new kotlin.Pair(Integer.valueOf(2131233250), Boolean.FALSE));
                linkedHashMap2.put("43ee0afc", new kotlin.Pair(Integer.valueOf(2131233254), Boolean.FALSE));
                linkedHashMap2.put("43ee0afc", new kotlin.Pair(Integer.valueOf(2131233252), Boolean.FALSE));
                return linkedHashMap2;
            case 25:
                // getValue unwraps ENTRIES into a map, and one ClockBg is built per key in that
                // map's iteration order.
                Map backgrounds = (Map) clock.material3.bean.ClockBg.ENTRIES.getValue();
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
                // A new snapshot double state starting at 0.0 on every call, so callers must keep
                // the returned instance to share it.
                return androidx.compose.runtime.SnapshotDoubleStateKt.mutableDoubleStateOf(0.0d);
            default:
                androidx.compose.runtime.ComposerKt.composeRuntimeError("Unexpected call to default provider");
                throw new kotlin.KotlinNothingValueException();
        }
    }
}
