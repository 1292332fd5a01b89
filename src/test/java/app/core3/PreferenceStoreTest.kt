/*
 * Tests PreferenceSerializer, which seals a Preference into bytes with a key from the fake Android
 * keystore installed before each test. It also reads those bytes back. write and read wrap the
 * suspending writeTo and readFrom in runBlocking over in-memory streams. The tests check three
 * things: the sealed bytes hide field names; a changed byte, a lost key and a 5-byte input each
 * read back as the default Preference instead of throwing; and the first 12 bytes differ on each
 * write. A failing OutputStream must pass its IOException out.
 */
package app.core3

import androidx.test.core.app.ApplicationProvider
import app.preference.DarkMode
import app.preference.Preference
import app.widget12.RendererRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.garrerex.host.AppTestRunner
import security.FakeAndroidKeyStore
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream

@RunWith(AppTestRunner::class)
class PreferenceStoreTest {
    @Before
    fun setUp() {
        // Installed before any serializer call, so the key lives in the fake store whose keys map
        // a later test clears.
        FakeAndroidKeyStore.install()
        RendererRegistry.appContext = ApplicationProvider.getApplicationContext()
    }

    private fun write(preference: Preference): ByteArray =
        ByteArrayOutputStream().also { runBlocking { PreferenceSerializer.writeTo(preference, it) } }.toByteArray()

    private fun read(bytes: ByteArray): Preference =
        runBlocking { PreferenceSerializer.readFrom(ByteArrayInputStream(bytes)) }

    @Test
    fun preferencesAreSealedAndReadBack() {
        val preference = Preference(darkMode = DarkMode(2), fontScale = 1.5f)
        val bytes = write(preference)
        // ISO_8859_1 maps each byte to one char, so a field name stored as plain text would show
        // up as a substring here.
        assertFalse(String(bytes, Charsets.ISO_8859_1).contains("fontScale"))
        assertEquals(preference, read(bytes))
        // a changed byte fails GCM's tag check
        bytes[bytes.size - 1] = (bytes[bytes.size - 1] + 1).toByte()
        // The tampered bytes must not throw; read falls back to Preference().
        assertEquals(Preference(), read(bytes))
    }

    @Test
    fun anotherKeyOrAShortFileReadsTheDefault() {
        val bytes = write(Preference(homeRenderingRealTime = true))
        // the keystore key is gone, as after the app's data was cleared: a new one is made
        FakeAndroidKeyStore.keys.clear()
        assertEquals(Preference(), read(bytes))
        // Five bytes is shorter than the 12-byte prefix the IV test compares, and it too must read
        // as the default.
        assertEquals(Preference(), read(ByteArray(5)))
    }

    @Test
    fun eachWriteHasItsOwnIv() {
        val preference = Preference(fontScale = 0.8f)
        val first = write(preference)
        val second = write(preference)
        // The same preference written twice must differ in its first 12 bytes, yet each copy must
        // still read back as written.
        assertFalse(first.copyOfRange(0, 12).contentEquals(second.copyOfRange(0, 12)))
        assertEquals(preference, read(second))
    }

    /** A write that fails (a full disk) fails the store's update, which then keeps the old file. */
    @Test
    fun aFailedWriteFailsTheUpdate() {
        val full = object : OutputStream() {
            // Every byte written throws, so writeTo must let the IOException out rather than
            // swallow it.
            override fun write(b: Int) = throw IOException("No space left on device")
        }
        assertThrows(IOException::class.java) { runBlocking { PreferenceSerializer.writeTo(Preference(), full) } }
    }
}
