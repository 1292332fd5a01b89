/*
 * Composable callback with two layouts chosen by constructor. Kind 0 draws text sized from a
 * packed size holder's height and the Android context. Kind 1 emits a toggle, either inside a row
 * node sized from a packed size value or straight on the supplied modifier. Both honour the
 * composer's skip decision and return Unit.
 */
package app.palette.ui;

import android.content.Context;
import app.lambdas.DpSizeHolder;
import chains.ModifierChain;
import Ic.ColorUtils;
import com.google.android.gms.internal.measurement.J1_2;
import core.Unit;
import flow.FlowUtils;
import functions.ComposableFunction0;
import functions.Function2;
import glance.BaseModifier;
import layout.Arrangement;
import layout.Arrangements;
import layout.MeasurePolicy;
import layout.RowLayout;
import layout.SizeModifiers;
import node.NodeConstructor;
import node.NodeOps;
import node.NodeOwner;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.Composer2;
import runtime.Composers;
import runtime.CompositionLocalMap;
import runtime.Sentinel;
import toggle.ToggleAction;
import toggle.ToggleState;
import ui.Alignments;
import ui.ComposedModifier;
import ui.EmptyModifier;
import ui.Modifier;
import units.Dimensions;

public final class ButtonLambda
    implements Function2 {

  public final int kind;
  public final long startTime;
  public final boolean enabled;
  public final Object state;
  public final Object content;

  /**
   * Kind 0 keeps the size holder in state, the context in content, and a long for the text call in
   * startTime.
   */
  public ButtonLambda(boolean z, DpSizeHolder size, Context context, long l1) {
    this.kind = 0;
    this.enabled = z;
    this.state = size;
    this.content = context;
    this.startTime = l1;
  }

  /**
   * Kind 1 keeps the modifier in state, the toggle in content, and a packed width and height in
   * startTime.
   */
  public ButtonLambda(long l1, boolean z, Modifier modifier, ToggleState toggle) {
    this.kind = 1;
    this.startTime = l1;
    this.enabled = z;
    this.state = modifier;
    this.content = toggle;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    switch (kind) {

      case 0: {
        Composer composer = (Composer) o;
        int intValue = (Integer) o1;
        // The low two bits equal 2 only when bit 1 is set and bit 0 is clear, so flags of 2 give
        // valid false while 0 or 3 give true; a false shouldExecute skips the group.
        boolean valid = (intValue & 3) != 2;
        int changedFlag = intValue & 1;
        Composer2 composer2 = (Composer2) composer;

        if (composer2.shouldExecute(changedFlag, valid)) {
          boolean z1 = !enabled;
          // Text size is the holder's height divided by 7.8 and converted with the context, so a
          // height of 78 gives 10 before conversion; the text call receives the inverse of
          // enabled.
          ColorUtils.text(
              ModifierChain.fill(ModifierChain.wrap(BaseModifier.INSTANCE)),
              z1,
              app.ui.progress.QueryUtils.isEditing(composer2),
              J1_2.c0(
                  Dimensions.toTextSize(
                      DpSizeHolder.height(
                              ((DpSizeHolder) state).packedValue)
                          / 7.8F,
                      (Context) content),
                  4294967296L),
              startTime,
              1,
              null,
              composer2,
              0,
              64);
        } else {
          composer2.skipToGroupEnd();
        }

        return Unit.INSTANCE;
      }

      default: {
        Composer composer = (Composer) o;
        int intValue = (Integer) o1;
        boolean valid = (intValue & 3) != 2;
        int changedFlag = intValue & 1;
        Composer2 composer2 = (Composer2) composer;

        if (composer2.shouldExecute(changedFlag, valid)) {
          long l = startTime;
          Sentinel empty = Composers.EMPTY;
          boolean z1 = enabled;
          Modifier modifier = (Modifier) state;
          ToggleState toggle = (ToggleState) content;

          // A size other than this packed marker lays the toggle out in a sized row.
          if (l != 9205357640488583168L) {
            // The two branches open replaceable groups with different keys, keeping the sized row
            // and the bare toggle in separate groups.
            composer2.startReplaceableGroup(3458246);

            Arrangement arrangement =
                z1
                    ? Arrangements.ENABLED
                    : Arrangements.DISABLED;

            // The row's width and height both come from the packed value l.
            Modifier sized =
                SizeModifiers.size(
                    modifier,
                    DpSizeHolder.width(l),
                    DpSizeHolder.height(l),
                    0.0F,
                    0.0F,
                    12);

            MeasurePolicy measurePolicy =
                RowLayout.measurePolicy(
                    arrangement,
                    Alignments.CENTER,
                    composer2,
                    0);

            // Key hash, composition locals and the materialized modifier are read before the node
            // starts so they can be written onto it.
            int hash =
                Long.hashCode(
                    composer2.currentCompositeKeyHash);

            CompositionLocalMap composition =
                composer2.currentCompositionLocalMap();

            Modifier finalValue =
                ComposedModifier.materialize(sized, composer2);

            NodeOwner.INSTANCE.getClass();

            NodeConstructor constructor =
                NodeOps.CONSTRUCTOR;

            composer2.createNodeStart();

            // A node is constructed only while the composer is inserting; otherwise the existing
            // node is reused and the setters below update it.
            if (composer2.inserting) {
              composer2.createNode(constructor);
            } else {
              composer2.useNode();
            }

            ComposeUtils.setValue(
                NodeOps.SET_MEASURE_POLICY,
                measurePolicy,
                composer2);

            ComposeUtils.setValue(
                NodeOps.SET_LOCALS,
                composition,
                composer2);

            ComposeUtils.setInt(
                composer2,
                hash,
                NodeOps.SET_KEY_HASH);

            ComposeUtils.reconcile(
                composer2,
                NodeOps.APPLY);

            ComposeUtils.setValue(
                NodeOps.SET_MODIFIER,
                finalValue,
                composer2);

            EmptyModifier base =
                EmptyModifier.INSTANCE;

            boolean changed = composer2.changedInstance(toggle);
            Object rememberedValue = composer2.rememberedValue();

            // ToggleAction is rebuilt only when the toggle instance changed or nothing was
            // remembered yet, so recompositions reuse one callback; this branch builds it with 0.
            if (changed || rememberedValue == empty) {
              rememberedValue =
                  new ToggleAction(
                      toggle,
                      0);
              composer2.updateRememberedValue(rememberedValue);
            }

            // The toggle gets the empty modifier here because the supplied modifier, with the
            // size, went onto the row.
            FlowUtils.toggle(
                base,
                (ComposableFunction0) rememberedValue,
                z1,
                composer2,
                6);

            // The sized branch ends with endNode(true) then endNode(false), while the unsized
            // branch calls only endNode(false).
            composer2.endNode(true);
            composer2.endNode(false);

          } else {
            composer2.startReplaceableGroup(4389176);

            boolean changed = composer2.changedInstance(toggle);
            Object rememberedValue = composer2.rememberedValue();

            // Without the row, the ToggleAction is built with 1 under the same rule and the toggle
            // takes the supplied modifier directly.
            if (changed || rememberedValue == empty) {
              rememberedValue =
                  new ToggleAction(
                      toggle,
                      1);
              composer2.updateRememberedValue(rememberedValue);
            }

            FlowUtils.toggle(
                modifier,
                (ComposableFunction0) rememberedValue,
                z1,
                composer2,
                0);

            composer2.endNode(false);
          }

        } else {
          composer2.skipToGroupEnd();
        }

        return Unit.INSTANCE;
      }
    }
  }
}
