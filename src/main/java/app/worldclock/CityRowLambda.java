package app.worldclock;

import app.compose.draw.BaseService;
import app.compose.draw.HashCombiner;
import app.lambdas.Alignment;
import app.lambdas.BorderSpec;
import app.lambdas.BoxMeasure;
import app.lambdas.ColumnMeasurePolicy;
import app.lambdas.Layout;
import app.lambdas.LayoutKt;
import app.lambdas.MeasurePolicy;
import app.lambdas.RowWeight;
import app.widget10.ColorScheme;
import app.widget10.ColorSchemeLocal;
import app.widget10.FieldColors;
import app.widget10.SelectableCardKt;
import app.widget10.SurfaceDefaults;
import app.widget10.TextKt;
import app.widget10.Typography;
import app.widget10.TypographyLocal;
import checks.Require;
import functions.ComposableFunction0;
import functions.Function2;
import graphics.Background;
import graphics.Color2;
import java.util.Locale;
import labels.ItemLabel;
import lang.Unit;
import modifiers.AdSettings;
import modifiers.AlignmentSpec;
import modifiers.Alignments;
import modifiers.ModifierChain;
import modifiers.ModifierUtils;
import node.ComposeNode;
import node.ConstructorFn;
import node.SetterFn;
import node.ValueSetter;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.Composer2;
import runtime.CompositionLocal;
import runtime.Density;
import text.FontFamily;

/**
 * One class serves five layouts. Three constructors fix modes 1, 4 and 2; the second takes the
 * mode from the caller, and the switch handles 0 and 3 for it.
 */
public final class CityRowLambda implements Function2 {
    public final int $effectorMask;
    public final Object s3;
    public final boolean s4;
    public final Object s1;
    public final Object s2;

    public CityRowLambda(ComposableFunction0 s3, boolean s4, String s1, String s2) {
        this.$effectorMask = 1;
        this.s3 = s3;
        this.s4 = s4;
        this.s1 = s1;
        this.s2 = s2;
    }

    /**
     * The int parameter is ignored. Mode 0 then needs s1 to be a WorldClockCitySearchResult, and
     * mode 3 needs a WorldClockCity.
     */
    public CityRowLambda(Object s1, Locale s2, boolean s4, ComposableFunction0 s3, int unused, int $effectorMask) {
        this.$effectorMask = $effectorMask;
        this.s1 = s1;
        this.s2 = s2;
        this.s4 = s4;
        this.s3 = s3;
    }

    public CityRowLambda(boolean s4, ItemLabel s1, FieldColors s2, Background s3) {
        this.$effectorMask = 4;
        this.s4 = s4;
        this.s1 = s1;
        this.s2 = s2;
        this.s3 = s3;
    }

    public CityRowLambda(boolean s4, Locale s2, String s1, ComposableFunction0 s3, int unused) {
        this.$effectorMask = 2;
        this.s4 = s4;
        this.s2 = s2;
        this.s1 = s1;
        this.s3 = s3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$effectorMask) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = ComposeUtils.updateChangedFlags(1);
                // Mode 0 casts s1 to WorldClockCitySearchResult, so the caller must pair it with
                // this mode.
                WorldClockComposablesKt.showCityName((WorldClockCitySearchResult) this.s1, (Locale) this.s2, this.s4, (ComposableFunction0) this.s3, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // p2 carries the changed flags. A value of 2 in the low two bits means unchanged
                // and not forced, so the body may be skipped; 0, 1 or 3 compose.
                boolean shouldCompose = (intValue & 3) != 2;
                int skipFlag = intValue & 1;
                Composer2 composerImpl = (Composer2) composer;
                if (composerImpl.shouldCompose(skipFlag, shouldCompose)) {
                    // Clickable row: a title/subtitle column followed by a switch.
                    ModifierChain rowModifier = Layout.paddingSymmetric(BaseService.clickable(BorderSpec.fillWidth(AdSettings.INSTANCE, 1.0F), false, null, (ComposableFunction0) this.s3, 15), 16, 10);
                    AlignmentSpec centerVertically = Alignments.CENTER_VERTICALLY;
                    MeasurePolicy rowPolicy = BoxMeasure.rowPolicy(Alignment.START, centerVertically, composerImpl, 48);
                    // The key hash is read before the row node starts, so it reflects the
                    // enclosing group.
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    Density rowLocals = composerImpl.currentLocals();
                    ModifierChain rowMaterialized = ModifierUtils.materialize(rowModifier, composerImpl);
                    ConstructorFn constructor = ComposeNode.CONSTRUCTOR;
                    // Each startReusableNode must be matched by endNode; this one is closed at the
                    // final endNode of the row.
                    composerImpl.startReusableNode();
                    // On first composition a node is created; afterwards the existing node is
                    // reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ValueSetter setMeasurePolicy = ComposeNode.SET_MEASURE_POLICY;
                    // Setters run in this order: measure policy, locals, key hash, deferred
                    // updates, then the modifier.
                    ComposeUtils.update(setMeasurePolicy, rowPolicy, composerImpl);
                    ValueSetter setLocals = ComposeNode.SET_LOCALS;
                    ComposeUtils.update(setLocals, rowLocals, composerImpl);
                    Integer keyHash = hashCode;
                    ValueSetter setKeyHash = ComposeNode.SET_KEY_HASH;
                    ComposeUtils.updateHash(composerImpl, keyHash, setKeyHash);
                    SetterFn applyDeferred = ComposeNode.APPLY_DEFERRED;
                    ComposeUtils.applyUpdater(composerImpl, applyDeferred);
                    ValueSetter setModifier = ComposeNode.SET_MODIFIER;
                    ComposeUtils.update(setModifier, rowMaterialized, composerImpl);
                    // With the constant 1.0F this check never fails; a weight of zero or less
                    // would.
                    if (!(1.0F > 0.0)) {
                        Require.fail("invalid weight; must be greater than zero");
                    }
                    // The weighted column takes the width left after the switch.
                    ModifierChain columnModifier = Layout.padding(new RowWeight(1.0F, true), 0.0F, 0.0F, 8, 0.0F, 11);
                    ColumnMeasurePolicy columnPolicy = LayoutKt.columnPolicy(Alignment.TOP, Alignments.START, composerImpl, 0);
                    // The column's own key hash is read inside the row, after the row node has
                    // started.
                    int columnHash = Long.hashCode(composerImpl.compoundKeyHash);
                    Density columnLocals = composerImpl.currentLocals();
                    ModifierChain columnMaterialized = ModifierUtils.materialize(columnModifier, composerImpl);
                    // The nested column node is closed before the switch is emitted, so the switch
                    // is the column's sibling in the row.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeUtils.update(setMeasurePolicy, columnPolicy, composerImpl);
                    ComposeUtils.update(setLocals, columnLocals, composerImpl);
                    HashCombiner.apply(columnHash, composerImpl, setKeyHash, composerImpl, applyDeferred);
                    ComposeUtils.update(setModifier, columnMaterialized, composerImpl);
                    CompositionLocal typographyLocal = TypographyLocal.LOCAL;
                    FontFamily titleStyle = ((Typography) composerImpl.consume(typographyLocal)).title;
                    TextKt.Text((String) this.s1, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0,
                            131070);
                    FontFamily bodyStyle = ((Typography) composerImpl.consume(typographyLocal)).body;
                    // The subtitle uses the scheme's content colour at 64% alpha.
                    long subtitleColor = Color2.copyAlpha(0.64F, ((ColorScheme) composerImpl.consume(ColorSchemeLocal.LOCAL)).content);
                    // This mask differs from the title's only in bit 2 (value 4), matching the
                    // subtitleColor argument that the title leaves at 0L.
                    TextKt.Text((String) this.s2, null, subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 0, 0,
                            131066);
                    // Closes the column.
                    composerImpl.endNode(true);
                    // The switch shows s4 as its checked state.
                    SelectableCardKt.selectableCard(this.s4, null, null, false, null, composerImpl, 48, 60);
                    // Closes the row.
                    composerImpl.endNode(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                int changed = ComposeUtils.updateChangedFlags(1);
                // Mode 2 expects s1 as a String and s2 as a Locale.
                WorldClockComposablesKt.showCityDetails(this.s4, (Locale) this.s2, (String) this.s1, (ComposableFunction0) this.s3, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                // Mode 3 passes 7, setting bits 0 to 2, where the other forwarding modes pass only
                // 1.
                int changed = ComposeUtils.updateChangedFlags(7);
                WorldClockComposablesKt.showCitySubtitle((WorldClockCity) this.s1, (Locale) this.s2, this.s4, (ComposableFunction0) this.s3, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                boolean shouldCompose = (intValue & 3) != 2;
                int skipFlag = intValue & 1;
                Composer2 composerImpl = (Composer2) composer;
                if (composerImpl.shouldCompose(skipFlag, shouldCompose)) {
                    SurfaceDefaults surfaceDefaults = SurfaceDefaults.INSTANCE;
                    FieldColors fieldColors = (FieldColors) this.s2;
                    // Mode 4 expects s1 as an ItemLabel, s2 as FieldColors and s3 as a Background,
                    // matching the fourth constructor.
                    surfaceDefaults.decoration(this.s4, (ItemLabel) this.s1, null, fieldColors, (Background) this.s3, 0.0F, 0.0F, composerImpl, 100663296, 200);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
