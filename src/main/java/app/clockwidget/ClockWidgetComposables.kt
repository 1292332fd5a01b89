/*
 * Wraps widget content in Glance boxes sized from a given DpSize, from the local size, or from a
 * 1.9:1 box fitted inside the local size. Each function reads composition locals such as the
 * context and size, builds a content object from them and its inputs, and passes it with
 * Alignment.Center to WidgetSupport.renderBox or Utils.ScrollableContainer.
 */
package app.clockwidget

import android.graphics.drawable.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import app.screen2.WidgetRowBuilder
import app.compose2.ComposeLambda
import app.ui.artwork.WidgetSection
import app.util.Utils
import app.widget.support.WidgetSupport
import app.widget5.PickerContentLambda
import calendar.palette2.CalendarSTNColors
import calendar.palette2.CalendarSTNData
import clockwidget.AnalogStn
import Ic.ColorUtils

object ClockWidgetComposables {
  @Composable
  fun drawPaletteRing(computed: Long, palette: CalendarSTNColors) =
    LocalContext.current.let { context ->
      Utils.ScrollableContainer(
        computed,
        remember(computed, context, palette) {
          // The builder is kept by remember and rebuilt only when computed, context or palette
          // changes, so recompositions with the same inputs reuse one builder.
          WidgetRowBuilder(
            computed,
            context,
            palette,
          )
        },
      )
    }

  @Composable
  fun drawDataChart(computed: DpSize, data: AnalogStn) =
    WidgetSupport.renderBox(
      GlanceModifier
        .width(computed.width)
        .fillMaxHeight(),
      Alignment.Center,
      WidgetSection(computed, data),
    )

  @Composable
  fun drawTintedIcon(data: CalendarSTNData) =
    LocalSize.current.let { size ->
      val palette = data.palette
      // A new Icon is made from a fixed drawable resource on every composition; tinted with the
      // palette's bgColor, it becomes the box background.
      Icon.createWithResource(
        LocalContext.current,
        2131230977,
      ).apply {
        setTint(palette.colors.bgColor)
      }.let { icon ->
        WidgetSupport.renderBox(
          GlanceModifier
            .size(size.width, size.height)
            .background(ImageProvider(icon)),
          Alignment.Center,
          ComposeLambda(size, data, palette),
        )
      }
    }

  @Composable
  fun drawGradientBox(data: CalendarSTNData) =
    LocalContext.current.let { context ->
      LocalSize.current.let { size ->
        // Fit a 1.9:1 box into the available size.
        if (size.width < size.height * 1.9f) {
          // Width-bound case: a 150x100 dp area gives 150 < 190, so the box is 150 by about 78.9
          // dp.
          DpSize(size.width, size.width / 1.9f)
        } else {
          // Height-bound case: a 200x100 dp area gives 200 >= 190, so the box is 190 by 100 dp.
          DpSize(size.height * 1.9f, size.height)
        }
      }.let { rect ->
        (ColorUtils.dimension(rect) * 0.0f).let { radius ->
          WidgetSupport.renderBox(
            GlanceModifier
              .width(rect.width)
              .height(rect.height)
              .padding(
                radius,
                radius,
                radius,
                radius,
              ),
            Alignment.Center,
            PickerContentLambda(rect, data, context, radius),
          )
        }
      }
    }
}
