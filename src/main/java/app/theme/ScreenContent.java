/*
 * A Compose function object whose behavior is fixed by kind when it is constructed, and which
 * callers invoke with a Composer and an Integer of change flags. With kind 0 it draws an editor
 * body: a name field bound to one state, then two boxed rows of horizontal lists, one of colors
 * and one of the ColorPalettes presets. Each row gets a selector lambda that is cached in the
 * composer and rebuilt only when its inputs change. With kind 1 it calls CardKt.c again with the
 * card arguments it was built with.
 */
package app.theme;

import A.BorderStroke;
import A.L_2;
import G.BoxKt;
import G.PaddingKt;
import G.SizeKt;
import L0.Color;
import L0.ColorKt;
import L0.Shape;
import app.widget7.WidgetContentDefinition;
import c1.MeasurePolicy;
import app.widget10.CardColors;
import app.widget10.CardElevation;
import app.widget10.CardKt;
import p0.Composer;
import p0.ComposerImpl;
import p0.MutableState;
import p0.State;
import Bc.Function1;
import Bc.Function2;
import app.animation.ValueSetterLambda;
import E0.Modifier;
import mc.Unit;
import app.editor2.EditorDefaults;
import app.ui.badge.LazyItems;
import app.widget14.AppPickerUi;

import java.util.ArrayList;
import java.util.List;

/**
 * Both kinds share these fields but store different types in them, so each field must be cast
 * according to kind before use; the two constructors give the mapping.
 */
public final class ScreenContent implements Function2 {
    // 0: editor screen body, 1: card wrapper
    public final int kind;
    /**
     * Kind 0 stores a State that is handed to the palette selector; kind 1 stores the card's
     * composable body.
     */
    public final Object content;
    public final Object editorLauncher;
    public final Object isBusy;
    public final Object launcher;
    public final Object styleDefinition;
    public final Object togglePreviewMode;
    /**
     * Kind 0 passes this to the palette selector and also uses it as a cache key. Kind 1 uses it
     * as change flags and forces bit 0 on before handing them to CardKt.c.
     */
    public final int value;
    /**
     * Kind 0 passes this to the palette selector but does not compare it when deciding whether to
     * rebuild that selector. Kind 1 passes it as the last argument to CardKt.c.
     */
    public final int value2;

    /**
     * Sets kind 0. The four MutableStates hold, in order, the name text, the selected color as an
     * Int, a state handed to the color selector, and the selected ScreenPalette.
     */
    public ScreenContent(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i, WidgetContentDefinition widgetContentDefinition, int i2, State state) {
        this.kind = 0;
        this.isBusy = mutableState;
        this.launcher = mutableState2;
        this.editorLauncher = mutableState3;
        this.togglePreviewMode = mutableState4;
        this.value = i;
        this.styleDefinition = widgetContentDefinition;
        this.value2 = i2;
        this.content = state;
    }

    /**
     * Sets kind 1 and stores every argument for a later call to CardKt.c.
     */
    public ScreenContent(Modifier modifier, Shape shape, CardColors cardColors, CardElevation cardElevation, BorderStroke borderStroke, x0.c_2 composableLambda, int i, int i2) {
        this.kind = 1;
        this.isBusy = modifier;
        this.launcher = shape;
        this.editorLauncher = cardColors;
        this.togglePreviewMode = cardElevation;
        this.styleDefinition = borderStroke;
        this.content = composableLambda;
        this.value = i;
        this.value2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object obj3 = this.content;
        Object obj4 = this.launcher;
        Object obj5 = this.isBusy;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // changed is false only when the low two flag bits equal 2. Together with bit 0 it
                // lets composer2.P decide whether this body runs or is skipped.
                boolean changed = (intValue & 3) != 2;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.P(intValue & 1, changed)) {
                    MutableState mutableState = (MutableState) obj5;
                    String str = (String) mutableState.getValue();
                    // The setter lambda is read back from the composer and rebuilt only when the
                    // slot holds the empty marker or the name state reports a change, so
                    // recompositions reuse one instance.
                    boolean textChanged = composer2.g(mutableState);
                    Object nameSetter = composer2.M();
                    p0.e_2 emptyMarker = p0.l.a;
                    if (textChanged || nameSetter == emptyMarker) {
                        nameSetter = new ValueSetterLambda(mutableState, 2);
                        composer2.k0(nameSetter);
                    }
                    AppPickerUi.AppNameField(str, (Function1) nameSetter, composer2, 0);
                    E0.s_2 modifierCompanion = E0.s_2.b;
                    // Both rows fill the full width, and every padding value given to the first
                    // row is 0.
                    Modifier fullWidth = SizeKt.c(modifierCompanion, 1.0f);
                    float f = 0;
                    Modifier colorRowModifier = SizeKt.s(PaddingKt.E(fullWidth, 0, f, f, f), null, 3);
                    E0.k_2 alignment = E0.c_2.A;
                    MeasurePolicy measurePolicy = BoxKt.d(alignment, false);
                    int i2 = Long.hashCode(composer2.T);
                    p0.n0_2 localMap = composer2.m();
                    Modifier resolvedModifier = E0.a_2.c(colorRowModifier, composer2);
                    e1.i_2.v.getClass();
                    e1.g_2 nodeFactory = e1.h_2.b;
                    composer2.d0();
                    if (composer2.S) {
                        composer2.l(nodeFactory);
                    } else {
                        composer2.n0();
                    }
                    p0.r_2.J(e1.h_2.g, measurePolicy, composer2);
                    p0.r_2.J(e1.h_2.f, localMap, composer2);
                    p0.r_2.y(composer2, Integer.valueOf(i2), e1.h_2.j);
                    p0.r_2.F(composer2, e1.h_2.k);
                    p0.r_2.J(e1.h_2.d, resolvedModifier, composer2);
                    // colorOptions is built only while the slot holds the empty marker, and no
                    // state is compared, so it is computed once for the life of this slot.
                    Object colorOptions = composer2.M();
                    if (!(colorOptions != emptyMarker)) {
                        // A one-element list holding Color.l is passed together with
                        // EditorDefaults.colors to nc.p_2.f1 to form the options.
                        List values = g6.a_2.G(new Color(Color.l));
                        colorOptions = nc.p_2.f1(EditorDefaults.colors, values);
                        composer2.k0(colorOptions);
                    }
                    List list = (List) colorOptions;
                    MutableState mutableState2 = (MutableState) obj4;
                    // The selected color is kept in state as an Int and turned into a Color here
                    // so that it can be passed to the list as its current item.
                    long colorValue = ColorKt.c(((Number) mutableState2.getValue()).intValue());
                    Color color = new Color(colorValue);
                    // The non-short-circuit | calls composer2.g on both states on every pass, so
                    // the composer checks its inputs in the same order each time.
                    boolean colorChanged = composer2.g(mutableState2) | composer2.g((MutableState) this.editorLauncher);
                    Object colorSelector = composer2.M();
                    if (colorChanged || colorSelector == emptyMarker) {
                        colorSelector = new SelectorLambda(mutableState2, (MutableState) this.editorLauncher, 0);
                        composer2.k0(colorSelector);
                    }
                    LazyItems.HorizontalDataList(list, color, null, (Function1) colorSelector, composer2, 0);
                    // Ends the color row's box. The palette row then repeats the same node set-up
                    // steps for its own box.
                    composer2.q(true);
                    // This is the same full-width box as the color row, except that the last
                    // padding argument is 10 instead of 0.
                    Modifier paletteRowModifier = SizeKt.s(PaddingKt.E(SizeKt.c(modifierCompanion, 1.0f), 0, f, f, 10), null, 3);
                    MeasurePolicy measurePolicy2 = BoxKt.d(alignment, false);
                    int i3 = Long.hashCode(composer2.T);
                    p0.n0_2 localMap2 = composer2.m();
                    Modifier resolvedModifier2 = E0.a_2.c(paletteRowModifier, composer2);
                    composer2.d0();
                    if (composer2.S) {
                        composer2.l(nodeFactory);
                    } else {
                        composer2.n0();
                    }
                    p0.r_2.J(e1.h_2.g, measurePolicy2, composer2);
                    p0.r_2.J(e1.h_2.f, localMap2, composer2);
                    L_2.v(i3, composer2, e1.h_2.j, composer2, e1.h_2.k);
                    p0.r_2.J(e1.h_2.d, resolvedModifier2, composer2);
                    ArrayList arrayList = ColorPalettes.colorPalettes;
                    MutableState mutableState3 = (MutableState) this.togglePreviewMode;
                    ScreenPalette screenPalette = (ScreenPalette) mutableState3.getValue();
                    // The palette selector is rebuilt when the palette state, value or the style
                    // definition changes. value2 and content are captured in it but not compared.
                    boolean paletteChanged = composer2.g(mutableState3) | composer2.e(this.value);
                    WidgetContentDefinition widgetContentDefinition = (WidgetContentDefinition) this.styleDefinition;
                    boolean inputsChanged = paletteChanged | composer2.i(widgetContentDefinition);
                    Object paletteSelector = composer2.M();
                    if (inputsChanged || paletteSelector == emptyMarker) {
                        paletteSelector = new LazySelectLambda(mutableState3, this.value, widgetContentDefinition, this.value2, (State) this.content, 0);
                        composer2.k0(paletteSelector);
                    }
                    // The list gets all twelve presets and the palette currently held in state.
                    LazyItems.HorizontalDataList(arrayList, screenPalette, null, (Function1) paletteSelector, composer2, 0);
                    composer2.q(true);
                } else {
                    // Taken when composer2.P returns false: the body is not run, and unit is still
                    // returned.
                    composer2.S();
                }
                return unit;
            default:
                Composer cardComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                // For example, a stored value of 0 becomes 1 before p0.r_2.M, so bit 0 is always
                // set in what it receives.
                int changedFlags = p0.r_2.M(this.value | 1);
                CardKt.c((Modifier) obj5, (Shape) obj4, (CardColors) this.editorLauncher, (CardElevation) this.togglePreviewMode, (BorderStroke) this.styleDefinition, (x0.c_2) obj3, cardComposer, changedFlags, this.value2);
                return unit;
        }
    }
}
