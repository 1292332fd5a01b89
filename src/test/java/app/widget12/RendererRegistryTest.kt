/*
 * Checks the renderer registry in three ways. First, a state flow it observes turns its
 * initialized flag on and off. Second, registering a second definition class under an id that is
 * already taken throws IllegalStateException. Third, a definition's converter turns stored JSON of
 * an older data version into the current data. The registry is a shared object, so the flag is
 * polled with awaitTrue instead of being read straight after each value change.
 */
package app.widget12

import app.widget7.ConfigRendererObj
import app.widget7.ConfigWidgetDefinition
import app.widget7.WidgetData
import json.JsonConfig
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.garrerex.host.AppTestRunner
import valvarex.bean.ValvaRexData
import valvarex.bean.ValvaRexDataVersion0
import valvarex.bean.ValvaRexPalette

@RunWith(AppTestRunner::class)
class RendererRegistryTest {

    @Test
    fun observedFlowSetsWhetherEverythingIsUnlocked() {
        // The flow starts false and goes true, then false again, so the test proves that the flag
        // follows the flow both ways and does not stay set after the first change.
        val flow = MutableStateFlow(false)
        RendererRegistry.observe(flow)
        flow.value = true
        awaitTrue { RendererRegistry.initialized }
        flow.value = false
        awaitTrue { !RendererRegistry.initialized }
        // the default colour preset is always there
        assertTrue(RendererRegistry.specsById.containsKey("5be24c60"))
    }

    @Test
    fun anIdBelongsToOneRendererClass() {
        val config = ConfigWidgetDefinition.defaultInstance
        // Once defaultInstance is registered against the "5be24c60" spec, getRenderer("0374b68f")
        // returns that same instance, so defaultInstance is keyed by "0374b68f".
        RendererRegistry.registerRenderers(hashMapOf(config to RendererRegistry.specsById.getValue("5be24c60")))
        assertSame(config, RendererRegistry.getRenderer("0374b68f"))
        // The anonymous subclass is a different class that uses the same id "0374b68f", so
        // registering it must fail: one id can point to only one definition class.
        val other = object : app.widget7.WidgetContentDefinition(
            "0374b68f", ConfigRendererObj::class, ConfigRendererObj("x"), labelProvider = { 1 }, previewRenderer = null,
        ) {}
        assertThrows(IllegalStateException::class.java) {
            RendererRegistry.registerRenderers(hashMapOf(other to RendererRegistry.specsById.getValue("5be24c60")))
        }
    }

    @Test
    fun storedDataOfAnOlderVersionIsConvertedByTheDefinitionsConverter() {
        val definition = ConfigWidgetDefinition("x", ValvaRexData::class, ConfigRendererObj("x"), labelProvider = { 1 }, previewRenderer = null)
        // The second argument is passed as 0 with Version0 JSON and as 1 with current JSON, so the
        // same converter must choose the decoder from that number.
        @Suppress("UNCHECKED_CAST")
        val convert = definition.converter as (String, Long) -> WidgetData
        val old = ValvaRexDataVersion0(3, ValvaRexPalette(10.0, 1.0, backgroundColor = 1, contentColor = 2, rollerColor = 3))
        val fromOld = convert(JsonConfig.json.encodeToString(ValvaRexDataVersion0.serializer(), old), 0)
        assertEquals(old.toCurrent(), fromOld)
        val current = fromOld as ValvaRexData
        assertEquals(current, convert(JsonConfig.json.encodeToString(ValvaRexData.serializer(), current), 1))
    }

    /**
     * Checks the condition every 10 ms for up to 5000 ms. A condition that is already true returns
     * at once; one still false after the deadline makes check throw IllegalStateException("timed
     * out").
     */
    private fun awaitTrue(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
