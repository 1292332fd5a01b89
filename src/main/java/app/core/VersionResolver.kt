/*
 * Combines several interface implementations on one class whose behavior partly depends on kind,
 * and adds companion helpers. The instance methods are mostly fixed stubs, plus a SHA-512 lookup
 * through java.security and a version comparison that reads two numbers through the i6.b_2
 * interface. The companion binary-searches a sorted, newline-separated byte table for a dotted
 * label sequence. It also keeps timeout nodes in a list sorted by expiry, served by a daemon
 * watchdog thread, and offers an HSV-to-sRGB conversion and a JSON size parser. scheduleTimeout
 * must run before awaitTimeout, because it creates the head node that awaitTimeout dereferences.
 */
package app.core

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import app.launcher.widget.WidgetSize
import app.option.Failure
import app.option.Success
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Provider
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import results.ResultUtils
import serialization.JsonProvider
import y.B_2

open class VersionResolver(val kind: Int) : B_2, qc.h_2, E4.f_2, L5.c_2, W2.b_2, b7.h_2, i6.b_2, i6.c_2 {

    /**
     * The bd.j_2 argument is ignored, and such instances always get kind 27.
     */
    constructor(source: bd.j_2) : this(27)

    override fun shutdown() {

    }

    /**
     * These numeric overrides ignore their arguments and return zero, and b below returns true,
     * whatever kind is.
     */
    override fun r(value: Float): Long {
        return 0L
    }

    override fun k(): Float {
        return 0f
    }

    override fun q(first: Float, second: Float, time: Long): Float {
        return 0f
    }

    override fun v(first: Float, second: Float): Float {
        return 0f
    }


    override fun o(value: Float, time: Long): Float {
        return 0f
    }
    override fun b(): Boolean {
        return true
    }

    override fun e(context: Context, addr: String): Int {
        return i6.d_2.a(context, addr)
    }

    override fun d(context: Context, addr: String, flag: Boolean): Int {
        return i6.d_2.d(context, addr, flag)
    }

    /**
     * Kind 21 asks for a KeyFactory and every other kind for a MessageDigest. A non-null provider
     * is used alone, while null searches the installed providers, and an unavailable algorithm
     * makes getInstance throw.
     */
    override fun c(provider: Provider?): Any {
        return when (kind) {
            21 -> if (provider != null) KeyFactory.getInstance("SHA-512", provider)
            else KeyFactory.getInstance("SHA-512")
            else -> if (provider != null) MessageDigest.getInstance("SHA-512", provider)
            else MessageDigest.getInstance("SHA-512")
        }
    }

    /**
     * Both numbers are read through versions rather than this object, so the result follows
     * whatever that implementation reports.
     */
    override fun a(context: Context, addr: String, versions: i6.b_2): M6.m_2 {
        val sa = M6.m_2()
        sa.a = versions.e(context, addr)
        sa.b = versions.d(context, addr, true)
        // 0 when both versions are 0, otherwise -1 if the first is at least the second, else 1
        sa.c = if (sa.a == 0 && sa.b == 0) 0 else if (sa.a >= sa.b) -1 else 1
        // For example, a = 3 and b = 5 gives c = 1, while a = 5 and b = 5 gives -1.
        return sa
    }

    override fun toString(): String {
        return when(kind){
            // Kind 3 reports a fixed name, and other kinds fall back to the default class-and-hash
            // text.
            3 -> "CompositionErrorContext"
            else -> {
                super.toString()
            }
        }
    }

    companion object {
        @JvmStatic
        fun findSuffixRule(bytes: ByteArray, buffer: Array<ByteArray>, playbackSpeedIndex: Int): String? {
            var l = 0
            var r = bytes.size
            while (l < r) {
                var min = (l + r) / 2
                // Move back to the start of the line.
                while (min > -1 && bytes[min] != 10.toByte()) {
                    min--
                }

                // lineEndOffset starts at 1, so each line is assumed to hold at least one byte
                // before its newline.
                val lineStart = min + 1
                var lineEndOffset = 1
                while (bytes[lineStart + lineEndOffset] != 10.toByte()) {
                    lineEndOffset++
                }
                val lineEnd = lineStart + lineEndOffset
                val lineLength = lineEnd - lineStart

                var labelIndex = playbackSpeedIndex
                var expectDot = false
                var labelByteIndex = 0
                var lineByteIndex = 0
                var compareResult = 0
                while (true) {
                    // After a label ends, one pass compares a dot byte instead of label data.
                    val labelByte = if (expectDot) {
                        expectDot = false
                        46
                    } else {
                        buffer[labelIndex][labelByteIndex].toInt() and 0xff
                    }

                    // Bytes compare as unsigned values, matching the table's order, and a negative
                    // result means the labels sort before this line.
                    compareResult = labelByte - (bytes[lineStart + lineByteIndex].toInt() and 0xff)
                    if (compareResult != 0) {
                        break
                    }

                    lineByteIndex++
                    labelByteIndex++
                    if (lineByteIndex == lineLength) {
                        break
                    }

                    if (buffer[labelIndex].size != labelByteIndex) {
                        continue
                    }

                    if (labelIndex == buffer.size - 1) {
                        break
                    }

                    // Continue with the next label, separated by a dot.
                    labelIndex++
                    expectDot = true
                    // It is set to -1 so that the increment after comparing the dot brings it to
                    // 0, the first byte of the next label.
                    labelByteIndex = -1
                }

                when {
                    compareResult < 0 -> {
                        // The target lies before this line, so the upper bound moves to the
                        // preceding newline. For the first line that is -1, which ends the loop.
                        r = min
                    }

                    compareResult > 0 -> {
                        // Resume after this line's newline.
                        l = lineEnd + 1
                    }

                    else -> {
                        // All compared bytes matched, so the shorter side sorts first. For
                        // example, labels "co" against line "com" leave 0 label bytes versus 1
                        // line byte, so the search moves left.
                        val lineBytesLeft = lineLength - lineByteIndex
                        var labelBytesLeft = buffer[labelIndex].size - labelByteIndex
                        var nextLabel = labelIndex + 1
                        while (nextLabel < buffer.size) {
                            labelBytesLeft += buffer[nextLabel].size
                            nextLabel++
                        }

                        when {
                            labelBytesLeft < lineBytesLeft -> {
                                r = min
                            }

                            labelBytesLeft > lineBytesLeft -> {
                                l = lineEnd + 1
                            }

                            else -> {
                                // Both sides ran out together, so the line equals the joined
                                // labels exactly.
                                return String(bytes, lineStart, lineLength, Charsets.UTF_8)
                            }
                        }
                    }
                }
            }

            return null
        }

        @JvmStatic
        fun scheduleTimeout(node: Ie.e_2, timeoutNanos: Long, hasDeadline: Boolean) {
            // Start the watchdog thread and create the head node when the first timeout is scheduled.
            if (Ie.e_2.l == null) {
                Ie.e_2.l = Ie.e_2()
                Ie.b_2("Okio Watchdog").apply {
                    isDaemon = true
                    start()
                }
            }
            // node.g is stored as an absolute nanoTime value, and a node with neither a timeout
            // nor a deadline is rejected with AssertionError.
            val now = System.nanoTime()
            when {
                // For example, a 5 s timeout with a deadline 2 s away yields now plus 2 s.
                timeoutNanos != 0L && hasDeadline -> {
                    // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap around,
                    // Math.min() is undefined for absolute values, but meaningful for relative ones.
                    node.g = now + minOf(timeoutNanos, node.c() - now)
                }

                timeoutNanos != 0L -> {
                    node.g = now + timeoutNanos
                }

                hasDeadline -> {
                    // With only a deadline, node.c() is used directly as the absolute expiry.
                    node.g = node.c()
                }

                else -> {
                    throw AssertionError()
                }
            }

            // The list after the head sentinel stays sorted by remaining time. The walk stops
            // before the first node expiring strictly later, so equal expiries keep insertion
            // order.
            val remainingNanos = node.g - now
            var walker: Ie.e_2 = Ie.e_2.l!!

            while (true) {
                val next = walker.f
                when {
                    next == null -> break
                    remainingNanos < next.g - now -> break
                    else -> walker = next
                }
            }
            node.f = walker.f
            walker.f = node
            // Only an insertion right after the head changes the earliest expiry, so only then is
            // the waiter in awaitTimeout woken to recompute its wait.
            if (walker === Ie.e_2.l) {
                Ie.e_2.i.signal()
            }
        }

        /**
         * Removes and returns the node at the head of the list, waiting for it to time out if necessary. This returns
         * the head node [Ie.e_2.l] if the list was empty when starting and stayed empty for the idle timeout.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): Ie.e_2? {
            // Get the next eligible node.
            val oldFirst = Ie.e_2.l!!.f

            // An empty queue waits Ie.e_2.j milliseconds, then returns the head only if the list
            // is still empty and at least Ie.e_2.k nanoseconds passed. A null result tells the
            // caller to call again.
            if (oldFirst == null) {
                val startNanos = System.nanoTime()
                Ie.e_2.i.await(Ie.e_2.j, TimeUnit.MILLISECONDS)
                return if (Ie.e_2.l!!.f == null &&
                    System.nanoTime() - startNanos >= Ie.e_2.k) {
                    Ie.e_2.l // The idle timeout elapsed.
                } else {
                    null // The situation has changed.
                }
            }

            val waitNanos = oldFirst.g - System.nanoTime()

            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0) {
                Ie.e_2.i.await(waitNanos, TimeUnit.NANOSECONDS)
                // It returns null even if the head has now expired, so the caller re-enters and
                // re-reads a head that may have changed meanwhile.
                return null
            }

            // The head of the queue has timed out. Remove it.
            Ie.e_2.l!!.f = oldFirst.f
            oldFirst.f = null
            // The removed node is unlinked so it keeps no link into the queue, and its e field is
            // set to 2 before it is handed back.
            oldFirst.e = 2
            return oldFirst
        }

        @JvmStatic
        fun hsvToColor(hue: Float): Color {
            // Saturation and value are fixed at 1, so only hue varies, and a hue outside 0..360
            // fails require with IllegalArgumentException.
            val colorSpace = ColorSpaces.Srgb
            require(
                hue in 0f..360f
            ) { "HSV ($hue, 1.0, 1.0) must be in range (0..360, 0..1, 0..1)" }
            return Color(
                hsvChannel(hue, 5),
                hsvChannel(hue, 3),
                hsvChannel(hue, 1),
                1.0f,
                colorSpace
            )
        }

        @JvmStatic
        fun hsvChannel(hue: Float, offset: Int): Float {
            // Offsets 5, 3 and 1 give red, green and blue. For example, hue 120 gives k = 1, 5 and
            // 3, hence channels 0, 1 and 0, pure green.
            val k = (offset + hue / 60) % 6
            return 1 - max(0f, min(k, min(4 - k, 1f)))
        }

        @JvmStatic
        fun parseSize(size: String): WidgetSize {
            // Any Throwable from decoding yields WidgetSize(0, 0) instead of propagating to the
            // caller.
            val result = try {
                Success(JsonProvider.decode(size, WidgetSize.serializer()))
            } catch (e: Throwable) {
                ResultUtils.failure(e, e)
            }
            return when (result) {
                is Success -> result.value as WidgetSize
                is Failure -> WidgetSize(0, 0)
            }
        }
    }
}
