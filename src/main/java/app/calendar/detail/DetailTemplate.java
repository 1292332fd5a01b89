package app.calendar.detail;

import app.compose.content.EditorLambda;
import app.compose.draw.EditorActionLambda;
import app.presets.BaseWidgetEditor;
import app.theme.StateSupplier;
import app.theme2.StateActionLambda;
import app.ui5.SlotStyles;
import app.ui5.UiHelpersKt;
import app.widget.EditorScreenKt;
import app.widget2.ScreenLambda;
import app.widget7.WidgetData;

import calendar.palette.CalendarPalette;
import calendar.palette.SimpleCalendarData;

import p0.Composer;
import p0.ComposerImpl;
import p0.MutableState;
import p0.RecomposeScopeImpl;

/**
 * Editor base. Content builds a SimpleCalendarData once, seeds three saved states from it and
 * hands them to WidgetEditorPage. The five providers are only stored here.
 */
public abstract class DetailTemplate extends BaseWidgetEditor {
    public final Bc.Function0 iconProvider;
    public final Bc.Function0 titleProvider;

    public final Bc.Function0 subtitleProvider;
    public final Bc.Function0 bodyProvider;
    public final Bc.Function0 footerProvider;

    public DetailTemplate(String label, Bc.Function1 content,
                               Bc.Function0 titleProvider,
                               Bc.Function0 subtitleProvider,
                               Bc.Function0 bodyProvider,
                               Bc.Function0 footerProvider,
                               Bc.Function0 iconProvider) {
        super(label, content, PaletteScreen.paletteTitleSlot);
        this.titleProvider = titleProvider;
        this.subtitleProvider = subtitleProvider;
        this.bodyProvider = bodyProvider;
        this.footerProvider = footerProvider;
        this.iconProvider = iconProvider;
    }

    @Override
    public final void Content(Composer composer, int $changed) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.b0(-1324311193);
        int $dirty;
        // If neither bit 2 nor bit 4 of $changed is set, the receiver is checked. Bit 8 selects
        // g(this) or i(this), and the result adds 4 or 2 to $dirty.
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? $composer.g(this) : $composer.i(this)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if ($composer.P($dirty & 1, ($dirty & 3) != 2)) {
            final WidgetData data = (WidgetData) $composer.k(SlotStyles.dimenMedium);
            Object freeze = $composer.M();
            p0.e_2 emptyMarker = p0.l.a;
            // This runs only while the slot holds the marker p0.l.a. Non-null widget data is cast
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
                    CalendarPalette palette = android.support.v4.media.session.b_2.x(1.0, 0, 0, "ac9f5597");
                    fromData = new SimpleCalendarData(false, palette);
                }
                freeze = fromData;
                $composer.k0(freeze);
            }
            // blob is stored once. Later recompositions keep it even if the widget data changes.
            final SimpleCalendarData blob = (SimpleCalendarData) freeze;
            j6.a_2 titleSaver = UiHelpersKt.createStateSaver();
            Object titleInit = $composer.M();
            if (titleInit == emptyMarker) {
                // Each ValueProvider is built only while its slot is empty. Switch 0 seeds the
                // flip flag, 1 the palette and 2 a PaletteMode.
                titleInit = new ValueProvider(blob, 0);
                $composer.k0(titleInit);
            }
            final MutableState titleState = (MutableState) B0.n_2.d(new Object[0], titleSaver, (Bc.Function0) titleInit, $composer, 384);
            j6.a_2 subtitleSaver = UiHelpersKt.createStateSaver();
            Object subtitleInit = $composer.M();
            if (subtitleInit == emptyMarker) {
                subtitleInit = new ValueProvider(blob, 1);
                $composer.k0(subtitleInit);
            }
            final MutableState subtitleState = (MutableState) B0.n_2.d(new Object[0], subtitleSaver, (Bc.Function0) subtitleInit, $composer, 384);
            j6.a_2 stateSaver = UiHelpersKt.createStateSaver();
            Object stateInit = $composer.M();
            if (stateInit == emptyMarker) {
                stateInit = new ValueProvider(blob, 2);
                $composer.k0(stateInit);
            }
            final MutableState state = (MutableState) B0.n_2.d(new Object[0], stateSaver, (Bc.Function0) stateInit, $composer, 384);
            Object freeze2 = $composer.M();
            if (freeze2 == emptyMarker) {
                // Derived from the title and subtitle states only, and built once.
                freeze2 = p0.r_2.t(new StateSupplier(titleState, subtitleState, 2));
                $composer.k0(freeze2);
            }
            final p0.d1_2 staticState = (p0.d1_2) freeze2;
            boolean shouldRecreate = $composer.g(state);
            Object freeze3 = $composer.M();
            // Rebuilt when g(state) is true or the slot is empty, so the lambda never holds a
            // stale state object.
            if (shouldRecreate || freeze3 == emptyMarker) {
                freeze3 = new StateActionLambda(staticState, state, 2);
                $composer.k0(freeze3);
            }
            Bc.Function0 iconProviderFn0 = (Bc.Function0) freeze3;
            int thisFlags = $dirty & 14;
            // openDetail is 1 when the receiver bits (mask 14) equal 4, or when bit 8 is set and
            // i(this) is true. Either case rebuilds EditorActionLambda(this, 27).
            int openDetail = thisFlags != 4 && (($dirty & 8) == 0 || !$composer.i(this)) ? 0 : 1;
            Object freeze4 = $composer.M();
            if (openDetail != 0 || freeze4 == emptyMarker) {
                freeze4 = new EditorActionLambda(this, 27);
                $composer.k0(freeze4);
            }
            // thisFlags carries $dirty's receiver bits into the low bits of the flags. For
            // example, 4 gives 0xc0c.
            EditorScreenKt.WidgetEditorPage(this, iconProviderFn0, (Bc.Function0) freeze4,
                    x0.d_2.d(787013780, new EditorLambda(subtitleState, titleState, this, staticState, blob, state), $composer), $composer, 0xc08 | thisFlags);
        } else {
            $composer.S();
        }
        RecomposeScopeImpl value = $composer.s();
        if (value != null) {
            // Holds the incoming $changed, not $dirty.
            value.d = new ScreenLambda(this, $changed, 11);
        }
    }
}
