/*
 * Builds pages of mixed list items for the Paging library: each page may open with one native ad
 * view, followed by ten randomly generated batches of DeviceInfoItem entries, all passed through
 * HomeListPairing.pairItems before being returned. A counter in the companion object is shared by
 * every instance and caps ads at five. It is reset only when page 0 is loaded, so a refresh starts
 * a fresh cap. Page keys are plain integers counting up from 0, and any exception during a load
 * becomes a LoadResult.Error instead of being thrown.
 */
package app.deviceinfo

import android.content.Context
import android.view.View
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import Dc.ClockPageEffects
import app.data.TwoTonePalette
import app.data.TwoTonePaletteScheme
import deviceinfo.DeviceInfo
import deviceinfo.DeviceInfoType
import De.HomeListPairing
import e4.GlanceActions
import logging.LogConfig
import org.koin.core.context.GlobalContext
import app.storage.ui.StorageDefaults
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration.Companion.seconds

class DeviceInfoPageSource : PagingSource<Int, Any>() {

    /**
     * Picks the page to reload around the anchor. For example, if the closest page has prevKey 2,
     * the result is 3; for page 0, whose prevKey is null and nextKey is 1, the result is 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val closestPage = state.closestPageToPosition(anchorPosition)
        return closestPage?.prevKey?.plus(1) ?: closestPage?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // A null key means the initial load, which is treated as page 0.
            val pageNumber = params.key ?: 0
            val items = mutableListOf<Any>()

            // 🎯 广告加载策略：最多加载5个广告
            if (pageNumber == 0) {
                // Page 0 marks a new load sequence, so the shared ad count starts over. Otherwise
                // a refreshed list would inherit the previous count and might show no ads.
                loadedCount.set(0)  // 重置计数为0
            }
            val currentCount = loadedCount.get()

            // 如果已经加载了5个广告，跳过
            if (currentCount < 5 && ClockPageEffects.shouldLoadAds()) {
                // 有余额，继续加载
                val context = GlobalContext.get().get<Context>()
                val adLoadRequest = ClockPageEffects.adLoader

                LogConfig.d { "[DeviceInfoPageSource] Page $pageNumber: 尝试加载广告 (已加载: $currentCount/5)" }

                // The first page gets a longer wait; for example, page 0 allows 10 seconds and
                // page 3 allows 5.
                val timeout = if (pageNumber == 0) 10.seconds else 5.seconds  // 第一次10秒，后续5秒
                val nativeAdView: View? =
                    if (adLoadRequest == null) null
                    else ClockPageEffects.fetchWithTimeout(timeout, context, adLoadRequest)

                // A failed or timed-out fetch does not raise the count, so the next page tries
                // again while the count stays below five.
                if (nativeAdView != null) {
                    items += nativeAdView
                    val newCount = loadedCount.incrementAndGet()
                    LogConfig.d { "[DeviceInfoPageSource] Page $pageNumber: 广告加载成功！(已加载: $newCount/5)" }
                } else {
                    LogConfig.d { "[DeviceInfoPageSource] Page $pageNumber: 广告加载失败，将在下一页重试" }
                }
            } else {
                LogConfig.d { "[DeviceInfoPageSource] Page $pageNumber: 已达到广告上限 ($currentCount/5)，跳过加载" }
            }

            // Each call to buildRequests returns a fresh random batch, so a page gets ten
            // independent batches.
            repeat(10) {
                items.addAll(buildRequests().map {
                    // The flag is true only for the STORAGE_02 and MEMORY_02 types. colors[0]
                    // requires the palette to have at least one color.
                    DeviceInfoItem(
                        it,
                        StorageDefaults,
                        it.type == "STORAGE_02" || it.type == "MEMORY_02",
                        it.palette.colors[0]
                    )
                })
            }

            // nextKey becomes null only when pairing leaves the page empty, which ends forward
            // paging.
            val pageItems = HomeListPairing.pairItems(items, PairableInHomeFilter.INSTANCE)
            LoadResult.Page(
                pageItems,
                if (pageNumber == 0) null else pageNumber - 1,
                if (pageItems.isEmpty()) null else pageNumber + 1
            )
        } catch (e: Exception) {
            // Errors from the ad fetch, item building or pairing all end up here.
            LoadResult.Error(e)
        }
    }

    companion object {
        private val keys = arrayOf(
            TwoTonePaletteScheme("cf46631c"),
            TwoTonePaletteScheme("dc4a738f"),
            TwoTonePaletteScheme("20de685d"),
            TwoTonePaletteScheme("29024b93"),
            TwoTonePaletteScheme("bfe53144")
        ).asList()

        /**
         * Returns one random batch of DeviceInfo requests. The when branches are tried in order,
         * and each GlanceActions.oneIn call draws anew.
         */
        private fun buildRequests(): MutableList<DeviceInfo> {
            val requests = mutableListOf<DeviceInfo>()
            val devices = mutableListOf<Triple<DeviceInfoType, Int, Int>>()
            val profiles = arrayOf(
                DeviceInfoType("STORAGE_02"), DeviceInfoType("MEMORY_02")
            ).asList()
            val standardProfiles = arrayOf(
                DeviceInfoType("STORAGE_01"), DeviceInfoType("MEMORY_01")
            ).asList()
            val commonProfiles = arrayOf(
                DeviceInfoType("935c8038"), DeviceInfoType("9e6256ab")
            ).asList()

            when {
                GlanceActions.oneIn(6) -> {
                    // This branch can yield 0, 2 or 4 entries, so a batch may be empty.
                    repeat(listOf(0, 2, 2, 4).random()) {
                        devices += Triple(profiles.random(), (0..359).random(), 2)
                    }
                }

                GlanceActions.oneIn(6) -> {
                    devices += Triple(standardProfiles.random(), (0..359).random(), 2)
                }

                GlanceActions.oneIn(2) -> {
                    devices += Triple(DeviceInfoType("M_S"), (0..359).random(), 3)
                }

                else -> {
                    // The last number in each Triple is passed to the palette as its two-tone
                    // color count.
                    devices += Triple(commonProfiles.random(), (0..359).random(), 6)
                }
            }

            devices.forEach {
                val type = it.first.value
                val size = it.second
                val twoToneColorCount = it.third
                // Each request uses a randomly chosen scheme from keys, with the random 0..359
                // value passed as a Double.
                val palette = TwoTonePalette.fromScheme(
                    keys.random(),
                    size.toDouble(),
                    twoToneColorCount
                )
                requests += DeviceInfo(palette, type, null)
            }
            return requests
        }

        /**
         * Lives in the companion object, so every DeviceInfoPageSource instance reads and updates
         * the same count.
         */
        private val loadedCount = AtomicInteger(0)  // 🎯 已加载广告数量计数
    }
}
