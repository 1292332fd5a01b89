/*
 * Wraps one ad load so that a caller waits at most a timeout, while the load keeps running in the
 * background on an IO scope. A result that arrives after its caller timed out is kept in
 * cachedResult and handed to the next call, once. While a load is in flight, loadJob lets a second
 * caller await that job instead of starting another. The task clears loadJob itself when it ends.
 */
package app.homelist.ad

import ads2.AdViewCreatorCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull
import logging.LogConfig
import kotlin.time.Duration

/**
 * 启动预加载管理器
 *
 * 职责：
 * - 管理单个广告的加载任务
 * - 处理超时逻辑
 * - 缓存加载结果
 */
class HomeListAdLoader {
    private val tag = "HomeListAdLoader"
    /**
     * SupervisorJob keeps a failing child from cancelling the scope, so later loads can still be
     * launched.
     */
    private val scope = CoroutineScope(
        SupervisorJob() +
                Dispatchers.IO
    )

    @Volatile
    private var loadJob : Deferred<Any?>? = null


    @Volatile
    private var cachedResult : Any? = null  // 缓存加载结果

    /**
     * 同步等待广告加载（最多等待指定超时时间）
     * - 超时返回 null，后台继续加载并缓存
     * - 成功则清除缓存的数据
     * 
     * @param timeout 最大等待时间
     * @param loader 执行实际加载的任务
     * @return 加载完成的广告结果，超时或失败则返回 null
     */
    @JvmName("loadWithTimeout")
    suspend fun loadWithTimeout( timeout: Duration,loader: AdViewCreatorCoroutine  ) : Any? {
        // 已有缓存，直接返回缓存数据
        cachedResult?.let { cached ->
            if (LogConfig.isEnabled) LogConfig.logger.d("[$tag] 使用缓存的数据")
            // Cleared before returning so each cached result is handed out only once.
            cachedResult = null
            return cached
        }

        // 检查是否已有加载任务
        val existingJob = loadJob
        if (existingJob == null) {
            // 创建新的加载任务
            val job = scope.async(start = CoroutineStart.LAZY) {
                try {
                    if (LogConfig.isEnabled) {
                        LogConfig.logger.d("[$tag] 开始异步加载...")
                    }
                    val result = loader.invoke()
                    if (result != null) {
                        if (LogConfig.isEnabled) {
                            LogConfig.logger.d("[$tag] 加载成功，缓存数据")
                        }
                        // Stored even if the waiting caller gets the result in time; that caller
                        // then clears it after await.
                        cachedResult = result
                    } else {
                        if (LogConfig.isEnabled) {
                            LogConfig.logger.e("[$tag] 加载失败，result 为 null")
                        }
                    }
                    result
                } catch (e: Exception) {
                    if (LogConfig.isEnabled) {
                        LogConfig.logger.e("[$tag] 加载异常: ${e.message}")
                    }
                    null
                } finally {
                    // Runs on success, failure or cancellation, so the next call with no cache
                    // starts a fresh load.
                    loadJob = null
                }
            }
            // Assigned before the lazy start so the finally block, which nulls it, cannot run
            // first and have a finished job written back here.
            loadJob = job
            job.start()
            // 等待加载完成，最多指定耗时
            val result = withTimeoutOrNull(timeout) {
                job.await()
            }
            if (LogConfig.isEnabled) {
                if (result != null) {
                    LogConfig.logger.d("[$tag] 在 $timeout 内加载成功")
                } else {
                    LogConfig.logger.e("[$tag] 加载超时，后台继续加载并缓存")
                }
            }
            // 成功完成也清除缓存的数据
            if (result != null) {
                cachedResult = null
            }

            return result
        } else {
            if (LogConfig.isEnabled) LogConfig.logger.d("[$tag] 等待已有的加载任务...")
            // If this wait times out, the job still finishes and its result stays in cachedResult
            // for a later call.
            val result = withTimeoutOrNull(timeout) {
                existingJob.await()
            }
            if (result != null) {
                if (LogConfig.isEnabled) LogConfig.logger.d("[$tag] 已有任务加载成功")
                cachedResult = null
                return result
            } else {
                if (LogConfig.isEnabled) LogConfig.logger.e("[$tag] 等待已有任务超时")
                return null
            }
        }
    }

}
