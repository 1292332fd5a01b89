/*
 * An abstract widget editor for a calendar detail page. It keeps five provider functions for the
 * slots, and its Content turns the current widget data into saveable editor state passed to
 * WidgetEditorPage. On first composition it snapshots the widget data, or a default, as
 * SimpleCalendarData. From that snapshot it creates three saveable states (a flip flag, a palette
 * and a palette mode) and a derived state over the first two. Callbacks and the page lambda are
 * remembered and rebuilt only when their inputs change. The sequence of remember calls must be the
 * same on every pass.
 */
package app.calendar.detail;

import app.compose.draw.EditorActionLambda;
import app.presets.BaseWidgetEditor;
import app.theme.StateSupplier;
import app.theme2.StateActionLambda;
import app.ui.state.SavedStateKt;
import app.widget.EditorScreenKt;
import app.widget.WidgetLocalsKt;
import app.widget7.WidgetData;

import calendar.palette.CalendarPalette;
import calendar.palette.CalendarPaletteFactoryKt;
import calendar.palette.SimpleCalendarData;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;

public abstract class DetailTemplate extends BaseWidgetEditor {
    public final kotlin.jvm.functions.Function0 iconProvider;
    public final kotlin.jvm.functions.Function0 titleProvider;

    public final kotlin.jvm.functions.Function0 subtitleProvider;
    public final kotlin.jvm.functions.Function0 bodyProvider;
    public final kotlin.jvm.functions.Function0 footerProvider;

    public DetailTemplate(String label, kotlin.jvm.functions.Function1 content,
                               kotlin.jvm.functions.Function0 titleProvider,
                               kotlin.jvm.functions.Function0 subtitleProvider,
                               kotlin.jvm.functions.Function0 bodyProvider,
                               kotlin.jvm.functions.Function0 footerProvider,
                               kotlin.jvm.functions.Function0 iconProvider) {
        // The superclass receives only the label, the content and PaletteScreen.paletteTitleSlot.
        // The five providers are held only in this class.
        super(label, content, PaletteScreen.paletteTitleSlot);
        this.titleProvider = titleProvider;
        this.subtitleProvider = subtitleProvider;
        this.bodyProvider = bodyProvider;
        this.footerProvider = footerProvider;
        this.iconProvider = iconProvider;
    }

    /**
     * The detail's calendar settings that the calendar details' providers (launcher/providers
     * SwitchSupplier 16, 17, 19, 20, 25, 26) read (declared nowhere): a group padding of 1, the
     * week from Sunday, a day cell scale of 1 and no lunar dates. Guesses.
     */
    public final boolean isShowLunar = false;

    public final float groupCellPadding() {
        return 1.0f;
    }

    public final int firstDayOfWeek() {
        // java.util.Calendar.SUNDAY is the constant 1.
        return java.util.Calendar.SUNDAY;
    }

    public final float dayCellPounds() {
        return 1.0f;
    }

    @Override
    public final void Content(Composer composer, int $changed) {
        Composer $composer = composer;
        // This key opens a restart group that must be closed by the endRestartGroup call at the
        // end of the method, on both the run and skip paths.
        $composer.startRestartGroup(-1324311193);
        int $dirty;
        // When the caller gave no information about this, the composer compares it. Bit 8 selects
        // changedInstance over changed, and the result is 4 if this changed or 2 if not. For
        // example, $changed 0 with an unchanged receiver gives $dirty 2, so the body may be
        // skipped.
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? $composer.changed(this) : $composer.changedInstance(this)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // The value of LocalWidgetData may be null; that case is handled below.
            final WidgetData data = (WidgetData) $composer.consume(WidgetLocalsKt.getLocalWidgetData());
            Object freeze = $composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            // This runs only while the slot holds the empty marker. Non-null widget data is cast
            // to SimpleCalendarData, so any other WidgetData type throws. Null data falls back to
            // an unflipped default palette.
            if (freeze == emptyMarker) {
                SimpleCalendarData fromData;
                if (data != null) {
                    fromData = (SimpleCalendarData) data;
                } else {
                    fromData = null;
                }
                if (fromData == null) {
                    CalendarPalette palette = CalendarPaletteFactoryKt.calendarPalette(1.0, 0, 0, "ac9f5597");
                    fromData = new SimpleCalendarData(false, palette);
                }
                freeze = fromData;
                $composer.updateRememberedValue(freeze);
            }
            // From the second composition on, the slot is no longer empty, so blob stays fixed.
            // Later changes to LocalWidgetData are not read back into it.
            final SimpleCalendarData blob = (SimpleCalendarData) freeze;
            Saver titleSaver = SavedStateKt.savedStateSaver();
            Object titleInit = $composer.rememberedValue();
            if (titleInit == emptyMarker) {
                titleInit = new ValueProvider(blob, 0);
                $composer.updateRememberedValue(titleInit);
            }
            // Each init function is remembered before use, so rememberSaveable receives the same
            // instance on every pass. The state survives recreation through savedStateSaver.
            // titleState holds the data's flip Boolean.
            final MutableState titleState = (MutableState) RememberSaveableKt.<Object>rememberSaveable(new Object[0], (Saver<Object, ?>) titleSaver, (kotlin.jvm.functions.Function0<Object>) titleInit, $composer, 384);
            Saver subtitleSaver = SavedStateKt.savedStateSaver();
            Object subtitleInit = $composer.rememberedValue();
            if (subtitleInit == emptyMarker) {
                subtitleInit = new ValueProvider(blob, 1);
                $composer.updateRememberedValue(subtitleInit);
            }
            // subtitleState holds the data's CalendarPalette.
            final MutableState subtitleState = (MutableState) RememberSaveableKt.<Object>rememberSaveable(new Object[0], (Saver<Object, ?>) subtitleSaver, (kotlin.jvm.functions.Function0<Object>) subtitleInit, $composer, 384);
            Saver stateSaver = SavedStateKt.savedStateSaver();
            Object stateInit = $composer.rememberedValue();
            if (stateInit == emptyMarker) {
                stateInit = new ValueProvider(blob, 2);
                $composer.updateRememberedValue(stateInit);
            }
            // state holds a PaletteMode built from the palette's mode.
            final MutableState state = (MutableState) RememberSaveableKt.<Object>rememberSaveable(new Object[0], (Saver<Object, ?>) stateSaver, (kotlin.jvm.functions.Function0<Object>) stateInit, $composer, 384);
            Object freeze2 = $composer.rememberedValue();
            if (freeze2 == emptyMarker) {
                // The derived state is created once. It recomputes by itself when titleState or
                // subtitleState change, so it never needs to be rebuilt here.
                freeze2 = SnapshotStateKt.derivedStateOf(new StateSupplier(titleState, subtitleState, 2));
                $composer.updateRememberedValue(freeze2);
            }
            final State staticState = (State) freeze2;
            // The lambda is rebuilt only when the composer reports a different state object.
            // Changes to the value inside state do not cause a rebuild.
            boolean shouldRecreate = $composer.changed(state);
            Object freeze3 = $composer.rememberedValue();
            if (shouldRecreate || freeze3 == emptyMarker) {
                freeze3 = new StateActionLambda(staticState, state, 2);
                $composer.updateRememberedValue(freeze3);
            }
            kotlin.jvm.functions.Function0 iconProviderFn0 = (kotlin.jvm.functions.Function0) freeze3;
            int thisFlags = $dirty & 14;
            // openDetail is 1 when the receiver bits equal 4, meaning this is known to have
            // changed. It is also 1 when bit 8 is set and changedInstance reports a change. For
            // example, thisFlags 2 with bit 8 clear gives 0, so the stored EditorActionLambda is
            // reused.
            int openDetail = thisFlags != 4 && (($dirty & 8) == 0 || !$composer.changedInstance(this)) ? 0 : 1;
            Object freeze4 = $composer.rememberedValue();
            if (openDetail != 0 || freeze4 == emptyMarker) {
                freeze4 = new EditorActionLambda(this, 27);
                $composer.updateRememberedValue(freeze4);
            }
            // thisFlags carries $dirty's receiver bits into the low bits of the flags. For
            // example, 4 gives 0xc0c.
            // the page's slots: app/compose/content EditorLambda's detail kind (2), as DetailPageContent
            EditorScreenKt.WidgetEditorPage(this, iconProviderFn0, (kotlin.jvm.functions.Function0) freeze4,
                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(787013780, true, new DetailPageContent(subtitleState, titleState, this, staticState, blob, state), $composer, 54), $composer, 0xc08 | thisFlags);
        } else {
            $composer.skipToGroupEnd();
        }
        // The restart lambda ORs in 1 to set bit 0. Bit 0 is passed as the second argument to
        // shouldExecute, so a restart runs the body instead of skipping it.
        ScopeUpdateScope value = $composer.endRestartGroup();
        if (value != null) {
            // Holds the incoming $changed, not $dirty: app/widget2 ScreenLambda's kind 11 (out, merged with 26 kinds over
            // the player, clock and device-info editors)
            value.updateScope((c, i) -> { Content(c, RecomposeScopeImplKt.updateChangedFlags($changed | 1)); return kotlin.Unit.INSTANCE; });
        }
    }
}
