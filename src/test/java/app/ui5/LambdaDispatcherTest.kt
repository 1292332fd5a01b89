/*
 * Calls LambdaDispatcher with two selectors. Selector 9 gives a composable that shows only OK, and
 * 11 gives a function that turns a JSON object and a group name into a License.
 */
package app.ui5

import androidx.compose.runtime.currentComposer
import com.garrerex.host.AppTestRunner
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import com.garrerex.host.textsOf
import licenses.License
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The merged lambdas that the app's own screens use: the help dialog's button text, a licence entry. */
@RunWith(AppTestRunner::class)
class LambdaDispatcherTest {

    @After
    fun close() = closeContent()

    @Test
    fun theHelpDialogsButtonSlotShowsItsText() {
        val slot = LambdaDispatcher(9)
        val activity = showContent { slot(currentComposer, 0) }
        assertEquals(listOf("OK"), textsOf(activity))
    }

    @Test
    fun aLicenceEntryReadsItsFieldsAndLeavesMissingOnesEmpty() {
        val json = JSONObject().put("name", "Kotlin").put("spdxId", "Apache-2.0")
        assertEquals(License("Kotlin", "", "", "Apache-2.0", "", "libraries"), LambdaDispatcher(11)(json, "libraries"))
    }
}
