/*
 * Checks that each serializer holder yields a serializer whose serial name is a navigation route
 * name, and that routes survive a JSON round trip through it.
 */
package app.core3

import com.garrerex.host.AppTestRunner
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class RouteSerializersTest {
    /**
     * The cast turns the star-typed serializer into one for the route's own type, so it can encode
     * the route to a JSON string and decode it back.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> roundTrip(serializer: KSerializer<*>, route: T): T =
        Json.decodeFromString(serializer as KSerializer<T>, Json.encodeToString(serializer as KSerializer<T>, route))

    @Test
    fun theHoldersCarryTheRoutesUnderTheirNavigationNames() {
        val crop = SerializerHolder().serializer()
        assertEquals("com.garrerex.app.CommonNavRoute.CropImage", crop.descriptor.serialName)
        assertEquals(CropImage("k1"), roundTrip(crop, CropImage("k1")))
        assertEquals("com.garrerex.app.CommonNavRoute.AppSelect", ListSerializerHolder().serializer().descriptor.serialName)
        assertEquals(AppSelect("a.b"), roundTrip(ListSerializerHolder().serializer(), AppSelect("a.b")))
        // The third holder is checked only by round trip, not by its serial name.
        assertEquals(EditorDetail("p", "k"), roundTrip(ItemSerializerHolder2().serializer(), EditorDetail("p", "k")))
    }
}
