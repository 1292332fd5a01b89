/*
 * Renders one of many composable content blocks, chosen by kind, behind a single two-argument
 * callable. p1 is the composer and p2 is the changed-flags Int. amount, first and second hold that
 * block's arguments. Their types differ per kind and are only cast inside invoke, so an argument
 * of the wrong type fails with ClassCastException when the callable runs, not when it is built.
 * Branches that cast p1 to UiComposerImpl run the shouldExecute check themselves. The rest forward
 * to a render function with flags from ComposeSupport.updateChangedFlags. Every branch returns
 * Unit.
 */
package app.ui

import alignment.Placements
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.Parcelable
import borders.Stroke
import cards.Cards
import colorproviders.FixedColor
import com.google.android.gms.internal.measurement.J1_2
import containers.Containers
import footers.Footers
import forwarding.Forwarder
import graphics.ColorAlpha
import graphics.Graphics
import graphics.SolidFill
import headerparts.HeaderBar
import headerparts.HeaderSlot
import headerparts.HeaderTexts
import headers.HeaderConfig
import helpers.SharedHelpers
import labels.Labels
import lambdas.ComposableLambdas
import layout.InsetValues
import layout.Paddings
import layout.Wrapping
import locals.ProvidedValues
import material.ItemLists
import clock.material3.bean.Palette
import material.PaletteLocals
import material.Panels
import material.TypeScale
import material.TypeScaleLocals
import media.MediaItem
import mediastyle.MediaStyle
import mediaviews.MediaLambda
import models.ItemModel
import models.ItemTheme
import modifiers.SizeModifiers
import notices.NoticeItem
import notices.Notices
import overlays.Overlays
import app.widget3.WidgetLambda
import previewstate.PreviewState
import primitives.Primitives
import runtime.ComposeSupport
import runtime.ComposerDefaults
import runtime.MutableValue
import runtime.UiComposer
import runtime.UiComposerImpl
import screens.ScreenRenderer
import settings.SettingsAction
import settings.SettingsPanel
import shapes.ShapeDefaults
import sheets.Sheets
import sheetstate.SheetModel
import sizing.Sizing
import tabitems.TabItem
import tabs.TabModel
import tabs.Tabs
import texts.Texts
import textstyles.TextStyles
import textstyling.TextSpec
import textstyling.Weight
import toggles.ToggleAction
import uimodifier.ModifierRoot
import uimodifier.UiModifier
import units.DpSizes
import units.TextSize
import app.widget7.WidgetData
import widgetinfo.WidgetInfo
import widgets.BitmapImage
import widgets.IconImage
import widgets.WidgetLocals
import widgets.WidgetModifierRoot
import widgetstyle.ModifierStyles
import widgetstyle.WidgetStrings
import widgetviews.WidgetViews
import app.ui.compose.DispatchingLambda

// kind selects which piece of content this composable callable renders
class PaywallComposable : (Any?, Any?) -> Any? {
  /**
   * Selects the branch of invoke. The MediaItem constructor sets 17, which, like any unmatched
   * value, runs the final else branch.
   */
  @JvmField val kind: Int
  /**
   * Its meaning depends on kind. Kinds 0, 2 and 15 and the else branch read it as a size through
   * SizeModifiers or DpSizes. Kind 3 reads it as a colour whose alpha is scaled. The remaining
   * kinds forward it unchanged.
   */
  @JvmField val amount: Long
  /**
   * Cast per kind: a Context in kinds 0, 2, 4, 13 and 16, a Bitmap in kind 15, a MediaItem in kind
   * 17, and other types elsewhere.
   */
  @JvmField val first: Any?
  @JvmField val second: Any?

  constructor(amount: Long, first: Any?, second: Any?, kind: Int) {
    // The constructors differ only in parameter order and declared types. Each one just stores its
    // arguments, so the values must match what the chosen kind casts them to.
    this.kind = kind
    this.amount = amount
    this.first = first
    this.second = second
  }

  /**
   * Bitmap implements Parcelable, so a kind 15 instance can be built through this constructor.
   */
  constructor(first: Parcelable?, second: Any?, amount: Long, kind: Int) {
    this.kind = kind
    this.first = first
    this.second = second
    this.amount = amount
  }

  constructor(second: Any?, amount: Long, first: Context?, flags: Int, kind: Int) {
    this.kind = kind
    this.second = second
    this.amount = amount
    this.first = first
  }

  constructor(first: Any?, amount: Long, second: Any?, flags: Int, kind: Int) {
    this.kind = kind
    this.first = first
    this.amount = amount
    this.second = second
  }

  constructor(first: Any?, second: Any?, amount: Long, flags: Int, kind: Int) {
    this.kind = kind
    this.first = first
    this.second = second
    this.amount = amount
  }

  constructor(first: MediaItem?, amount: Long, second: MediaStyle?) {
    this.kind = 17
    this.first = first
    this.amount = amount
    this.second = second
  }

  /**
   * Every branch casts p2 to Int, even branches that only pass their own flags on.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (kind) {
      0 -> {
        val changed = p2 as Int
        val composer = p1 as UiComposerImpl
        // Bit 0 of changed, and whether its low two bits equal 2, drive shouldExecute. For
        // example, changed = 3 passes (1, true) and changed = 2 passes (0, false). A false result
        // skips the whole group through skipToGroupEnd and draws nothing. Kinds 2, 3, 6, 10, 12
        // and 15 and the else branch repeat this check.
        if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          composer.skipToGroupEnd()
        } else {
          val hPadding = amount
          val modifier = SizeModifiers.sized(hPadding)
          // The icon's Context comes from WidgetLocals.context. The first field's Context goes to
          // WidgetContent, together with the size and WidgetInfo.
          val icon = Icon.createWithResource(composer.consume(WidgetLocals.context) as Context, 2131233321)
          Containers.box(
            SharedHelpers.withBackground(modifier, IconImage(icon), null, 6),
            0,
            1,
            ComposableLambdas.remember(-2107931870, WidgetContent(hPadding, first as Context, second as WidgetInfo, 0), composer),
            composer,
            3072,
            0,
          )
        }
        return Unit
      }

      1 -> {
        p2 as Int
        val modifier = amount
        val str = second as String
        // Forwarding branches like this one ignore p2's value and pass fixed flags from
        // updateChangedFlags instead.
        Cards.label(first as UiModifier, str, modifier, p1 as UiComposer, ComposeSupport.updateChangedFlags(1))
        return Unit
      }

      2 -> {
        val changed = p2 as Int
        val composer = p1 as UiComposerImpl
        if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          composer.skipToGroupEnd()
        } else {
          val sizeLocal = WidgetLocals.size
          val hPadding = amount
          // Provides the PreviewState content with a size reduced by one sixth of the height in
          // both dimensions. For example, a 120 by 60 size becomes 110 by 50.
          ComposeSupport.provideLocals(
            ProvidedValues.provides(
              Primitives.dpSize(
                DpSizes.width(hPadding) - DpSizes.height(hPadding) / 6.0f,
                DpSizes.height(hPadding) - DpSizes.height(hPadding) / 6.0f,
              ),
              sizeLocal,
            ),
            ComposableLambdas.remember(-1466253120, WidgetLambda(second as PreviewState, 1), composer),
            composer,
            56,
          )
          // After that block, an icon filling the whole size is drawn, loaded through first as a
          // Context.
          val modifier = ModifierStyles.styled(Sizing.fillSize(WidgetModifierRoot.instance), composer)
          val icon = Icon.createWithResource(first as Context, 2131235130)
          Primitives.image(IconImage(icon), null, modifier, 0, null, composer, 48, 24)
        }
        return Unit
      }

      3 -> {
        val changed = p2 as Int
        val composer = p1 as UiComposerImpl
        if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          composer.skipToGroupEnd()
        } else {
          // The header colour is always HeaderSlot.primary; only the title and texts come from the
          // fields.
          val headerColor = HeaderSlot.primary
          val header = first as HeaderConfig
          val title = header.title
          val texts = second as HeaderTexts
          val label = texts.label
          // Keeps amount's colour but multiplies its alpha by the header style's opacity. For
          // example, alpha 0.8 with opacity 0.5 gives 0.4.
          val tint = ColorAlpha.withAlpha(
              (ColorAlpha.alphaOf(
                  amount
              ) * header.style.opacity).toFloat(),
              amount,
          )
          HeaderBar.render(
              headerColor,
              title,
              label,
              texts.detail,
              texts.extra,
              tint,
              composer,
              8,
          )
        }
        return Unit
      }

      4 -> {
        p2 as Int
        Notices.render(first as Context, second as NoticeItem, amount, p1 as UiComposer, ComposeSupport.updateChangedFlags(1))
        return Unit
      }

      5 -> {
        p2 as Int
        Sheets.render(first as SheetModel, second as UiModifier, amount, p1 as UiComposer, ComposeSupport.updateChangedFlags(1))
        return Unit
      }

      6 -> {
        val changed = p2 as Int
        val composer = p1 as UiComposerImpl
        // Runs the same shouldExecute check as kind 0, with the two branches swapped.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          val root = ModifierRoot.instance
          var layerBlock = composer.rememberedValue()
          val empty = ComposerDefaults.empty
          // ComposerDefaults.empty marks a slot with nothing stored yet. So SettingsAction(5) is
          // built on the first run, and the stored one is reused after that.
          if (layerBlock === empty) {
            layerBlock = SettingsAction(5)
            composer.updateRememberedValue(layerBlock)
          }
          // The panel's border is a stroke of width 1 in the border colour of the current Palette
          // local.
          Panels.panel(
            Paddings.pad(Wrapping.wrap(Graphics.layered(root, layerBlock as (Any?) -> Any?), null, 3), 3),
            ShapeDefaults.shape,
            0L,
            0L,
            0.0f,
            0.0f,
            Stroke(1, SolidFill((composer.consume(PaletteLocals.local) as Palette).borderColor)),
            SettingsPanel.content,
            composer,
            12582918,
            60,
          )
          val expanded = second as MutableValue<*>
          // The dialog exists only while expanded holds true. The two branches open replace groups
          // with different keys, and the endGroup call below closes either one.
          if (expanded.value as Boolean) {
            composer.startReplaceGroup(1283828259)
            val onChange = first as (Any?) -> Any?
            val changedCallback = composer.changed(onChange)
            var forwarder = composer.rememberedValue()
            // The forwarder is rebuilt on the first run or when composer.changed reports a
            // different onChange. Otherwise the stored one is reused, so the dialog keeps the same
            // callback object.
            if (changedCallback || forwarder === empty) {
              forwarder = Forwarder(2, onChange)
              composer.updateRememberedValue(forwarder)
            }
            val onSelect = forwarder as (Any?) -> Any?
            val changedState = composer.changed(expanded)
            var toggle = composer.rememberedValue()
            // Likewise, the dismiss toggle is rebuilt only when expanded changes or nothing is
            // stored yet.
            if (changedState || toggle === empty) {
              toggle = ToggleAction(expanded, 21)
              composer.updateRememberedValue(toggle)
            }
            val onDismiss = toggle as () -> Any?
            SettingsPanel.dialog(null, amount, onSelect, onDismiss, composer, 0)
          } else {
            composer.startReplaceGroup(1280363575)
          }
          // Runs on both paths to close the replace group started above. Without it, the groups
          // would be left unbalanced.
          composer.endGroup(false)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }

      7 -> {
        p2 as Int
        SettingsPanel.render(first as UiModifier, amount, second as (Any?) -> Any?, p1 as UiComposer, ComposeSupport.updateChangedFlags(7))
        return Unit
      }

      8 -> {
        p2 as Int
        // Passes the tab model, the tab item and amount on, with the flags from
        // updateChangedFlags(9).
        Tabs.render(first as TabModel, second as TabItem, amount, p1 as UiComposer, ComposeSupport.updateChangedFlags(9))
        return Unit
      }

      9 -> {
        p2 as Int
        Footers.render(first as ModifierRoot, amount, second as (Any?) -> Any?, p1 as UiComposer, ComposeSupport.updateChangedFlags(1))
        return Unit
      }

      10 -> {
        val changed = p2 as Int
        val composer = p1 as UiComposerImpl
        if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          composer.skipToGroupEnd()
        } else {
          // Reads the text style from the current TypeScale local. It then applies that style with
          // amount around content built from the insets in first and the three-argument lambda in
          // second.
          val style = (composer.consume(TypeScaleLocals.local) as TypeScale).textStyle
          val content = ComposableLambdas.remember(
            417635459,
            DispatchingLambda(21, first as InsetValues, second as (Any?, Any?, Any?) -> Any?),
            composer,
          )
          TextStyles.provide(amount, style, content, composer, 384)
        }
        return Unit
      }

      11 -> {
        p2 as Int
        ItemLists.render(
          first as UiModifier,
          amount,
          second as List<*>,
          p1 as UiComposer,
          ComposeSupport.updateChangedFlags(7),
        )
        return Unit
      }

      12 -> {
        val changed = p2 as Int
        val composer = p1 as UiComposerImpl
        if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          composer.skipToGroupEnd()
        } else {
          // Delegates to the shared ScreenRenderer with the model, theme and amount; this branch
          // itself only runs the shouldExecute check.
          ScreenRenderer.shared.render(first as ItemModel, second as ItemTheme, amount, composer, 3072)
        }
        return Unit
      }

      13 -> {
        p2 as Int
        // Here second holds the WidgetData and first the Context, while kind 14 takes its
        // WidgetData from first.
        WidgetViews.renderWithContext(
            second as WidgetData,
            amount,
            first as Context,
            p1 as UiComposer,
            ComposeSupport.updateChangedFlags(1))
        return Unit
      }

      14 -> {
        p2 as Int
        WidgetViews.renderWithInfo(first as WidgetData, amount, second as WidgetInfo, p1 as UiComposer, ComposeSupport.updateChangedFlags(1))
        return Unit
      }

      15 -> {
        val changed = p2 as Int
        val composer = p1 as UiComposerImpl
        if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          composer.skipToGroupEnd()
        } else {
          val hPadding = amount
          // Draws the Bitmap at the amount size. It then adds an overlay of the same size with a
          // fixed colour, 0.3, and MediaLambda content for the MediaItem in second.
          val modifier = SizeModifiers.sized(hPadding)
          Primitives.image(
              BitmapImage(first as Bitmap),
              "Blur background",
              modifier,
              2,
              null,
              composer,
              56,
              16,
          )
          Overlays.overlay(
              hPadding,
              Graphics.colorOf(0x4D888888L),
              0.3f,
              null,
              Placements.defaultPlacement,
              ComposableLambdas.remember(-115517320, MediaLambda(second as MediaItem, hPadding), composer),
              composer,
              197040,
              8,
          )
        }
        return Unit
      }

      16 -> {
        p2 as Int
        Labels.render(
            second as String,
            amount,
            first as Context,
            p1 as UiComposer,
            ComposeSupport.updateChangedFlags(1),
        )
        return Unit
      }

      else -> {
        // Runs for kind 17 and for any kind not matched above. It renders a caption label for the
        // MediaItem in first, coloured from the MediaStyle in second.
        val changed = p2 as Int
        val composer = p1 as UiComposerImpl
        if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          composer.skipToGroupEnd()
        } else {
          val modifier = first as MediaItem
          val objectValue = WidgetStrings.caption(composer)
          // The label reads title, a dash, then the caption. For example, title Song and caption
          // Live give "Song - Live".
          val amountValue = modifier.title + " - " + objectValue
          val x2 = ModifierStyles.styled(Sizing.fillWidth(WidgetModifierRoot.instance), composer)
          val hPadding = amount
          // Both text measures scale with height. For a height of 200, J1_2.X receives 17 here and
          // 16 for itemHeight, and the second value becomes the TextSpec size.
          val booleanValue = J1_2.X(DpSizes.height(hPadding) * 8.5E-2)
          val nameTextStyle = Graphics.colorOf(0xffffffffL)
          // The accent colour from the MediaStyle, wrapped in FixedColor, colours the TextSpec.
          // The plain colour constant above goes to Texts.label directly.
          val labelTextStyle = Graphics.colorOfArgb((second as MediaStyle).accentColor)
          val descriptionTextStyle = FixedColor(labelTextStyle)
          val itemHeight = J1_2.X(DpSizes.height(hPadding) * 8.0E-2)
          Texts.label(
            x2,
            true,
            amountValue,
            booleanValue,
            nameTextStyle,
            3,
            TextSpec(descriptionTextStyle, TextSize(itemHeight), Weight(700), null, 120),
            composer,
            24624,
            0,
          )
        }
        return Unit
      }
    }
  }
}
