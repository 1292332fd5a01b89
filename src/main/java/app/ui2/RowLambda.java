/*
 * Composable content lambda with three bodies, chosen by which constructor built it. Kind 0 draws
 * the payload text in bold, with a font size scaled from size by 0.1. Kind 1 draws the payload
 * followed by ": " at scale 0.35. Kind 2 builds two nested box nodes directly on the composer and
 * fills them with a GradientCard and a colored background box. In every kind weight is used as a
 * color, and in kind 2 size is also converted to ARGB. Each body calls skipToGroupEnd instead when
 * shouldExecute declines.
 */
package app.ui2;

import app.color2.Hct;
import app.util.Utils;
import app.widget9.Callbacks;

import base.BaseService;
import app.compose.draw.HashCombiner;

import core.Unit;

import flow.FlowUtils;

import functions.Function2;

import glancewidget.ContentScale;
import glancewidget.GlanceContext;

import graphics.ColorKt;
import graphics.ShapeSpec;

import layout.BoxLayout;
import layout.FillModifier;
import layout.SizeModifiers;

import measure.MeasurePolicy;

import modifiers.AdSettings;
import modifiers.Alignments;
import modifiers.BoxAlignment;
import modifiers.MaterializedModifier;
import modifiers.ModifierMaterializer;

import nodes.NodeCallback;
import nodes.NodeFactory;
import nodes.NodeSetter;
import nodes.NodeSetters;
import nodes.UiNode;

import palette.FixedColor;

import runtime.ComposeUtils;
import runtime.Composer;
import runtime.Composer2;
import runtime.Density;

import style.FontWeight;
import style.TextStyle;

import Ic.ColorUtils;

import unit.DpSize;
import unit.FontSizeValue;

public final class RowLambda implements Function2 {
    public final int kind;
    public final long size;
    public final long weight;
    public final Object payload;

    /**
     * Kind 0: payload is the text, weight the text color, and size the base for the font size.
     */
    public RowLambda(long weight, long size, String text) {
        this.kind = 0;
        this.weight = weight;
        this.size = size;
        this.payload = text;
    }

    /**
     * Kind 1, which ChoiceLambda uses for its caption: the same fields as kind 0, in a different
     * argument order.
     */
    public RowLambda(String text, long weight, long size) {
        this.kind = 1;
        this.payload = text;
        this.weight = weight;
        this.size = size;
    }

    /**
     * Kind 2 keeps the Callbacks as payload; the double argument is not stored.
     */
    public RowLambda(Callbacks callbacks, double value, long weight, long size) {
        this.kind = 2;
        this.payload = callbacks;
        this.weight = weight;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changedFlags = (Integer) changedArg;
                Composer2 composer2 = (Composer2) composer;
                if (composer2.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    FixedColor textColor = new FixedColor(this.weight);
                    long size = this.size;
                    // The font size is 0.1 of the packed size, computed through
                    // HashCombiner.scaledUnit; kind 1 uses 0.35 the same way.
                    long fontSize = HashCombiner.scaledUnit(0.1f, size, 4294967296L);
                    TextStyle style = new TextStyle(textColor, new FontSizeValue(fontSize), new FontWeight(700), null, 120);
                    GlanceContext modifier = FlowUtils.padding(ContentScale.base, 0, DpSize.height(size) * 0.0f);
                    ColorUtils.text((String) this.payload, modifier, style, 0, composer2, 0, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changedFlags = (Integer) changedArg;
                Composer2 composer2 = (Composer2) composer;
                if (composer2.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    ContentScale contentScale = ContentScale.base;
                    // For the payload "Days" the caption is "Days: ".
                    String caption = ((String) this.payload).concat(": ");
                    FixedColor textColor = new FixedColor(this.weight);
                    long fontSize = HashCombiner.scaledUnit(0.35f, this.size, 4294967296L);
                    ColorUtils.text(caption, contentScale, new TextStyle(textColor, new FontSizeValue(fontSize), new FontWeight(700), null, 120), 0, composer2, 48, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changedFlags = (Integer) changedArg;
                Composer2 composer2 = (Composer2) composer;
                if (composer2.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    AdSettings baseModifier = AdSettings.base;
                    BoxAlignment alignment = Alignments.topStart;
                    MeasurePolicy outerPolicy = BoxLayout.measurePolicy(alignment, false);
                    // The key hash and local map are read before the node starts, then written
                    // onto it right after creation or reuse.
                    int outerHash = Long.hashCode(composer2.compoundKeyHash);
                    Density outerLocals = composer2.currentLocalMap();
                    MaterializedModifier outerModifier = ModifierMaterializer.materialize(baseModifier, composer2);
                    UiNode.companion.getClass();
                    NodeFactory factory = NodeSetters.constructor;
                    // Outer box node: create it while inserting, otherwise reuse the existing one.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    // Once the node is ready, the setters apply the measure policy, local map, key
                    // hash, attach callback and finally the modifier. The inner node repeats this
                    // sequence, with HashCombiner.applyKeyHash covering the hash and the callback.
                    ComposeUtils.set(setMeasurePolicy, outerPolicy, composer2);
                    NodeSetter setLocalMap = NodeSetters.setLocalMap;
                    ComposeUtils.set(setLocalMap, outerLocals, composer2);
                    Integer outerHashValue = outerHash;
                    NodeSetter setKeyHash = NodeSetters.setKeyHash;
                    ComposeUtils.setHash(composer2, outerHashValue, setKeyHash);
                    NodeCallback attachCallback = NodeSetters.attachCallback;
                    ComposeUtils.runCallback(composer2, attachCallback);
                    NodeSetter setModifier = NodeSetters.setModifier;
                    ComposeUtils.set(setModifier, outerModifier, composer2);
                    ((Callbacks) this.payload).getClass();
                    composer2.startReplaceGroup(1972743994);
                    composer2.end(false);
                    // This replace group stays open around the inner box and is closed by the
                    // end(false) below.
                    composer2.startReplaceGroup(63639882);
                    FillModifier fillModifier = SizeModifiers.fillMaxSize;
                    MeasurePolicy innerPolicy = BoxLayout.measurePolicy(alignment, false);
                    int innerHash = Long.hashCode(composer2.compoundKeyHash);
                    Density innerLocals = composer2.currentLocalMap();
                    MaterializedModifier innerModifier = ModifierMaterializer.materialize(fillModifier, composer2);
                    // Inner box node filling the outer one.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeUtils.set(setMeasurePolicy, innerPolicy, composer2);
                    ComposeUtils.set(setLocalMap, innerLocals, composer2);
                    HashCombiner.applyKeyHash(innerHash, composer2, setKeyHash, composer2, attachCallback);
                    ComposeUtils.set(setModifier, innerModifier, composer2);
                    ColorUtils.startContent(composer2);
                    int argb = ColorKt.toArgb(this.size);
                    // The card gets true as its second argument when the HCT tone of the size
                    // field's color is at most 50. So black (tone 0) passes true and white (tone
                    // 100) passes false.
                    Utils.GradientCard(null, new Hct(argb).tone <= 50.0d, (float) 10.0d, composer2, 384, 1);
                    ShapeSpec shape = ColorKt.defaultShape;
                    // Emitted after the card, this box fills the inner box with the weight color
                    // in the default shape.
                    BoxLayout.box(BaseService.background(fillModifier, this.weight, shape), composer2, 0);
                    // These ends must stay in reverse order of the starts above, with true used
                    // where a node was opened and false for the replace group.
                    composer2.end(true);
                    composer2.end(false);
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
