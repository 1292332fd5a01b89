/*
 * Renders a label as Compose UI, either a bare icon or a full-width row holding a tinted icon and
 * a weighted title column. invoke is the composable body: it checks the change flags, then builds
 * the row by hand with the composer's node calls, writing measure policy, composition locals, key
 * hash and modifier into each node before emitting its children. The column node nests inside the
 * row node and shares its factory and setters.
 */
package app.crop2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import app.paywall.PaywallTextCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 draws only an Icon with the painter and text. Any other variant builds a row with the
 * icon and a weighted text column.
 */
public final class CropLabelLambda implements Function2 {
  // Selects which composable this lambda renders
  public final int variant;
  public final ImageVector painter;
  public final String text;

  public CropLabelLambda(ImageVector painter, String text, int variant) {
    this.variant = variant;
    this.painter = painter;
    this.text = text;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (this.variant) {
      case 0: {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // The body runs only when shouldExecute returns true for these two flags. Otherwise
        // skipToGroupEnd() is called in its place.
        boolean shouldCompose = (changed & 3) != 2;
        // For example, changed 2 gives shouldCompose false with forceFlag 0, so the composer may
        // skip; changed 0, 1 or 3 gives shouldCompose true.
        int forceFlag = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
          // Here the text goes to icon as its second argument, while the row variant passes null
          // there and sends the text to the column instead.
          CropLabelCalls.icon(this.painter, this.text, null, 0L, composerImpl, 0, 12);
        } else {
          composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        final Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
          // Row: icon followed by a weighted column holding the label text
          Modifier.Companion modifierBase = Modifier.Companion;
          // Each startReplaceGroup below is followed by a matching endReplaceGroup, and each
          // startReusableNode by an endNode after its children. Reordering or dropping any one of these breaks that pairing.
          Modifier rowModifier = PaywallTextCalls.symmetricPadding(SizeKt.fillMaxWidth(modifierBase, 1.0F), 16, 20);
          Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
          // Children are packed from the start and centred vertically, so the icon and the title
          // line up on one axis.
          MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, composerImpl, 48);
          // Hash, locals and modifier are read before startReusableNode and written into the node
          // only after it is created or reused.
          int rowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
          CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
          Modifier rowNodeModifier = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
          // The same factory is used again for the column node.
          Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
          composerImpl.startReusableNode();
          // This picks between createNode and useNode on inserting. After that, policy, locals,
          // hash and modifier are set in this order.
          if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
          } else {
            composerImpl.useNode();
          }
          // These setter functions are fetched once here and reused for the column node below.
          Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
          PaywallTextCalls.setNodeValue(setPolicy, rowPolicy, composerImpl);
          Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
          PaywallTextCalls.setNodeValue(setLocals, rowLocals, composerImpl);
          Integer rowHashBoxed = rowHash;
          Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
          PaywallTextCalls.setCompositeKeyHash(composerImpl, rowHashBoxed, setHash);
          Function1 hashUpdate = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
          PaywallTextCalls.applyNodeUpdate(composerImpl, hashUpdate);
          Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
          PaywallTextCalls.setNodeValue(setModifier, rowNodeModifier, composerImpl);
          ImageVector iconPainter = this.painter;
          composerImpl.startReplaceGroup(2115284267);
          // The icon is given padding and then a fixed size of 24 before being drawn.
          Modifier iconModifier = CropLabelCalls.size(PaywallTextCalls.padding(modifierBase, 8, 0.0F, 15, 0.0F, 10), 24);
          MaterialTheme colorsLocal = MaterialTheme.INSTANCE;
          // The icon has no content description, and its tint comes from the theme's secondary
          // color, read through this composer.
          CropLabelCalls.icon(iconPainter, null, iconModifier, CropLabelCalls.secondary(colorsLocal.getColorScheme(composerImpl, 6)), composerImpl, 432, 0);
          composerImpl.endReplaceGroup();
          // The weight is the constant 1.0, so this check never throws; it only would if that
          // constant were made zero or negative.
          if (!(1.0F > 0.0)) {
            throw new IllegalArgumentException("invalid weight; must be greater than zero");
          }
          // The weight element with fill set to true gives the column the row width left over once
          // the icon is measured.
          Modifier columnModifier = PaywallTextCalls.padding(new LayoutWeightElement(1.0F, true), 0, 0.0F, 0.0F, 0.0F, 14);
          // Inside the column the title is placed at the top and aligned to the start.
          MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
          int columnHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
          CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
          Modifier columnNodeModifier = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
          composerImpl.startReusableNode();
          if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
          } else {
            composerImpl.useNode();
          }
          PaywallTextCalls.setNodeValue(setPolicy, columnPolicy, composerImpl);
          PaywallTextCalls.setNodeValue(setLocals, columnLocals, composerImpl);
          // This passes the same hash, setHash and hashUpdate that the row passes.
          PaywallTextCalls.setCompositeKeyHash(composerImpl, columnHash, setHash); PaywallTextCalls.applyNodeUpdate(composerImpl, hashUpdate);
          PaywallTextCalls.setNodeValue(setModifier, columnNodeModifier, composerImpl);
          // The title uses the theme's titleLarge style and onSurface color, both read from
          // MaterialTheme through this composer.
          TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composerImpl, 6).getTitleLarge();
          long textColor = CropLabelCalls.onSurface(colorsLocal.getColorScheme(composerImpl, 6));
          // Only the text, color and style are set here; the other arguments are passed as zero,
          // null or false.
          PaywallTextCalls.text(this.text, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 131066);
          composerImpl.startReplaceGroup(-1248036676);
          composerImpl.endReplaceGroup();
          // The first endNode closes the column and the second closes the row.
          composerImpl.endNode();
          composerImpl.startReplaceGroup(2116333337);
          composerImpl.endReplaceGroup();
          composerImpl.endNode();
        } else {
          composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
