/*
 * Renders one text-based composable chosen by caseIndex, with every case using the single captured
 * string. Most cases first test the changed flags and skip their group when there is nothing to
 * do. Case 4 and the default instead call label or caption directly with fixed flags. The cases
 * range from handing off to the paywall screen, through Text calls with their own sizes, padding
 * and typography, to a scrolling centered column that emits its own layout node holding a title
 * and a formatted message.
 */
package app.paywall;

import androidx.compose.foundation.ScrollKt;

import androidx.compose.ui.unit.TextUnitKt;

import captions.CaptionKt;
import help.dialog.HelpDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import labels.LabelKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.Typography;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

public final class PaywallTextLambda implements Function2 {
    /**
     * Picks the branch in invoke: 0 to 9 have their own cases, and any other value falls through
     * to the caption default.
     */
    public final int caseIndex;
    public final String text;

    public PaywallTextLambda(String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = text;
    }

    public PaywallTextLambda(String text, int tag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                // Work is needed unless the low two bits equal 2; e.g. flags 2 skip, while flags 0
                // or 3 run. The same test repeats in every checked case below.
                boolean shouldRun = (changedFlags & 3) != 2;
                int forceFlag = changedFlags & 1;
                Composer composerImpl = composer;
                // The Composer here takes the boolean first, then the flag bits.
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    // Delegates entirely to the paywall screen, with its own view model.
                    PaywallKt2.paywallScreen(this.text, null, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldRun = (changedFlags & 3) != 2;
                int forceFlag = changedFlags & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // Fills the width and scrolls vertically, using a scroll state remembered from
                    // position 0.
                    Modifier modifier = ScrollKt.verticalScroll(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), ScrollKt.rememberScrollState(0, composerImpl, 0, 1), true, null, false);
                    // Centers the children both vertically and horizontally inside the column.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterHorizontally(), composerImpl, 54);
                    // The key hash, current locals and materialized modifier are gathered before
                    // the node starts, because they are written into it right after.
                    int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // startReusableNode opens a node that endNode must close below. A new node is
                    // created only while inserting; otherwise the existing one is reused.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // Writes the measure policy, locals, key hash and modifier into the node;
                    // everything emitted after this becomes its content.
                    PaywallTextCalls.setNodeValue(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy, composerImpl);
                    PaywallTextCalls.setNodeValue(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composerImpl);
                    PaywallTextCalls.setCompositeKeyHash(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    PaywallTextCalls.applyNodeUpdate(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    PaywallTextCalls.setNodeValue(ComposeUiNode.Companion.getSetModifier(), materializedModifier, composerImpl);
                    // Title from a string resource, drawn at 17sp.
                    String title = StringResources_androidKt.stringResource(2131820695, composerImpl, 0);
                    long fontSize = TextUnitKt.getSp(17);
                    float noPadding = 0;
                    // The padding values are zero except the last, which is 20.
                    PaywallTextCalls.text(title, PaywallTextCalls.edgePadding(modifierCompanion, noPadding, noPadding, noPadding, 20), 0L, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            null, composerImpl, 24624, 0, 262124);
                    // The captured text fills the single format argument, and highlightAppName
                    // receives both the formatted message and the raw text.
                    Object[] formatArgs = new Object[1];
                    String text = this.text;
                    formatArgs[0] = text;
                    HelpDialog.INSTANCE.highlightAppName(StringResources_androidKt.stringResource(2131820694, formatArgs, composerImpl, 0), text, null, composerImpl, 0, 4);
                    // Closes the node opened above; without it the following groups would nest
                    // inside the column.
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldRun = (changedFlags & 3) != 2;
                int forceFlag = changedFlags & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    // 14sp text with the labelMedium style from the current typography.
                    long fontSize = TextUnitKt.getSp(14);
                    TextStyle labelStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                    PaywallTextCalls.text(this.text, null, 0L, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 24576, 0, 131054);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldRun = (changedFlags & 3) != 2;
                int forceFlag = changedFlags & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    // Passes 12 and 6 to symmetricPadding and uses the titleMedium style.
                    Modifier modifier = PaywallTextCalls.symmetricPadding(Modifier.Companion, 12, 6);
                    TextStyle titleStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getTitleMedium();
                    PaywallTextCalls.text(this.text, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0, 131068);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // There is no skip check here: label is called on every invoke, with flags updated
                // from a fixed 1.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                LabelKt.label(this.text, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldRun = (changedFlags & 3) != 2;
                int forceFlag = changedFlags & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    // Only the first padding value, 8, is set; the others are zero.
                    Modifier modifier = PaywallTextCalls.padding(Modifier.Companion, 8, 0.0F, 0.0F, 0.0F, 14);
                    PaywallTextCalls.text(this.text, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 48, 0, 262140);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldRun = (changedFlags & 3) != 2;
                int forceFlag = changedFlags & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    // Plain Text with default styling.
                    PaywallTextCalls.text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldRun = (changedFlags & 3) != 2;
                int forceFlag = changedFlags & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    // Same layout as case 1: a scrolling centered column with the resource title
                    // and the formatted message.
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier modifier = ScrollKt.verticalScroll(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), ScrollKt.rememberScrollState(0, composerImpl, 0, 1), true, null, false);
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterHorizontally(), composerImpl, 54);
                    int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    PaywallTextCalls.setNodeValue(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy, composerImpl);
                    PaywallTextCalls.setNodeValue(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composerImpl);
                    PaywallTextCalls.setCompositeKeyHash(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    PaywallTextCalls.applyNodeUpdate(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    PaywallTextCalls.setNodeValue(ComposeUiNode.Companion.getSetModifier(), materializedModifier, composerImpl);
                    String title = StringResources_androidKt.stringResource(2131820695, composerImpl, 0);
                    long fontSize = TextUnitKt.getSp(17);
                    float noPadding = 0;
                    PaywallTextCalls.text(title, PaywallTextCalls.edgePadding(modifierCompanion, noPadding, noPadding, noPadding, 20), 0L, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            null, composerImpl, 24624, 0, 262124);
                    Object[] formatArgs = new Object[1];
                    String text = this.text;
                    formatArgs[0] = text;
                    HelpDialog.INSTANCE.highlightAppName(StringResources_androidKt.stringResource(2131820694, formatArgs, composerImpl, 0), text, null, composerImpl, 0, 4);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldRun = (changedFlags & 3) != 2;
                int forceFlag = changedFlags & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    // Same call as case 6.
                    PaywallTextCalls.text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldRun = (changedFlags & 3) != 2;
                int forceFlag = changedFlags & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    // Uses the titleLarge style, with 2 and 1 passed as the tenth and twelfth Text
                    // arguments.
                    TextStyle titleStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getTitleLarge();
                    PaywallTextCalls.text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composerImpl, 0, 24960,
                            110590);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Like case 4 but calls caption; reached for every caseIndex above 9 or below 0.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                CaptionKt.caption(this.text, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
