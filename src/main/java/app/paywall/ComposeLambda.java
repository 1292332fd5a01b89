/*
 * One Compose lambda class serving several composables: type picks which call invoke makes, and
 * the five object slots plus intParam carry that call's arguments. Each constructor writes its
 * arguments into the slots that the matching case later casts back, so a slot holding the wrong
 * class makes invoke throw ClassCastException. Most cases require the flags argument to be an
 * Integer, derive changed flags from intParam through p0.r_2.M and forward everything with the
 * composer. Type 3 instead decides from the incoming flags whether to run its body, and wraps
 * widget content in five provided values.
 */
package app.paywall;

import G.E0_2;
import G.W_2;

import H5.G_2;

import clock.material3.bean.DarkLight;
import clock.material3.bean.Palette;

import app.billing.PurchaseViewModel;

import click.ClickAction;

import app.ui6.ClockThemeComposablesKt;

import app.data.TwoTonePalette;

import profileinstaller.FlagProvider;

import flow.collect.Indexer;

import java.util.List;

import app.widget10.G3_2;
import app.widget10.L3_2;
import app.widget10.L_2;
import app.widget10.O0_2;
import app.widget10.T3_2;
import app.widget10.Z1_2;
import app.widget10.t1_2;

import list.ListContentKt;

import palette.PaletteComposables;

import photo.model.SimplePhotoItem;

import app.ui5.LauncherType;
import app.ui5.SlotStyles;
import app.ui5.SystemType;

import app.widget7.RendererContext;
import app.widget7.WidgetContentDefinition;
import widget.WidgetContentLambda;
import app.widget7.WidgetData;

import y.B0_2;
import y.v0_2;
import y.x0_2;

public final class ComposeLambda implements Bc.n_2 {

    // Selects which composable call this shared lambda performs.
    public final int type;

    /**
     * What each slot holds depends on type; for type 0 the view model goes to fifth and the second
     * string to fourth.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fifth;

    public final Object fourth;

    /**
     * For most types these are stored changed flags; types 2, 3, 7 and 8 pass it on as an ordinary
     * argument instead.
     */
    public final int intParam;

    public ComposeLambda(E0.s_2 style, com.revenuecat.purchases.Package packageItem, String text, PurchaseViewModel viewModel, String secondText, int changed) {
        this.type = 0;
        this.first = style;
        this.second = packageItem;
        this.third = text;
        this.fifth = viewModel;
        this.fourth = secondText;
        this.intParam = changed;
    }

    /**
     * The trailing int is not stored; type 2 always derives its changed flags from the constant 1.
     */
    public ComposeLambda(TwoTonePalette palette, String text, int number, Bc.k_2 callback, Bc.k_2 otherCallback, E0.v_2 modifier, int unused) {
        this.type = 2;
        this.first = palette;
        this.third = text;
        this.intParam = number;
        this.second = callback;
        this.fourth = otherCallback;
        this.fifth = modifier;
    }

    public ComposeLambda(RendererContext rendererContext, LauncherType launcherType, int number, String configId, WidgetContentDefinition definition, WidgetData data) {
        this.type = 3;
        this.first = rendererContext;
        this.second = launcherType;
        this.intParam = number;
        this.third = configId;
        this.fourth = definition;
        this.fifth = data;
    }

    /**
     * Generic constructor with intParam third in argument order; the second-to-last int is not
     * stored.
     */
    public ComposeLambda(Object first, Object second, int intParam, Object third, Object fourth, Object fifth, int unused, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.intParam = intParam;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Generic constructor taking the five slots in order, then intParam and type.
     */
    public ComposeLambda(Object first, Object second, Object third, Object fourth, Object fifth, int intParam, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.intParam = intParam;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (type) {
            case 0:
                {
                    p0.m_2 composer = (p0.m_2) composerArg;
                    ((Integer) flagsArg).getClass();
                    // Sets bit 0 before p0.r_2.M; for example, stored flags 6 become 7.
                    int changed = p0.r_2.M(intParam | 1);
                    com.revenuecat.purchases.Package packageItem = (com.revenuecat.purchases.Package) second;
                    PurchaseViewModel viewModel = (PurchaseViewModel) fifth;
                    String secondText = (String) fourth;
                    PaywallKt2.packageCard((E0.s_2) first, packageItem, (String) third, viewModel, secondText, composer, changed);
                    return mc.B_2.a;
                }
            case 1:
                {
                    p0.m_2 composer = (p0.m_2) composerArg;
                    ((Integer) flagsArg).getClass();
                    int changed = p0.r_2.M(intParam | 1);
                    G.e_2 arrangement = (G.e_2) second;
                    G.g_2 alignment = (G.g_2) third;
                    x0.c_2 content = (x0.c_2) fifth;
                    G.c_2.c((E0.v_2) first, arrangement, alignment, (W_2) fourth, content, composer, changed);
                    return mc.B_2.a;
                }
            case 2:
                {
                    p0.m_2 composer = (p0.m_2) composerArg;
                    ((Integer) flagsArg).getClass();
                    // Constant 1 here, because intParam carries the scheme number for
                    // SchemeSelector.
                    int changed = p0.r_2.M(1);
                    Bc.k_2 otherCallback = (Bc.k_2) fourth;
                    E0.v_2 modifier = (E0.v_2) fifth;
                    PaletteComposables.SchemeSelector((TwoTonePalette) first, (String) third, intParam, (Bc.k_2) second, otherCallback, modifier, composer, changed);
                    return mc.B_2.a;
                }
            case 3:
                {
                    p0.m_2 composer = (p0.m_2) composerArg;
                    int flags = (Integer) flagsArg;
                    // Low two bits equal to 2 give false: flags 2 gives false, while flags 3 or 0
                    // gives true. Bit 0 goes to composerImpl.P alongside it, and a false result
                    // from P runs S instead of the body.
                    boolean changed = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    p0.q_2 composerImpl = (p0.q_2) composer;
                    if (composerImpl.P(forceFlag, changed)) {
                        G_2 rendererValue = SlotStyles.elevationHigh.a((RendererContext) first);
                        G_2 launcherValue = SlotStyles.strokeWidth.a((LauncherType) second);
                        // The system type is fixed to PREVIEW rather than taken from a slot.
                        G_2 systemValue = SlotStyles.elevationDefault.a(SystemType.PREVIEW);
                        G_2 numberValue = SlotStyles.shapeSmall.a(intParam);
                        p0.B_2 configLocal = SlotStyles.shapeLarge;
                        WidgetContentDefinition definition = (WidgetContentDefinition) fourth;
                        String configId = (String) third;
                        // A null config id in third falls back to the definition's own id; the
                        // five values wrap the content lambda built from the definition and the
                        // data.
                        p0.r_2.b(new G_2[]{rendererValue, launcherValue, systemValue, numberValue, configLocal.a(configId == null ? definition.getConfigId() : configId)},
                                x0.d_2.d(-510821445, new WidgetContentLambda(definition, (WidgetData) fifth, 0), composerImpl), composerImpl, 56);
                    } else {
                        composerImpl.S();
                    }
                    return mc.B_2.a;
                }
            case 4:
                {
                    p0.m_2 composer = (p0.m_2) composerArg;
                    ((Integer) flagsArg).getClass();
                    int changed = p0.r_2.M(intParam | 1);
                    Indexer indexer = (Indexer) first;
                    E0.v_2 modifier = (E0.v_2) third;
                    E0.v_2 otherModifier = (E0.v_2) fourth;
                    x0.c_2 content = (x0.c_2) fifth;
                    f4.t_2.g(indexer, (SimplePhotoItem) second, modifier, otherModifier, content, composer, changed);
                    return mc.B_2.a;
                }
            case 5:
                {
                    p0.m_2 composer = (p0.m_2) composerArg;
                    ((Integer) flagsArg).getClass();
                    int changed = p0.r_2.M(intParam | 1);
                    T3_2 colors = (T3_2) fourth;
                    Bc.n_2 content = (Bc.n_2) fifth;
                    O0_2.a((L_2) first, (t1_2) second, (Z1_2) third, colors, content, composer, changed);
                    return mc.B_2.a;
                }
            case 6:
                {
                    p0.m_2 composer = (p0.m_2) composerArg;
                    ((Integer) flagsArg).getClass();
                    int changed = p0.r_2.M(intParam | 1);
                    x0.c_2 content = (x0.c_2) second;
                    x0.c_2 otherContent = (x0.c_2) fifth;
                    m0.w_2.a((G3_2) first, content, (L3_2) third, (E0.v_2) fourth, otherContent, composer, changed);
                    return mc.B_2.a;
                }
            case 7:
                {
                    p0.m_2 composer = (p0.m_2) composerArg;
                    ((Integer) flagsArg).getClass();
                    // Constant 7 is used; intParam goes to ListContent as an ordinary argument.
                    int changed = p0.r_2.M(7);
                    List list = (List) second;
                    ClickAction clickAction = (ClickAction) fifth;
                    ListContentKt.ListContent((E0.v_2) first, list, intParam, (E0_2) third, (FlagProvider) fourth, clickAction, composer, changed);
                    return mc.B_2.a;
                }
            case 8:
                {
                    p0.m_2 composer = (p0.m_2) composerArg;
                    ((Integer) flagsArg).getClass();
                    // Constant 1; intParam is the theme mode selector's own argument.
                    int changed = p0.r_2.M(1);
                    Bc.k_2 otherCallback = (Bc.k_2) fourth;
                    E0.v_2 modifier = (E0.v_2) fifth;
                    ClockThemeComposablesKt.ThemeModeSelector((Palette) first, (DarkLight) second, intParam, (Bc.k_2) third, otherCallback, modifier, composer, changed);
                    return mc.B_2.a;
                }
            case 9:
                {
                    p0.m_2 composer = (p0.m_2) composerArg;
                    ((Integer) flagsArg).intValue();
                    // Unlike the other cases, bit 0 is set after p0.r_2.M rather than before it;
                    // first is invoked with the other four slots.
                    int changed = p0.r_2.M(intParam) | 1;
                    ((x0.c_2) first).d(second, third, fourth, fifth, composer, changed);
                    return mc.B_2.a;
                }
            default:
                {
                    p0.m_2 composer = (p0.m_2) composerArg;
                    ((Integer) flagsArg).intValue();
                    int changed = p0.r_2.M(intParam | 1);
                    // Any type outside 0 to 9 lands here and needs the matching y-package objects
                    // in the slots.
                    B0_2.a((x0_2) first, (v0_2) second, third, fourth, (y.z_2) fifth, composer, changed);
                    return mc.B_2.a;
                }
        }
    }
}
