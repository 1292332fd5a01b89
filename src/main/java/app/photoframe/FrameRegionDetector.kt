/*
 * Finds the transparent holes of a frame image and returns them as photo slots. detect reads every
 * pixel once and marks those with alpha below 128. It labels 8-connected transparent pixels in a
 * two-pass scan backed by a DisjointSet. Each region gets a bounding box, which is dropped when
 * too small or too close to the image border. The survivors are sorted with AreaComparator,
 * deduplicated by containment and overlap, and pruned against the largest area.
 */
package app.photoframe

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Size
import app.thumbnail.AreaComparator
import app.thumbnail.DetectionResult
import app.thumbnail.PhotoSlot
import app.widget.support.DisjointSet
import kotlin.math.max
import kotlin.math.min

/**
 * 相框区域检测工具
 *
 * 从相框图片中检测透明区域，用于相框与照片的融合
 *
 * @param bitmap 相框图片
 */
class FrameRegionDetector(
    private val bitmap: Bitmap,
) {
    /**
     * An intersection-over-union above this value marks the later of two regions as a duplicate.
     */
    private val overlapThreshold = 0.6f
    /**
     * A slot smaller than this fraction of the largest kept slot's area is dropped.
     */
    private val removalThreshold = 0.3f
    /**
     * A box with any side within this many pixels of the image edge is rejected, which excludes
     * transparent areas open to the border.
     */
    private val edgeIgnoreMargin = 2
    private val alphaThreshold = 128
    fun detect(): DetectionResult {
        var width = bitmap.width
        // Minimum width and minimum height both come from the image width. A frame 300 px wide
        // needs boxes of at least 100 by 100.
        val regionMinWidth = width / 3
        if (!bitmap.hasAlpha()) {
            throw IllegalArgumentException("相框图片必须包含 Alpha 通道")
        }
        width = bitmap.width
        val height = bitmap.height
        val totalPixels = width * height
        val pixels = IntArray(totalPixels)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        // Alpha is the top byte of each ARGB int; an alpha of 64 is below 128, so that pixel
        // counts as transparent.
        val transparencyMap = BooleanArray(totalPixels) { (pixels[it] ushr 24 and 0xFF) < alphaThreshold }
        val transparentPixels = transparencyMap.count { it }
        val labels = IntArray(totalPixels)
        var labelCounter = 1
        val disjointSet = DisjointSet(7)
        for (y in 0 until height) {
            for (x in 0 until width) {
                val index = y * width + x
                if (!transparencyMap[index]) continue
                val neighbors = mutableListOf<Int>()
                // Only the four neighbours already visited in row-major order are checked: left,
                // upper-left, up and upper-right.
                if (x > 0 && labels[index - 1] > 0) neighbors.add(labels[index - 1])
                if (x > 0 && y > 0 && labels[index - width - 1] > 0) neighbors.add(labels[index - width - 1])
                if (y > 0 && labels[index - width] > 0) neighbors.add(labels[index - width])
                if (x < width - 1 && y > 0 && labels[index - width + 1] > 0) neighbors.add(labels[index - width + 1])
                // A pixel with no labelled neighbour starts a new label. Otherwise it takes the
                // smallest neighbour label and records the other labels as equivalent.
                if (neighbors.isEmpty()) {
                    labels[index] = labelCounter
                    disjointSet.makeSet(labelCounter)
                    labelCounter++
                } else {
                    val minLabel = neighbors.minOrNull()!!
                    labels[index] = minLabel
                    neighbors.filter { it != minLabel }.forEach { disjointSet.union(minLabel, it) }
                }
            }
        }

        val roots = mutableMapOf<Int, Int>()
        var regionCounter = 0
        // The second pass replaces each label with its set root, renumbered 1..regionCounter in
        // first-seen order.
        for (i in 0 until totalPixels) if (labels[i] > 0) {
            val root = disjointSet.find(labels[i])
            if (root !in roots) roots[root] = ++regionCounter
            labels[i] = roots[root]!!
        }
        // With no transparent pixel at all, the result has empty slots and a region count of 0.
        if (regionCounter == 0) return DetectionResult(Size(width, height), emptyList(), 0, transparentPixels)
        // Each region's box comes from a full scan of the labels, so the cost grows with regions
        // times pixels.
        val regions = (1..regionCounter).mapNotNull { label ->
            var minX = width
            var minY = height
            var maxX = -1
            var maxY = -1
            for (y in 0 until height) for (x in 0 until width) if (labels[y * width + x] == label) {
                minX = minOf(minX, x)
                minY = minOf(minY, y)
                maxX = maxOf(maxX, x)
                maxY = maxOf(maxY, y)
            }
            if (maxX < minX || maxY < minY) return@mapNotNull null
            val rect = Rect(minX, minY, maxX + 1, maxY + 1)
            if (rect.width() < regionMinWidth || rect.height() < regionMinWidth) return@mapNotNull null
            if (rect.left <= edgeIgnoreMargin || rect.top <= edgeIgnoreMargin || rect.right >= width - edgeIgnoreMargin || rect.bottom >= height - edgeIgnoreMargin) return@mapNotNull null
            if (rect.left < 0 || rect.top < 0 || rect.right > width || rect.bottom > height) return@mapNotNull null
            if (rect.right <= rect.left || rect.bottom <= rect.top) return@mapNotNull null
            val safeRect = Rect(rect.left, rect.top, rect.right, rect.bottom)
            PhotoSlot(
                bounds = safeRect,
                index = label,
                area = safeRect.width() * safeRect.height()
            )
        }
        // Here regions exist but none passed the filters; regionCount still reports all of them.
        if (regions.isEmpty()) return DetectionResult(Size(width, height), emptyList(), regionCounter, transparentPixels)
        val sorted = regions.sortedWith(AreaComparator())
        val result = mutableListOf<PhotoSlot>()
        val used = BooleanArray(sorted.size)

        // 去除被包含或重叠过多的区域
        for (i in sorted.indices) {
            if (used[i]) continue
            val current = sorted[i]
            result.add(current)
            // Greedy pass: each unused region is kept and suppresses any later region it contains,
            // is contained in, or overlaps too much.
            for (j in i + 1 until sorted.size) {
                if (used[j]) continue
                val other = sorted[j]
                val isContained = current.bounds.contains(other.bounds) || other.bounds.contains(current.bounds)
                val intersectLeft = max(current.bounds.left, other.bounds.left)
                val intersectTop = max(current.bounds.top, other.bounds.top)
                val intersectRight = min(current.bounds.right, other.bounds.right)
                val intersectBottom = min(current.bounds.bottom, other.bounds.bottom)
                val overlap = if (intersectRight > intersectLeft && intersectBottom > intersectTop) {
                    val intersectArea = (intersectRight - intersectLeft) * (intersectBottom - intersectTop)
                    val unionArea = (current.bounds.width() * current.bounds.height()) +
                        (other.bounds.width() * other.bounds.height()) -
                        intersectArea
                    // Two 100x100 boxes offset 20 px horizontally overlap by 8000 against a union
                    // of 12000, about 0.67. That is above 0.6, so the later box is marked used.
                    intersectArea.toFloat() / unionArea
                } else {
                    0f
                }
                if (isContained || overlap > overlapThreshold) {
                    used[j] = true
                }
            }
        }

        val maxArea = result.maxOf { it.area }
        // With a largest area of 10000, a slot needs an area of at least 3000 to remain.
        val slots = result.filter { it.area >= (maxArea * removalThreshold).toInt() }

        return DetectionResult(
            frameSize = Size(width, height),
            slots = slots,
            regionCount = regionCounter,
            transparentPixelCount = transparentPixels
        )
    }
}
