package app.worldclock

import citysearch.CitySearchServer
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Locale

/**
 * The city picker's search asks the city-search server (here the stand-in of stubs/citysearch, which
 * the run's hosts file and trust store put at citysearch.example) for a typed name; a blank one is
 * answered at once, with no request.
 */
@RunWith(AppTestRunner::class)
class WorldClockSearcherTest {

    @Test
    fun findsCitiesByName() = runBlocking {
        CitySearchServer.start()
        val found = WorldClockSearcher.search("tokyo", Locale.ENGLISH).getOrThrow()
        val tokyo = found.single { it.timezone == "Asia/Tokyo" }
        assertEquals("Tokyo", tokyo.name)
        assertEquals("JP", tokyo.countryCode)
        assertEquals("Asia/Tokyo", tokyo.toWorldClockCity().zoneId)

        val paris = WorldClockSearcher.search("Par", Locale.FRENCH).getOrThrow()
        assertTrue(paris.map { it.timezone }.toString(), paris.any { it.timezone == "Europe/Paris" })
    }

    @Test
    fun blankQueryFindsNothingWithoutAsking() = runBlocking {
        CitySearchServer.start()
        val before = CitySearchServer.answered.get()
        assertEquals(emptyList<WorldClockCitySearchResult>(), WorldClockSearcher.search("   ", Locale.ENGLISH).getOrThrow())
        assertEquals(before, CitySearchServer.answered.get())
    }
}
