package app.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import java.lang.reflect.Constructor

/**
 * Creates views by class name for [LayoutInflaterFactory], as AppCompat's view inflater does: the
 * view's (Context, AttributeSet) constructor is looked up once per name and called with [args],
 * which the factory fills before each call and clears after it.
 */
internal class InflaterHelper {

    /** The constructor arguments: the themed context and the attributes. */
    val args = arrayOfNulls<Any>(2)

    /**
     * The view named [name], with [prefix] (a package such as "android.widget.") put before it, or
     * null when no such view class or constructor exists.
     */
    fun createView(context: Context, name: String, prefix: String?): View? {
        return try {
            val constructor = constructors.getOrPut(name) {
                Class.forName(if (prefix != null) prefix + name else name, false, context.classLoader)
                    .asSubclass(View::class.java)
                    .getConstructor(Context::class.java, AttributeSet::class.java)
            }
            constructor.isAccessible = true
            constructor.newInstance(*args)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        /** The packages tried, in order, for a view name without a dot. */
        val prefixes = arrayOf("android.widget.", "android.view.", "android.webkit.")

        val onClickAttrs = intArrayOf(android.R.attr.onClick)
        val accessibilityHeadingAttrs = intArrayOf(android.R.attr.accessibilityHeading)
        val accessibilityPaneTitleAttrs = intArrayOf(android.R.attr.accessibilityPaneTitle)
        val screenReaderFocusableAttrs = intArrayOf(android.R.attr.screenReaderFocusable)

        /** Constructors found so far, by the name the layout gave. */
        private val constructors = HashMap<String, Constructor<out View>>()
    }
}
