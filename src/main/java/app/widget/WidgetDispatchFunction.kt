/*
 * Packs several small callbacks into one function object: widget selects the behaviour and value
 * is the single number it works on, such as an id, a mode code or a color. Depending on the
 * selector, invoking it returns a dispose result, writes a dark mode string into a map, adds
 * weighted cells to a progress layout, fills a draw scope, or deletes or loads a _launcher_widget
 * row through a SQLite connection. The argument's expected type changes with the selector, and a
 * wrong type throws ClassCastException.
 */
package app.widget

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.cells.CellContent
import app.launcher.widget.LauncherWidget
import app.launcher.widget.LauncherWidgetDao
import app.layout.LeftRightContent
import app.locations.LocationConverter
import app.sizes.WidgetSizeConverter
import app.state.WidgetFlags
import app.widget.ui.ProgressIndicatorContent

class WidgetDispatchFunction(val value: Int, val widget: Int) : (Any?) -> Any? {

    /**
     * Selects the row lookup branch, 7, so value is used as the _id to load.
     */
    constructor(dao: LauncherWidgetDao, value: Int) : this(value, 7)

    override fun invoke(p0: Any?): Any? {
        val mValue: Int = value
        return when (widget) {
            0 -> WidgetDisposeResult(mValue, 0)

            1 -> {
                // The only_screen flag is set on the flags for this value before the dispose
                // result is built.
                WidgetFlags.flagsFor(mValue).put("only_screen", true)
                WidgetDisposeResult(mValue, 1)
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val c: MutableMap<String, Any?> = p0 as MutableMap<String, Any?>
                // Writes the mode as text under dark_mode, replacing any earlier entry; for
                // example 2 becomes dark, and any code outside 0 to 2 becomes unknown.
                c["dark_mode"] = when (mValue) {
                    0 -> "follow_system"
                    1 -> "light"
                    2 -> "dark"
                    else -> "unknown"
                }
                Unit
            }

            3 -> {
                val box: ProgressIndicatorContent = p0 as ProgressIndicatorContent
                // The first entry gets weight 0.333 and the cell built from value gets 0.667, a
                // one-to-two split of the available space.
                box.add(0.3333333333333333, 0, LeftRightContent.left)
                box.add(0.6666666666666666, 0) { CellContent(mValue, 1).Content() }
                Unit
            }

            4 -> {
                val box: ProgressIndicatorContent = p0 as ProgressIndicatorContent
                box.add(0.7666666666666666, 0) { CellContent(mValue, 2).Content() }
                Unit
            }

            5 -> {
                (p0 as DrawScope).drawRect(SolidColor(Color(mValue)))
                Unit
            }

            6 -> {
                val statement = (p0 as SQLiteConnection).prepare("Delete from _launcher_widget where _id = ?")
                // The finally block closes the statement even if binding or stepping throws.
                try {
                    statement.bindLong(1, mValue.toLong())
                    statement.step()
                } finally {
                    statement.close()
                }
                null
            }

            7 -> {
                val statement = (p0 as SQLiteConnection).prepare("SELECT * FROM _launcher_widget where _id = ?")
                var result: LauncherWidget? = null
                try {
                    statement.bindLong(1, mValue.toLong())
                    // Column indexes are resolved by name before stepping, so a result set lacking
                    // any of these columns throws before a row is read.
                    val columnIndexOrThrow = getColumnIndexOrThrow(statement, "_id")
                    val columnIndexOrThrow2 = getColumnIndexOrThrow(statement, "_launcher")
                    val columnIndexOrThrow3 = getColumnIndexOrThrow(statement, "_renderer")
                    val columnIndexOrThrow4 = getColumnIndexOrThrow(statement, "_data")
                    val columnIndexOrThrow5 = getColumnIndexOrThrow(statement, "_create_time")
                    val columnIndexOrThrow6 = getColumnIndexOrThrow(statement, "_update_time")
                    val columnIndexOrThrow7 = getColumnIndexOrThrow(statement, "_widget_key")
                    val columnIndexOrThrow8 = getColumnIndexOrThrow(statement, "_lastSize")
                    val columnIndexOrThrow9 = getColumnIndexOrThrow(statement, "_location_v")
                    val columnIndexOrThrow10 = getColumnIndexOrThrow(statement, "_location_h")
                    val columnIndexOrThrow11 = getColumnIndexOrThrow(statement, "_data_version")
                    // Only the first matching row is read; if none match, result stays null and
                    // null is returned.
                    if (statement.step()) {
                        val id: Int = statement.getLong(columnIndexOrThrow).toInt()

                        // Text columns are checked for null before reading and keep null, while
                        // the time and version columns are read as longs with no null check.
                        val launcher =
                            if (statement.isNull(columnIndexOrThrow2)) null else statement.getText(columnIndexOrThrow2)

                        val valueString =
                            if (statement.isNull(columnIndexOrThrow3)) null else statement.getText(columnIndexOrThrow3)

                        val valueString2 =
                            if (statement.isNull(columnIndexOrThrow4)) null else statement.getText(columnIndexOrThrow4)

                        val createTime: Long = statement.getLong(columnIndexOrThrow5)

                        val updateTime: Long = statement.getLong(columnIndexOrThrow6)

                        val valueString3 =
                            if (statement.isNull(columnIndexOrThrow7)) null else statement.getText(columnIndexOrThrow7)

                        // The stored size and location strings are passed through their
                        // converters, which receive null when the column is null.
                        val stringValue = WidgetSizeConverter.toWidgetSize(
                            if (statement.isNull(columnIndexOrThrow8)) null else statement.getText(columnIndexOrThrow8)
                        )

                        val valueString4 =
                            if (statement.isNull(columnIndexOrThrow9)) null else statement.getText(columnIndexOrThrow9)

                        val locationV = LocationConverter.toLocation(valueString4)

                        val valueString5 =
                            if (statement.isNull(columnIndexOrThrow10)) null else statement.getText(columnIndexOrThrow10)

                        val locationH = LocationConverter.toLocation(valueString5)

                        val dataVersion: Long = statement.getLong(columnIndexOrThrow11)

                        result = LauncherWidget(
                            id = id,
                            launcher = launcher,
                            renderer = valueString,
                            data = valueString2,
                            createTime = createTime,
                            updateTime = updateTime,
                            widgetKey = valueString3,
                            lastSize = stringValue,
                            locationV = locationV,
                            locationH = locationH,
                            dataVersion = dataVersion
                        )
                    }
                } finally {
                    // Closing in finally releases the statement whether the lookup returns a
                    // widget, returns null or throws.
                    statement.close()
                }
                result
            }

            else -> throw IndexOutOfBoundsException("Collection doesn't contain element at index $mValue.")
        }
    }
}
