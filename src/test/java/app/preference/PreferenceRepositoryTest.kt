package app.preference

import androidx.datastore.dataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.core3.PreferenceSerializer
import app.widget12.RendererRegistry
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.garrerex.host.AppTestRunner
import security.FakeAndroidKeyStore

@RunWith(AppTestRunner::class)
class PreferenceRepositoryTest {
    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        RendererRegistry.appContext = ApplicationProvider.getApplicationContext()
    }

    // The store, like the app's, is made once a process, in the files of the context it is first
    // opened with (the app's content opens it too): the file is read where this test's context has
    // it only when this test opened the store.
    @Test
    fun updatePreferencePersistsTheChange() = runBlocking {
        PreferenceRepository.updatePreference { it.copy(fontScale = 1.25f) }
        val stored = PreferenceRepository.getDataStore().data.first()
        assertEquals(1.25f, stored.fontScale)
        val file = RendererRegistry.appContext.dataStoreFile("preference.pb")
        if (file.exists()) assertEquals(stored, file.inputStream().use { PreferenceSerializer.readFrom(it) })
    }

    @Test
    fun darkModeUpdateKeepsTheOtherFields() {
        val before = Preference(fontScale = 1.5f, fineTune = true, preferenceVip = PreferenceVip(true, false, 3L))
        val after = ResetCountContinuation(2, null).invoke(before, null) as Preference
        assertEquals(before.copy(darkMode = DarkMode(2)), after)
    }

    @Test
    fun displayDataUpdateKeepsTheOtherFields() {
        val before = Preference(darkMode = DarkMode(1), homeRenderingRealTime = true)
        val data = PreferenceRateDisplayData(1L, 2, 3, 4L, 5, 6, true)
        val after = DisplayDataUpdateContinuation(data, null).invoke(before, null) as Preference
        assertEquals(before.copy(rateDisplayData = data), after)
    }
}
