/*
 * Composes four controls from shared states: a hand style picker, a dial picker, a background
 * selector shown only while the screen's footer returns true, and a palette editor. Each control
 * gets its current value from colorsRef or an injected state, plus a remembered callback that
 * writes into one of those states. Composer groups and remembered slots must be visited in the
 * same order on every pass.
 */
package app.ui6;

import java.util.ArrayList;
import java.util.List;

import functions.Function1;
import functions.Function2;

import clock.material3.bean.ClockAnalogM3Data;
import clock.material3.bean.ClockBg;
import clockdata.ClockBgCompanion;
import clockdata.HandStyleCatalog;
import clock.material3.bean.M3AnalogDialCompanion;
import clock.material3.bean.Palette;

import app.picker2.ValueSetter;

import app.theme2.PaletteModeUpdater;

import base.Unit;

import runtime.Composer;
import runtime.Composer2;
import runtime.ComposerEmpty;
import runtime.EmptyMarker;
import runtime.MutableState;
import runtime.State;

public final class ClockScreenContent implements Function2 {
   public final State colorsRef;
   public final MutableState dateState;
   public final MutableState alarmState;
   public final MutableState modelState;
   public final MutableState pageState;
   public final DetailScreen screen;
   public final MutableState timeState;
   public final MutableState visibilityState;

   public ClockScreenContent(MutableState timeState, MutableState dateState, DetailScreen screen, MutableState pageState, MutableState alarmState, MutableState modelState, State colorsRef, MutableState visibilityState) {
      this.timeState = timeState;
      this.dateState = dateState;
      this.screen = screen;
      this.pageState = pageState;
      this.alarmState = alarmState;
      this.modelState = modelState;
      this.colorsRef = colorsRef;
      this.visibilityState = visibilityState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // Example: changed 2 gives notSkipping false and flags 0, while changed 3 gives notSkipping
      // true and flags 1. Both values go to shouldExecute, and a false result skips to the group
      // end.
      boolean notSkipping = (changed & 3) != 2;
      int flags = changed & 1;
      Composer2 composerImpl = (Composer2) composer;
      if (composerImpl.shouldExecute(flags, notSkipping)) {
         State colors = this.colorsRef;
         ClockAnalogM3Data data = (ClockAnalogM3Data) colors.getValue();
         ArrayList handStyles = HandStyleCatalog.handStyles;
         MutableState timeState = this.timeState;
         // Each callback is remembered and only recreated when the state it writes to changes.
         boolean timeChanged = composerImpl.changed(timeState);
         Object handStyleSetter = composerImpl.rememberedValue();
         EmptyMarker empty = ComposerEmpty.EMPTY;
         // EMPTY means the slot was never filled, so the first pass builds the setter even when
         // timeState reports no change.
         if (timeChanged || handStyleSetter == empty) {
            handStyleSetter = new ValueSetter(timeState, 26);
            composerImpl.updateRememberedValue(handStyleSetter);
         }
         ClockThemeComposablesKt.HandStylePicker(data, handStyles, (Function1) handStyleSetter, composerImpl, 0);
         ClockAnalogM3Data currentData = (ClockAnalogM3Data) colors.getValue();
         List dials = M3AnalogDialCompanion.getDials();
         MutableState dateState = this.dateState;
         boolean dateChanged = composerImpl.changed(dateState);
         Object dialSetter = composerImpl.rememberedValue();
         if (dateChanged || dialSetter == empty) {
            dialSetter = new ValueSetter(dateState, 27);
            composerImpl.updateRememberedValue(dialSetter);
         }
         ClockThemeComposablesKt.DialPicker(currentData, dials, (Function1) dialSetter, composerImpl, 0);
         // footer is invoked on every pass and its result is cast to Boolean, so the supplier must
         // return a non-null Boolean.
         boolean footerVisible = (Boolean) this.screen.footer.invoke();
         MutableState modelState = this.modelState;
         if (footerVisible) {
            // Each branch opens a replace group with its own key, so toggling footer visibility
            // replaces the selector's slots instead of reading them as the other branch's.
            composerImpl.startReplaceGroup(1331913144);
            List backgrounds = ClockBgCompanion.getBackgrounds();
            MutableState pageState = this.pageState;
            ClockBg background = (ClockBg) pageState.getValue();
            Palette palette = (Palette) modelState.getValue();
            boolean pageChanged = composerImpl.changed(pageState);
            // This remembered slot exists only in the visible branch, which is why it sits inside
            // the replace group.
            Object backgroundSetter = composerImpl.rememberedValue();
            if (pageChanged || backgroundSetter == empty) {
               backgroundSetter = new ValueSetter(pageState, 28);
               composerImpl.updateRememberedValue(backgroundSetter);
            }
            ClockThemeComposablesKt.PaletteSelector(backgrounds, background, palette, (Function1) backgroundSetter, composerImpl, 0);
         } else {
            composerImpl.startReplaceGroup(-1666787330);
         }

         // Closes whichever replace group was opened above; without it, the palette editor's slots
         // would nest inside that branch.
         composerImpl.end(false);
         Palette currentPalette = (Palette) modelState.getValue();
         boolean visible = (Boolean) this.visibilityState.getValue();
         MutableState alarmState = this.alarmState;
         // The non-short-circuit | makes both changed calls run every time, which keeps the
         // composer's comparison slots aligned; with ||, a true first result would skip the
         // second.
         boolean paletteChanged = composerImpl.changed(alarmState) | composerImpl.changed(modelState);
         Object paletteUpdater = composerImpl.rememberedValue();
         if (paletteChanged || paletteUpdater == empty) {
            paletteUpdater = new PaletteModeUpdater(alarmState, modelState, 6);
            composerImpl.updateRememberedValue(paletteUpdater);
         }
         ClockThemeComposablesKt.PaletteEditor(currentPalette, visible, (Function2) paletteUpdater, composerImpl, 0);
      } else {
         // Previously emitted controls and remembered callbacks are kept as they are.
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
