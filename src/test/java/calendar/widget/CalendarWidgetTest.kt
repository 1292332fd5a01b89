package calendar.widget

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.format.DateFormat
import android.widget.ImageView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import calendar.CalendarRenderer
import clock.material3.bean.ClockAnalogM3Data
import com.garrerex.appwidget.AppWidget4x4
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** A placed Calendar widget shows this month, today's number on the mark in the palette's accent. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CalendarWidgetTest {
    private val widgets = PlacedWidgets()

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun drawsThisMonthWithTodayMarked() {
        // the app registers the kind at its start
        val kind = RendererRegistry.getRenderer("239399b4")!!
        widgets.place(AppWidget4x4::class.java, 243, DpSize(250.dp, 250.dp))
        runBlocking { WidgetManager.processWidgetUpdate(243, "key243", kind, kind.defaultData) }

        val title = DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMMMM"), Date()).toString()
        widgets.awaitTexts(243, listOf(title))
        // the grid image may not stand yet when the title shows (the widget redraws meanwhile)
        var images: List<ImageView> = emptyList()
        awaitTrue { images = PlacedWidgets.views(widgets.shadow.getViewFor(243)!!, ImageView::class.java); images.isNotEmpty() }
        val grid = ((images.single().drawable) as BitmapDrawable).bitmap

        // the rows of seven cells, each a seventh of the width high, end the grid
        val weeks = CalendarRenderer.getMonthCells(Calendar.getInstance())
        val today = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        val row = weeks.indexOfFirst { today in it }
        val cell = grid.width / 7
        // the left of a cell, beside its number: inside today's round mark, bare in another day's cell
        fun besideNumber(row: Int, column: Int) =
            grid.getPixel(column * cell + cell / 8 + 1, grid.height - (weeks.size - row) * cell + cell / 2)
        val accent = (kind.defaultData as ClockAnalogM3Data).palette.scheme.second
        assertEquals(Integer.toHexString(accent), Integer.toHexString(besideNumber(row, weeks[row].indexOf(today)) or Color.BLACK))
        val other = if (today == 1) 2 else 1
        val otherRow = weeks.indexOfFirst { other in it }
        assertNotEquals(accent, besideNumber(otherRow, weeks[otherRow].indexOf(other)))
    }
}
