package app.calendar.ui

import ads2.PairKey
import androidx.paging.PagingSource
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import largestyle.LargeCardStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import smallstyle.SmallCardStyle
import compactstyle.CompactCardStyle

/** The calendar page's feed: a first page of four rounds of cards, the small and compact cards sharing a row, no ad (none fills). */
@RunWith(AppTestRunner::class)
class CalendarPageSourceTest {
    @Test
    fun firstPagePairsTheSmallCards() {
        val page = runBlocking { CalendarPageSource().load(PagingSource.LoadParams.Refresh(0, 30, false)) } as PagingSource.LoadResult.Page
        assertNull(page.prevKey)
        assertEquals(1, page.nextKey)
        // each round: large, tall, detail, the small and compact pair, summary
        assertEquals(20, page.data.size)
        assertEquals(LargeCardStyle, (page.data[0] as CalendarItem).up_flow_tag)
        val pair = page.data[3] as PairKey
        assertEquals(listOf(SmallCardStyle, CompactCardStyle), listOf(pair.first, pair.second).map { (it as CalendarItem).up_flow_tag })
    }
}
