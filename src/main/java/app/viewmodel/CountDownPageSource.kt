/*
 * Produces an endless paged list of randomly generated countdown sample cards, with at most one ad
 * view at the head of a page. A load of page 0 resets the shared pageCounter. Later pages try to
 * fetch an ad until five have loaded. Every page then adds twenty cards in five rounds, and
 * HomeListPairing merges adjacent pairable ones, as judged by isCountDownItemPairableInHomeList.
 */
package app.viewmodel

import Dc.ClockPageEffects
import android.content.Context
import android.view.View
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.config.CountDownData
import app.config.CountDownDataMini
import app.config.ProgressBarType
import app.config.CountDownUnit
import app.data.DefaultIds
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration.Companion.seconds
import app.ui2.ChartStyle
import org.koin.core.context.GlobalContext
import De.HomeListPairing
import app.data.TwoTonePalette
import app.ui.widget.DefaultTheme
import presets.FiveColorPalettes
import ui.palette.ColorPairs
import e4.GlanceActions
import timber.log.Timber
import app.gauge.ProgressChartDefaults

class CountDownPageSource : PagingSource<Int, Any>() {

    /**
     * Derives the key from the page nearest the anchor: a page with prevKey 2 gives 3, and a first
     * page with prevKey null and nextKey 1 gives 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val items = ArrayList<Any>()
            val page = params.key ?: 0
            if (page == 0) {
                // 刷新时重置广告计数器
                pageCounter.set(0)
            }

            // The counter is read once here and only rises after a successful fetch, so failed
            // attempts never use up the limit of five.
            val adLoadedCount = pageCounter.get()
            // 第 0 页不加载广告，且最多加载 5 条
            if (page != 0 && adLoadedCount < 5 && ClockPageEffects.shouldLoadAds()) {
                // The Context comes from the Koin global container, so Koin must be started before
                // an ad load is attempted.
                val koinApplication = GlobalContext.get()
                val contexts = koinApplication.get<Context>()
                val bannerAdData = ClockPageEffects.adLoader
                if (Timber.treeCount > 0) {
                    Timber.d("[CountDownPageSource] Page $page: 尝试加载广告 (已加载: $adLoadedCount/5)")
                }

                // 广告加载超时：第 1 页 10 秒，其余页 5 秒
                val adTimeout = if (page == 1) {
                    10.seconds
                } else {
                    5.seconds
                }

                // A null adLoader is handled like a failed fetch: nothing is added and the counter
                // stays unchanged.
                val bannerAdCell: View? = if (bannerAdData == null) {
                    null
                } else {
                    ClockPageEffects.fetchWithTimeout(adTimeout, contexts, bannerAdData)
                }

                if (bannerAdCell == null) {
                    // 广告加载失败，不增加计数，下次重试
                    if (Timber.treeCount > 0) {
                        Timber.d("[CountDownPageSource] Page $page: 广告加载失败，将在下一页重试")
                    }
                } else {
                    // 广告加载成功，添加到列表
                    items.add(bannerAdCell)
                    // The ad was added before any card, so it heads this page; incrementAndGet
                    // returns the new total, for example 3 after the third ad.
                    val colCount = pageCounter.incrementAndGet()
                    if (Timber.treeCount > 0) {
                        Timber.d("[CountDownPageSource] Page $page: 广告加载成功！(已加载: $colCount/5)")
                    }
                }
            } else {
                // 跳过本次广告加载
                if (Timber.treeCount > 0) {
                    // This branch runs for page 0, once five ads have loaded, or whenever
                    // shouldLoadAds returns false.
                    Timber.d("[CountDownPageSource] Page $page: 已达到广告上限 ($adLoadedCount/5)，跳过加载")
                }
            }

            // 共 5 轮，每轮添加 2 个整行卡片和 2 个可配对卡片
            repeat(5) {
                // These two full-width cards use different renderers and keep canPairInHomeList
                // false; with an ad, a page holds 1 + 5 × 4 = 21 items before pairing, and without
                // one it holds 20.
                items.add(CountDownItem(createBackgroundItem(), ChartStyle.defaultStyle))
                items.add(CountDownItem(createBackgroundItem(), ProgressChartDefaults.DEFAULT))

                repeat(2) {
                    val pairKey = createPairItem()
                    // Each mini card is marked pairable and takes the first palette color as its
                    // background, so each round places two pairable cards side by side.
                    items.add(CountDownItem(pairKey, DefaultTheme.DEFAULT, true, pairKey.palette.colors[0]))
                }
            }

            // 相邻的可配对项合并为一行两列
            val pageUiData = HomeListPairing.pairItems(items, ::isCountDownItemPairableInHomeList)

            // nextKey is null only if pairing returns nothing, so otherwise pages keep loading,
            // while prevKey stops at page 0.
            LoadResult.Page(
                data = pageUiData,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (pageUiData.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            // Any exception thrown by ad fetching or card building becomes an error result instead
            // of propagating.
            LoadResult.Error(e)
        }
    }

    companion object {
        /**
         * The counter lives in the companion, so all instances share one ad count until the next
         * page-0 load resets it.
         */
        @JvmField
        val pageCounter = AtomicInteger(0)

        @JvmField
        val cardTypes = listOf(
            CountDownUnit.YEAR,
            CountDownUnit.MONTH,
            CountDownUnit.WEEK,
            CountDownUnit.DAY,
        )

        @JvmField
        val templateIds = listOf(
            ProgressBarType("09bcc017"),
            ProgressBarType("80cc2a69"),
        )

        /**
         * The two chance checks run in order, so the second runs only after the first fails; if
         * chance(p) is true with probability p, the branches are taken about 30%, 21% and 49% of
         * the time.
         */
        fun createBackgroundItem(): CountDownData = when {
            GlanceActions.chance(0.3) -> {
                val templateId = templateIds.random()
                val palette = ColorPairs.presets.random()
                // The two-color pair is stretched to five entries by repeating the second color
                // four times, matching the five colors the other branches build.
                CountDownData(
                    templateId,
                    TwoTonePalette.fromColors(
                        listOf(palette.first, palette.second, palette.second, palette.second, palette.second)
                    )
                )
            }
            GlanceActions.chance(0.3) -> {
                val templateId = templateIds.random()
                val palette = FiveColorPalettes.presets.random()
                CountDownData(
                    templateId,
                    TwoTonePalette.fromColors(
                        listOf(palette.color1, palette.color2, palette.color3, palette.color4, palette.color5)
                    )
                )
            }
            else -> {
                val templateId = templateIds.random()
                val scheme = DefaultIds.defaultIds().random()
                val hue = (0..359).random().toDouble()
                CountDownData(templateId, TwoTonePalette.fromScheme(scheme, hue, 5))
            }
        }

        /**
         * Makes the same three-way choice as createBackgroundItem, but builds two-color palettes
         * and picks a unit from cardTypes instead of a template.
         */
        fun createPairItem(): CountDownDataMini = when {
            GlanceActions.chance(0.3) -> {
                val style = cardTypes.random()
                val palette = ColorPairs.presets.random()
                CountDownDataMini(style, TwoTonePalette.fromColors(listOf(palette.first, palette.second)))
            }
            GlanceActions.chance(0.3) -> {
                val style = cardTypes.random()
                val palette = FiveColorPalettes.presets.random()
                CountDownDataMini(style, TwoTonePalette.fromColors(listOf(palette.color1, palette.color2)))
            }
            else -> {
                val style = cardTypes.random()
                val scheme = DefaultIds.defaultIds().random()
                val hue = (0..359).random().toDouble()
                CountDownDataMini(style, TwoTonePalette.fromScheme(scheme, hue, 2))
            }
        }
    }
}
