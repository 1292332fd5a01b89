package app.paywall;

import captions.CaptionKt;

import com.google.android.gms.internal.measurement.J1_2;

import dialogs.PopupAlertDialog;
import foundation.ScrollModifiers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import labels.LabelKt;
import layout.LayoutDefaults;
import layout.LayoutKt;
import layout.MeasurePolicy;
import layout.PaddingKt;
import layout.SizeModifiers;
import material.LocalTypography;
import material.TextKt;
import material.Typography;
import node.ComposeNodeFactory;
import node.ComposeNodeKt;
import node.ComposeNodeTag;
import runtime.ComposableHolder;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.ComposerImpl;
import text.TextStyle;
import ui.Alignment;
import ui.BoxModifiers;
import ui.Modifier;
import ui.ModifierCompanion;
import util.FlowUtils;

/**
 * Text-rendering lambda shared by several call sites. caseIndex picks the layout, and any value
 * outside 0–9 falls through to caption.
 */
public final class PaywallTextLambda implements Function2 {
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
                // Every composable case uses the same rule. The body may be skipped only when the
                // low two bits equal 2; otherwise shouldExecute decides with the low bit as the
                // force flag.
                boolean shouldRun = (changedFlags & 3) != 2;
                int forceFlag = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    // Delegates entirely to paywallScreen, with no modifier.
                    PaywallScreens.paywallScreen(this.text, null, composerImpl, 0);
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
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // Full-width column that scrolls vertically. Its scroll state is remembered,
                    // so the scroll position survives recomposition.
                    Modifier modifier = ScrollModifiers.verticalScroll(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), ScrollModifiers.rememberScrollState(composerImpl), true);
                    MeasurePolicy measurePolicy = LayoutKt.columnMeasurePolicy(LayoutDefaults.CENTER, Alignment.centerHorizontally, composerImpl, 54);
                    // Captured before the node is started, so the key hash and local map describe
                    // this call site.
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    ComposableHolder localMap = composerImpl.currentLocalMap();
                    Modifier materializedModifier = BoxModifiers.materialize(modifier, composerImpl);
                    ComposeNodeTag.COMPANION.getClass();
                    ComposeNodeFactory nodeFactory = ComposeNodeKt.nodeFactory;
                    // The node is created on first insertion and reused afterwards. The setters
                    // below must come after this and before composerImpl.end(true), which closes
                    // the node.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeUtils.setNodeValue(ComposeNodeKt.setMeasurePolicy, measurePolicy, composerImpl);
                    ComposeUtils.setNodeValue(ComposeNodeKt.setLocalMap, localMap, composerImpl);
                    ComposeUtils.setCompositeKeyHash(composerImpl, hashCode, ComposeNodeKt.setKeyHash);
                    ComposeUtils.applyNodeUpdate(composerImpl, ComposeNodeKt.nodeUpdate);
                    ComposeUtils.setNodeValue(ComposeNodeKt.setModifier, materializedModifier, composerImpl);
                    // Title from a string resource. Of the four padding values, the first three
                    // are 0 and only the last is 20.
                    String title = FlowUtils.stringResource(composerImpl, 2131820695);
                    long fontSize = J1_2.Y(17);
                    float noPadding = 0;
                    TextKt.text(title, PaddingKt.edgePadding(modifierCompanion, noPadding, noPadding, noPadding, 20), 0L, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            null, composerImpl, 24624, 0, 262124);
                    // The text is the single format argument of the alert message. It is also
                    // passed to the alert on its own as the second argument.
                    Object[] formatArgs = new Object[1];
                    String text = this.text;
                    formatArgs[0] = text;
                    PopupAlertDialog.showAlert(FlowUtils.formattedStringResource(2131820694, formatArgs, composerImpl), text, null, composerImpl, 0);
                    // Must pair with startReusableNode above. Returning between the two would
                    // leave the node open.
                    composerImpl.end(true);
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
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    // Label at a fixed size of 14, in the theme's labelMedium style.
                    long fontSize = J1_2.Y(14);
                    TextStyle labelStyle = ((Typography) composerImpl.consume(LocalTypography.CURRENT)).labelMedium;
                    TextKt.text(this.text, null, 0L, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 24576, 0, 131054);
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
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    // Padding values 12 and 6 around text in the titleMedium style.
                    Modifier modifier = PaddingKt.symmetricPadding(ModifierCompanion.INSTANCE, 12, 6);
                    TextStyle titleStyle = ((Typography) composerImpl.consume(LocalTypography.CURRENT)).titleMedium;
                    TextKt.text(this.text, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0, 131068);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // There is no changed check here. updateChangedFlags(1) sets the force bit, so
                // label always recomposes with this text.
                int updatedFlags = ComposeUtils.updateChangedFlags(1);
                LabelKt.label(this.text, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldRun = (changedFlags & 3) != 2;
                int forceFlag = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    // Only the first padding value is 8; the other three are 0.
                    Modifier modifier = PaddingKt.padding(ModifierCompanion.INSTANCE, 8, 0.0F, 0.0F, 0.0F, 14);
                    TextKt.text(this.text, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 48, 0, 262140);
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
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    TextKt.text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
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
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    Modifier modifier = ScrollModifiers.verticalScroll(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), ScrollModifiers.rememberScrollState(composerImpl), true);
                    MeasurePolicy measurePolicy = LayoutKt.columnMeasurePolicy(LayoutDefaults.CENTER, Alignment.centerHorizontally, composerImpl, 54);
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    ComposableHolder localMap = composerImpl.currentLocalMap();
                    Modifier materializedModifier = BoxModifiers.materialize(modifier, composerImpl);
                    ComposeNodeTag.COMPANION.getClass();
                    ComposeNodeFactory nodeFactory = ComposeNodeKt.nodeFactory;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeUtils.setNodeValue(ComposeNodeKt.setMeasurePolicy, measurePolicy, composerImpl);
                    ComposeUtils.setNodeValue(ComposeNodeKt.setLocalMap, localMap, composerImpl);
                    ComposeUtils.setCompositeKeyHash(composerImpl, hashCode, ComposeNodeKt.setKeyHash);
                    ComposeUtils.applyNodeUpdate(composerImpl, ComposeNodeKt.nodeUpdate);
                    ComposeUtils.setNodeValue(ComposeNodeKt.setModifier, materializedModifier, composerImpl);
                    // Same scrolling column, title and alert layout as case 1.
                    String title = FlowUtils.stringResource(composerImpl, 2131820695);
                    long fontSize = J1_2.Y(17);
                    float noPadding = 0;
                    TextKt.text(title, PaddingKt.edgePadding(modifierCompanion, noPadding, noPadding, noPadding, 20), 0L, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            null, composerImpl, 24624, 0, 262124);
                    Object[] formatArgs = new Object[1];
                    String text = this.text;
                    formatArgs[0] = text;
                    PopupAlertDialog.showAlert(FlowUtils.formattedStringResource(2131820694, formatArgs, composerImpl), text, null, composerImpl, 0);
                    composerImpl.end(true);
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
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    TextKt.text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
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
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    TextStyle titleStyle = ((Typography) composerImpl.consume(LocalTypography.CURRENT)).titleLarge;
                    TextKt.text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composerImpl, 0, 24960,
                            110590);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Reached for any caseIndex not listed above. Like case 4, it sets the force bit
                // before calling caption.
                int updatedFlags = ComposeUtils.updateChangedFlags(1);
                CaptionKt.caption(this.text, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
