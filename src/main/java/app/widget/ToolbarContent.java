/*
 * Composable body for the widget editor page. It builds an outer column that holds an inner
 * column, with the optional action bar inside the inner column and WidgetEditorScreen after it in
 * the outer column. The inner column fills the width and takes weight 1 unless width is NaN. When
 * hasAd is set, it also gets a second weight, a vertical scroll if the editor allows scrolling,
 * and its children are pushed to the bottom. Every node follows the same order: start a reusable
 * node, create or reuse it, then set the measure policy, composition locals, key hash and
 * modifier.
 */
package app.widget;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.material3.SnackbarHostState;

import androidx.compose.runtime.MutableState;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.LayoutDirection;
import app.paywall.PaywallTextCalls;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.presets.BaseWidgetEditor;

import app.widget18.WidgetViewModel;

public final class ToolbarContent implements Function2 {
    public final BaseWidgetEditor editor;
    public final Function0 footer;
    public final MutableState modifier;
    public final PaddingValues themeState;
    public final boolean hasAd;
    public final WidgetViewModel viewModel;
    public final boolean isWide;
    public final Function0 leadingSlot;
    public final Function0 trailingSlot;
    public final ComposableLambda actionBar;
    public final SnackbarHostState content;
    public final float width;

    public ToolbarContent(BaseWidgetEditor editor, boolean hasAd, Function0 leadingSlot, Function0 trailingSlot, PaddingValues themeState, boolean isWide, WidgetViewModel viewModel, MutableState modifier, SnackbarHostState content, Function0 footer, float width, ComposableLambda actionBar) {

        this.editor = editor;
        this.hasAd = hasAd;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.themeState = themeState;
        this.isWide = isWide;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.content = content;
        this.footer = footer;
        this.width = width;
        this.actionBar = actionBar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        Composer composer = (Composer) obj;

        int intValue = ((Number) obj2).intValue();

        boolean z = (intValue & 3) != 2;

        int i = intValue & 1;

        Composer composer2 = composer;

        // Flags whose low two bits are 2 let the composer skip the whole page, and skipToGroupEnd
        // then keeps the old layout.
        if (composer2.shouldExecute(z, i)) {

            LayoutDirection layoutDirection = (LayoutDirection) composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());

            // Read once per composition; it matters only on the hasAd path.
            boolean scrollEnabled = (Boolean) editor.scrollEnabled.invoke();

            float weight = 1.0f;

            Modifier modifier2 = Modifier.Companion;

            Arrangement.Vertical start = Arrangement.INSTANCE.getTop();

            Alignment.Horizontal alignment = Alignment.Companion.getStart();

            MeasurePolicy policy = ColumnKt.columnMeasurePolicy(start, alignment, composer2, 0);

            int positionHash = Long.hashCode(composer2.getCompositeKeyHashCode());

            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();

            // The outer column's modifier is materialized here from Modifier.Companion, so later
            // reassignments of modifier2 do not affect this node.
            Modifier materialized = ComposedModifierKt.materializeModifier(composer2, modifier2);

            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();

            composer2.startReusableNode();

            // On first composition the node is created, otherwise the existing one is reused. Each
            // startReusableNode must be closed by an endNode further down.
            if (composer2.getInserting()) {

                composer2.createNode(constructor);
            } else {

                composer2.useNode();
            }

            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();

            PaywallTextCalls.setNodeValue(setPolicy, policy, composer2);

            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

            PaywallTextCalls.setNodeValue(setLocalMap, localMap, composer2);

            Integer hash = positionHash;

            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

            PaywallTextCalls.setCompositeKeyHash(composer2, hash, setHash);

            Function1 setCompositeKey = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();

            PaywallTextCalls.applyNodeUpdate(composer2, setCompositeKey);

            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();

            PaywallTextCalls.setNodeValue(setModifier, materialized, composer2);

            Modifier fillModifier = SizeKt.fillMaxWidth(modifier2, weight);

            // weight is the constant 1.0, so this check never throws and the clamp to
            // Float.MAX_VALUE never applies.
            if (!(weight > 0.0)) {

                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }

            Modifier weightModifier = new LayoutWeightElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);

            // an unspecified width leaves the row without a weight
            if (Float.compare(width, Float.NaN) == 0) {

                // Float.compare treats NaN as equal to itself, so only a NaN width reaches here. A
                // width of 320f keeps the weight.
                weightModifier = null;
            }

            Modifier rowModifier = fillModifier.then(weightModifier == null ? modifier2 : weightModifier);

            boolean centered = hasAd;

            // hasAd chooses between two replace groups with different keys, so Compose replaces
            // the contents rather than reusing them when the flag flips.
            if (centered) {

                composer2.startReplaceGroup(-1917661971);

                Modifier scrollModifier = ScrollKt.verticalScroll(modifier2, ScrollKt.rememberScrollState(0, composer2, 0, 1), true, null, false);

                // With scrolling turned off, the scroll modifier is dropped but the weight below
                // still applies. The scroll state is remembered either way, which keeps the call
                // order the same.
                if (!scrollEnabled) {

                    scrollModifier = null;
                }

                if (scrollModifier != null) {

                    modifier2 = scrollModifier;
                }

                if (!(weight > 0.0)) {

                    throw new IllegalArgumentException("invalid weight; must be greater than zero");
                }

                modifier2 = modifier2.then(new LayoutWeightElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));

                composer2.endReplaceGroup();
            } else {

                composer2.startReplaceGroup(-1916987814);

                composer2.endReplaceGroup();
            }

            // Example: with hasAd true, scrolling on and width 320f, the result is fill width,
            // weight, vertical scroll and a second weight, in that order.
            Modifier columnModifier = rowModifier.then(modifier2);

            // With hasAd set, the inner column's children sit at the bottom instead of the top.
            MeasurePolicy policy2 = ColumnKt.columnMeasurePolicy(centered ? Arrangement.INSTANCE.getBottom() : start, alignment, composer2, 0);

            int positionHash2 = Long.hashCode(composer2.getCompositeKeyHashCode());

            CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();

            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer2, columnModifier);

            composer2.startReusableNode();

            if (composer2.getInserting()) {

                composer2.createNode(constructor);
            } else {

                composer2.useNode();
            }

            PaywallTextCalls.setNodeValue(setPolicy, policy2, composer2);

            PaywallTextCalls.setNodeValue(setLocalMap, localMap2, composer2);

            PaywallTextCalls.setCompositeKeyHash(composer2, positionHash2, setHash); PaywallTextCalls.applyNodeUpdate(composer2, setCompositeKey);

            PaywallTextCalls.setNodeValue(setModifier, materialized2, composer2);

            ComposableLambda bar = actionBar;

            // Each branch opens its own replace group, and the shared endReplaceGroup below closes
            // whichever one was opened.
            if (bar == null) {

                composer2.startReplaceGroup(1364919471);
            } else {

                composer2.startReplaceGroup(1845144978);

                bar.invoke(composer2, Integer.valueOf(0));
            }

            composer2.endReplaceGroup();

            // Closes the inner column, so WidgetEditorScreen below becomes the outer column's next
            // child.
            composer2.endNode();

            // WidgetEditorScreen receives the captured slots, theme padding, view model, state,
            // snackbar host and footer, plus hasAd.
            EditorScreenKt.WidgetEditorScreen(null, editor, leadingSlot, trailingSlot, themeState, isWide, viewModel, modifier, content, footer, centered, composer2, 0, 0, 1);

            // Closes the outer column opened at the first startReusableNode.
            composer2.endNode();
        } else {

            composer2.skipToGroupEnd();
        }

        return kotlin.Unit.INSTANCE;
    }
}
