/*
 * Serves as a single Function2 whose work $effectorMask selects. Modes 0, 2 and 3 re-run
 * CitySearchRow, DefaultCityRow or CityChip with the stored fields as restart blocks. Mode 1 lays
 * out a clickable row with a title, a subtitle and a radio button. Any other mode, including the 4
 * set by the InteractionSource constructor, draws a text field container. The four Object fields
 * hold different types per mode, so each branch casts them to what it needs, and a mismatch fails
 * only when invoke runs.
 */
package app.worldclock;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import app.paywall.PaywallTextCalls;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CityRowLambda implements Function2 {
    public final int $effectorMask;
    public final Object s3;
    public final boolean s4;
    public final Object s1;
    public final Object s2;

    /**
     * Mode 1 row content: s3 is the click action, s4 the selected state, s1 the title and s2 the
     * subtitle.
     */
    public CityRowLambda(Function0 s3, boolean s4, String s1, String s2) {
        this.$effectorMask = 1;
        this.s3 = s3;
        this.s4 = s4;
        this.s1 = s1;
        this.s2 = s2;
    }

    /**
     * The caller picks the mode. The switch reads s1 as a WorldClockCitySearchResult in mode 0 and
     * as a WorldClockCity in mode 3. The int before the mode is ignored.
     */
    public CityRowLambda(Object s1, Locale s2, boolean s4, Function0 s3, int unused, int $effectorMask) {
        this.$effectorMask = $effectorMask;
        this.s1 = s1;
        this.s2 = s2;
        this.s4 = s4;
        this.s3 = s3;
    }

    public CityRowLambda(boolean s4, InteractionSource s1, TextFieldColors s2, Shape s3) {
        this.$effectorMask = 4;
        this.s4 = s4;
        this.s1 = s1;
        this.s2 = s2;
        this.s3 = s3;
    }

    /**
     * Sets mode 2, the DefaultCityRow replay. The trailing int is ignored.
     */
    public CityRowLambda(boolean s4, Locale s2, String s1, Function0 s3, int unused) {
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
                // No caller mask is stored, so the replayed call gets the constant 1 as $changed
                // instead of a saved mask.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                WorldClockComposablesKt.CitySearchRow((WorldClockCitySearchResult) this.s1, (Locale) this.s2, this.s4, (Function0) this.s3, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // p2 is the change mask passed to content lambdas. With p2 = 2 the test is false
                // and skipFlag is 0, so the composer may skip to the group end. With p2 = 3 the
                // test is true and the row is emitted.
                boolean shouldCompose = (intValue & 3) != 2;
                int skipFlag = intValue & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldCompose, skipFlag)) {
                    // Clickable row: a title/subtitle column followed by a radio button.
                    Modifier rowModifier = PaywallTextCalls.symmetricPadding(CityRowCalls.clickable(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), (Function0) this.s3), 16, 10);
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    // The row starts its children at the start edge and centers them vertically.
                    // This is the measure policy the node setter applies below.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 48);
                    int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                    // Every startReusableNode is matched by an endNode: the column closes first,
                    // then the row. createNode runs only while inserting for the first time, and
                    // useNode reuses the existing node on recomposition.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    // The setters run in order: measure policy, composition locals, key hash and
                    // deferred update, then the materialized modifier. The same setter functions
                    // are reused for the inner column.
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    PaywallTextCalls.setNodeValue(setMeasurePolicy, rowPolicy, composerImpl);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    PaywallTextCalls.setNodeValue(setLocals, rowLocals, composerImpl);
                    int keyHash = hashCode;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    PaywallTextCalls.setCompositeKeyHash(composerImpl, keyHash, setKeyHash);
                    Function1 applyDeferred = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    PaywallTextCalls.applyNodeUpdate(composerImpl, applyDeferred);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    PaywallTextCalls.setNodeValue(setModifier, rowMaterialized, composerImpl);
                    if (!(1.0F > 0.0)) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // A weight of 1 makes the column take the width the row has left, so the radio
                    // button that follows stays at the row's end.
                    Modifier columnModifier = PaywallTextCalls.padding(new LayoutWeightElement(1.0F, true), 0.0F, 0.0F, 8, 0.0F, 11);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
                    int columnHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    PaywallTextCalls.setNodeValue(setMeasurePolicy, columnPolicy, composerImpl);
                    PaywallTextCalls.setNodeValue(setLocals, columnLocals, composerImpl);
                    PaywallTextCalls.setCompositeKeyHash(composerImpl, columnHash, setKeyHash); PaywallTextCalls.applyNodeUpdate(composerImpl, applyDeferred);
                    PaywallTextCalls.setNodeValue(setModifier, columnMaterialized, composerImpl);
                    MaterialTheme typographyLocal = MaterialTheme.INSTANCE;
                    // The title uses the theme's titleMedium style. The subtitle below uses
                    // bodySmall with a color that CityRowCalls.contentColor derives from the color
                    // scheme with factor 0.64.
                    TextStyle titleStyle = typographyLocal.getTypography(composerImpl, 6).getTitleMedium();
                    PaywallTextCalls.text((String) this.s1, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0,
                            131070);
                    TextStyle bodyStyle = typographyLocal.getTypography(composerImpl, 6).getBodySmall();
                    long subtitleColor = CityRowCalls.contentColor(0.64F, typographyLocal.getColorScheme(composerImpl, 6));
                    PaywallTextCalls.text((String) this.s2, null, subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 0, 0,
                            131066);
                    // The column is closed before the radio button is emitted, so the button
                    // becomes a sibling inside the row, not a child of the column.
                    composerImpl.endNode();
                    // The radio button shows s4 as its selected state.
                    RadioButtonKt.RadioButton(this.s4, null, null, false, null, null, composerImpl, 48, 60);
                    // Closes the row node opened at the start of this branch.
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // Mode 2 replays DefaultCityRow with the forced flag only, like mode 0.
                WorldClockComposablesKt.DefaultCityRow(this.s4, (Locale) this.s2, (String) this.s1, (Function0) this.s3, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                // Mode 3 replays CityChip with the constant 7 as its change mask, unlike the
                // constant 1 that modes 0 and 2 use.
                WorldClockComposablesKt.CityChip((WorldClockCity) this.s1, (Locale) this.s2, this.s4, (Function0) this.s3, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                boolean shouldCompose = (intValue & 3) != 2;
                int skipFlag = intValue & 1;
                Composer composerImpl = composer;
                // Uses the same skip test as mode 1, computed from the p2 mask above.
                if (composerImpl.shouldExecute(shouldCompose, skipFlag)) {
                    // the text field container is material3 TextFieldDefaults.Container, through CityRowCalls
                    TextFieldColors fieldColors = (TextFieldColors) this.s2;
                    // Mode 4 expects s1 as an InteractionSource, s2 as TextFieldColors and s3 as a Shape,
                    // matching the fourth constructor.
                    CityRowCalls.textFieldContainer(this.s4, (InteractionSource) this.s1, fieldColors, (Shape) this.s3, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
