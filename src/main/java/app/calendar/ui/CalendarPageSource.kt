/*
 * Pages a home list of sample calendar cards, each page optionally led by one ad, for the Paging
 * library. load builds each page in turn: it resets a shared ad counter on page 0, tries one ad
 * while fewer than five have loaded, appends four rounds of six styled CalendarItem cards, and
 * then passes the list through pairItems with the home-list pairing predicate. Keys are
 * consecutive page numbers starting at 0, and getRefreshKey maps an anchor position back to one of
 * them.
 */
package app.calendar.ui

import Dc.ClockPageEffects.shouldLoadAds as isAdLoadAllowed

import Dc.ClockPageEffects

import android.content.Context

import androidx.paging.PagingSource
import androidx.paging.PagingState

import compactstyle.CompactCardStyle

import detailstyle.DetailCardStyle

import feed.SampleCards
import Dc.ClockPageEffects.fetchWithTimeout as loadAdView

import De.HomeListPairing.pairItems

import largestyle.LargeCardStyle

import org.koin.core.context.GlobalContext

import smallstyle.SmallCardStyle

import summarystyle.SummaryCardStyle

import tallstyle.TallCardStyle

import timber.log.Timber

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

import kotlin.time.Duration.Companion.seconds

class CalendarPageSource : PagingSource<Int, Any>() {

    /**
     * The counter is shared by every instance in the process, so a new source keeps the count the
     * last one left until page 0 loads.
     */
    companion object {
        /**
         * 广告加载计数器（全局静态变量）
         * 记录已成功加载的广告数量，加载第 0 页时清零
         */
        private val adLoadCount = AtomicInteger(0)
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // With no anchor the refresh key is null, and load starts at page 0. Otherwise, for
        // example, a closest page with prevKey 2 gives 3, and the first page (prevKey null,
        // nextKey 1) gives 0.
        val anchor = state.anchorPosition ?: return null

        // 找到离锚点位置最近的一页
        val closestPage = state.closestPageToPosition(anchor)

        // 以最近一页的前一页键 + 1（否则后一页键 - 1）作为刷新键
        return closestPage?.prevKey?.let { it + 1 } ?: closestPage?.nextKey?.let { it - 1 }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // 一次性加载：广告（如有） + 占位卡片
            val itemsToLoad = ArrayList<Any>()
            // A null key, which comes on the first load or after a null refresh key, means page 0.
            val currentPage = params.key ?: 0
            // Only a page-0 load restarts the quota; a refresh at a later key keeps the old count.
            if (currentPage == 0) {
                adLoadCount.set(0)
            }
            val MAX_AD_COUNT = 5

            // 【核心逻辑】按页触发加载广告
            val currentAdCount = adLoadCount.get()
            // This check runs once per page, so each page adds at most one ad. For example, if ads
            // load on pages 0 to 4, the count reaches 5 and from page 5 on only the log line runs.
            // A failed load leaves the count unchanged, so the next page tries again.
            if (currentAdCount < MAX_AD_COUNT && isAdLoadAllowed()) {
                tryLoadAd(currentPage, currentAdCount, itemsToLoad)
            } else if (Timber.treeCount != 0) {
                Timber.d("[CalendarPageSource] Page $currentPage: 已达到广告上限 ($currentAdCount/5)，跳过加载")
            }

            // Each round adds six cards in fixed order (large, tall, detail, small, compact,
            // summary), so four rounds give 24 cards, placed after the ad if one loaded. Only the
            // small and compact cards are marked pairable.
            repeat(4) {
                val largeCard = SampleCards.themedCard()
                itemsToLoad.add(
                    CalendarItem(
                        dayID = largeCard,
                        up_flow_tag = LargeCardStyle,
                        rows = 2f,
                        canPairInHomeList = false,
                        color = largeCard.theme.colors.primary
                    )
                )

                itemsToLoad.add(
                    CalendarItem(
                        dayID = SampleCards.plainCard(),
                        up_flow_tag = TallCardStyle,
                        rows = 1.9f,
                        canPairInHomeList = false,
                        color = -1513244
                    )
                )

                val detailCard = SampleCards.paletteCard()
                itemsToLoad.add(
                    CalendarItem(
                        dayID = detailCard,
                        up_flow_tag = DetailCardStyle,
                        rows = 1.9f,
                        canPairInHomeList = false,
                        color = detailCard.theme.colors.secondary
                    )
                )

                val smallCard = SampleCards.themedCard()
                itemsToLoad.add(
                    CalendarItem(
                        dayID = smallCard,
                        up_flow_tag = SmallCardStyle,
                        rows = 1f,
                        canPairInHomeList = true,
                        color = smallCard.theme.colors.primary
                    )
                )

                val compactCard = SampleCards.themedCard()
                itemsToLoad.add(
                    CalendarItem(
                        dayID = compactCard,
                        up_flow_tag = CompactCardStyle,
                        rows = 1f,
                        canPairInHomeList = true,
                        color = compactCard.theme.colors.primary
                    )
                )

                val summaryCard = SampleCards.paletteCard()
                itemsToLoad.add(
                    CalendarItem(
                        dayID = summaryCard,
                        up_flow_tag = SummaryCardStyle,
                        rows = 1.9f,
                        canPairInHomeList = false,
                        color = summaryCard.theme.colors.primary
                    )
                )
            }

            // The predicate accepts only CalendarItem entries with canPairInHomeList set, so
            // pairItems sees just the small and compact cards as pairing candidates.
            val filteredItems = pairItems(itemsToLoad, ::isCalendarItemPairableInHomeList)

            // prevKey is null on page 0 and currentPage - 1 otherwise. nextKey is currentPage + 1
            // unless the result is empty, which ends appending. Int.MIN_VALUE is Paging's
            // COUNT_UNDEFINED, so no counts before or after the page are reported.
            LoadResult.Page(
                filteredItems,
                if (currentPage == 0) null else currentPage - 1,
                if (filteredItems.isEmpty()) null else currentPage + 1,
                itemsAfter = Int.MIN_VALUE,
                itemsBefore = Int.MIN_VALUE,
            )
        } catch (e: Exception) {
            // Any Exception raised while building the page, including one from the ad load, is
            // returned as LoadResult.Error for this load.
            LoadResult.Error(e)
        }
    }

    /**
     * 加载当前页的广告，成功时加入列表并计数
     */
    private suspend fun tryLoadAd(
        currentPage: Int,
        currentAdCount: Int,
        itemsToLoad: MutableList<Any>,
    ) {
        // This lookup needs Koin to be started with a Context definition; if it throws, load
        // returns LoadResult.Error.
        val koin = GlobalContext.get()
        val context = koin.get<Context>()
        val provider = ClockPageEffects.adLoader

        if (Timber.treeCount != 0) {
            Timber.d("[CalendarPageSource] Page $currentPage: 尝试加载广告 (已加载: $currentAdCount/5)")
        }

        // The first page allows 10 seconds for the ad and later pages allow 5.
        val timeoutDuration = if (currentPage == 0) {
            10.seconds
        } else {
            5.seconds
        }

        // Without the home list's ad loader no load is attempted, which counts as a failure.
        val adResult = if (provider == null) {
            null
        } else {
            loadAdView(
                timeoutDuration,
                context,
                provider
            )
        }

        if (adResult != null) {
            // The ad is added before any card, so it leads the unpaired list; only a non-null
            // result is added and counted.
            itemsToLoad.add(adResult)
            val newCount = adLoadCount.incrementAndGet()
            if (Timber.treeCount != 0) {
                Timber.d("[CalendarPageSource] Page $currentPage: 广告加载成功！(已加载: $newCount/5)")
            }
        } else {
            if (Timber.treeCount != 0) {
                Timber.d("[CalendarPageSource] Page $currentPage: 广告加载失败，将在下一页重试")
            }
        }
    }
}
