/*
 * Snapshot mutation policy for Hsv state. equivalent decides whether a written value counts as a
 * change, using the tolerances below. merge always returns null, so conflicting concurrent
 * snapshot writes are left unresolved.
 */
package app.picker

import kotlin.math.min

/**
 * Hsv 比较器
 *
 * 规则：
 *  - 色相：若两侧都定义则按 0~360 环形比较（差值 <= 0.5 视为相等）；若不对称则视为不等。
 *  - 饱和度等其它 0~1 相关：差值 <= 1f / 255 视为相等。
 *  - satDefined / hueDefined 必须一致才视为等价。
 */
object HsvColorComparator : androidx.compose.runtime.SnapshotMutationPolicy<Hsv> {
    override fun equivalent(source: Hsv, item: Hsv): Boolean {
        val tolerance = 1f / 255f
        val hueDiff: Float = when {
            source.hueDefined && item.hueDefined -> {
                // Hue 360 is folded to 0 before the wrap-around distance is taken, so 359.8
                // against 360 gives min(359.8, 0.2) = 0.2, which passes the 0.5 check.
                val a = if (source.hue >= 360f) 0f else source.hue
                val b = if (item.hue >= 360f) 0f else item.hue
                val diff = kotlin.math.abs(a - b)
                min(diff, 360f - diff)
            }

            // Only one side has a hue, so this value makes the hue check fail.
            source.hueDefined != item.hueDefined -> Float.MAX_VALUE
            else -> 0f
        }
        return hueDiff <= 0.5f &&
                kotlin.math.abs(source.saturation - item.saturation) <= tolerance &&
                kotlin.math.abs(source.value - item.value) <= tolerance &&
                kotlin.math.abs(source.alpha - item.alpha) <= tolerance &&
                source.hueDefined == item.hueDefined &&
                source.satDefined == item.satDefined
    }

    override fun merge(previous: Hsv, current: Hsv, applied: Hsv): Hsv? {
        return null
    }
}
