/*
 * Builds every page of the clock list on the device: each load generates a new random batch, so
 * loading the same key twice gives different items. WorldClockData is removed below Android 9, and
 * the rest is regrouped by HomeListPairing with ClockListItemPairableFilter. At most one ad view
 * is then inserted per page, under a five-ad cap kept in a companion counter that only page 0
 * resets.
 */
package app.clock

import De.HomeListPairing
import Dc.ClockPageEffects
import app.clock.worldclock.WorldClockData
import org.koin.core.context.GlobalContext
import android.content.Context
import android.os.Build
import android.view.View
import e4.GlanceActions
import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration.Companion.seconds
import clock.material3.bean.ClockBg
import ads2.ThemeDefaults
import timber.log.Timber

class ClockPageSource : PagingSource<Int, Any>() {

    companion object {
        // 原子广告计数器：确保并发安全
        @JvmField
        val loadedAdCount = AtomicInteger(0)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val rawItems = ArrayList<Any>()
            // A load without a key, as on the first load, is page 0 and so also resets the ad
            // counter.
            val pageIndex = params.key ?: 0
            // 1. 本地数据循环（2次）
            repeat(2) {

                // Each of the two rounds appends the default items, at most one shuffled swatch
                // and then ten random entries, so a page holds two such runs before filtering.
                rawItems.addAll(DefaultSwatches.buildDefaultItems())
                // 1.2 Android 12 及以上塞入一个随机样式
                val randomCandidates = ShuffledSwatches.shuffledSwatches
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if(randomCandidates.isNotEmpty()){
                        // The isNotEmpty check keeps removeFirst from throwing once the list
                        // returned by shuffledSwatches has run out.
                        rawItems.add(randomCandidates.removeFirst())
                    }
                }


                // 1.3 加入 10 个随机组件
                repeat(10) {
                    val useStn = GlanceActions.chance(0.2) // 20%概率使用特殊的 STN 页面
                    val dataToAdd: Any = if (useStn) {
                        ThemeDefaults.createDefaultLayout().let { originalData ->
                            // 50% 概率清除标签 (the frame around the clock, which CalendarSTNData draws; a guess)
                            if (GlanceActions.oneIn(2)) {
                                originalData.copy(showFrame = false)
                            } else {
                                originalData
                            }
                        }
                    } else {
                        if(GlanceActions.chance(0.6)){
                            // random() throws NoSuchElementException on an empty filteredThemes,
                            // and the catch turns that into LoadResult.Error.
                            val themeKey = ThemeFactory.filteredThemes.random()
                            ThemeFactory.createTheme(
                                themeKey,
                                true,
                                0.5
                            )
                        }else{
                            ThemeFactory.createTheme(ClockBg("bda5fa3a"), false, 0.8)
                        }
                    }
                    rawItems.add(dataToAdd)
                }


            }



            // 2. 根据版本过滤
            val filteredItems = rawItems.filter { item ->
                if (item is WorldClockData) {
                    // VERSION_CODES.P is API 28; every other item type is kept.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                } else true
            }

            // 按可配对规则整理列表
            val items = HomeListPairing.pairItems(filteredItems, ClockListItemPairableFilter.INSTANCE).toMutableList()

            // 3. 第 0 页重置计数，最多加载 5 个广告
            if (pageIndex == 0) {
                // Only key 0 resets the count, so a refresh that resumes at a later key keeps
                // counting from the earlier total.
                loadedAdCount.set(0)
            }
            val currentCount = loadedAdCount.get()

            // 如果已经加载满 5 个，就不再请求广告了
            if (currentCount < 5 && ClockPageEffects.shouldLoadAds()) {
                val koin = GlobalContext.get()
                val context: Context = koin.get()
                // With no adLoader nothing is fetched, and the page is handled like a failed ad
                // load: no insert, no count.
                val adLoader = ClockPageEffects.adLoader

                Timber.d("[ClockPageSource] Page $pageIndex: 尝试加载广告 (已加载: $currentCount/5)")

                val timeout = if (pageIndex == 0) 10.seconds else 5.seconds
                // 尝试加载广告 (带超时)
                val adView: View? = if (adLoader == null) {
                    null
                } else {
                    ClockPageEffects.fetchWithTimeout(timeout, context, adLoader)
                }
                if (adView != null) {
                    // add(5, ...) needs at least five items in the list or it throws
                    // IndexOutOfBoundsException, which ends as LoadResult.Error; later pages put
                    // the ad first.
                    if (pageIndex == 0) {
                        // 第 0 页：插在第 5 个位置
                        items.add(5, adView)
                    } else {
                        // 其他页：插在顶部 (index 0)
                        items.add(0, adView)
                    }

                    // 计数器 +1
                    val newCount = loadedAdCount.incrementAndGet()
                    Timber.d("[ClockPageSource] Page $pageIndex: 广告加载成功！(已加载: $newCount/5)")
                } else {
                    // 加载失败，不计入数量，允许下一页重试
                    Timber.d("[ClockPageSource] Page $pageIndex: 广告加载失败，将在下一页重试")
                }
            } else {
                Timber.d("[ClockPageSource] Page $pageIndex: 已达到广告上限 ($currentCount/5)，跳过加载")
            }

            // 4. 返回结果
            LoadResult.Page(
                data = items,
                prevKey = if (pageIndex == 0) null else pageIndex - 1,
                nextKey = if (items.isEmpty()) null else pageIndex + 1,
                itemsBefore = Int.MIN_VALUE,
                itemsAfter = Int.MIN_VALUE
            )
        } catch (e: Exception) {
            // Any failure above returns an error page for this key. A successful page has prevKey
            // null only on page 0 and nextKey null only when empty; Int.MIN_VALUE for itemsBefore
            // and itemsAfter is Paging's COUNT_UNDEFINED, so no placeholders are counted.
            LoadResult.Error(e)
        }
    }

    /**
     * Picks the page closest to the anchor and derives its key from a neighbour: prevKey 2 gives
     * 3, and for page 0, with no prevKey, nextKey 1 gives 0. No anchor yields null, which load
     * treats as page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { pos ->
            state.closestPageToPosition(pos)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        }
    }
}
