/*
 * Composes the app-info scaffold and checks its text: the five diagnostic rows in this order, the
 * screen title and the target version row.
 */
package app.info

import com.garrerex.host.AppTestRunner
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import com.garrerex.host.textsOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The app-info screen shows the app's diagnostics, row after row. */
@RunWith(AppTestRunner::class)
class AppInfoTest {

    @After
    fun close() = closeContent()

    @Test
    fun showsTheDiagnostics() {
        val texts = textsOf(showContent { AppInfo.showScaffold() })
        val rows = listOf("install time = ", "install days = ", "target version = ", "version name = ", "current time = ")
        // Keeps, in display order, the row prefix each text starts with, so a missing or reordered
        // row changes the list.
        assertEquals(rows, texts.mapNotNull { text -> rows.firstOrNull { text.startsWith(it) } })
        assertTrue("App info" in texts)
        assertTrue("target version = 34" in texts)
    }
}
