package app.serializer

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.widget12.RendererRegistry
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import security.FakeAndroidKeyStore
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class VipDataStoreTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        RendererRegistry.appContext = context
    }

    @Test
    fun theMirrorStartsWithNoEntitlement() {
        val vip = runBlocking { context.vipDataStore.data.first() }
        assertEquals(Vip(), vip)
        assertNull(vip.entitlementInfos)
    }

    @Test
    fun aPlainJsonFileGrantsNothing() {
        val forged = """{"entitlementInfos":["unlock_all"]}""".toByteArray()
        val vip = runBlocking { VipDataStoreSerializer.readFrom(ByteArrayInputStream(forged)) }
        assertEquals(Vip(), vip)
    }
}
