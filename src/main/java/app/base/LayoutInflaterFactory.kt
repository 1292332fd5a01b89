package app.base

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.R
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat

/**
 * Factory2 that builds views itself only when a theme wrapper changes the context; otherwise it
 * returns null so the inflater creates the view.
 */
class LayoutInflaterFactory : LayoutInflater.Factory2 {

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        val helper = InflaterHelper()
        // Prefers the parent's context so a theme set on a parent reaches its children.
        var themedContext = parent?.context ?: context

        // Apply a theme wrapper, if requested.
        val ta = themedContext.obtainStyledAttributes(attrs, R.styleable.View, 0, 0)

        var themeId = ta.getResourceId(0, 0)
        // Index 4 is consulted only when index 0 has no resource id.
        if (themeId == 0) themeId = ta.getResourceId(4, 0)

        ta.recycle()

        if (themeId != 0) {
            // If the context isn't a ContextThemeWrapper, create one.
            if (themedContext !is ContextThemeWrapper || themedContext.themeResId != themeId) {
                // Skips wrapping when the context already carries this exact theme, which avoids
                // stacking identical wrappers.
                themedContext = ContextThemeWrapper(themedContext, themeId)
            }
        }

        var view: View? = null

        // With an unchanged context this factory creates nothing and returns null.
        if (context !== themedContext) {
            var name: String? = name
            when (name) {

                "view" -> {
                    // If we're creating it from the 'view' tag, we need to read the actual name
                    // from the 'class' attribute
                    name = attrs.getAttributeValue(null, "class")
                }
            }
            try {
                helper.args[0] = themedContext
                helper.args[1] = attrs

                // A 'view' tag without a class attribute leaves name null; the !! then throws
                // inside the try, and null is returned.
                if (!name!!.contains('.')) {
                    // Create the widget when there's no '.' in the name.

                    for (prefix in InflaterHelper.prefixes) {
                        // Prefixes are tried in order, and the first one that yields a view wins.
                        view = helper.createView(themedContext, name, prefix)
                        if (view != null) {
                            break
                        }
                    }
                } else {
                    // Else the name is a fully qualified class name.
                    view = helper.createView(themedContext, name, null)
                }
            }
            catch (e: Exception) {
                // Let Android handle any issues
            } finally {
                // Runs on success and failure alike, so the helper never keeps the context or
                // attrs.
                helper.args[0] = null
                helper.args[1] = null
            }
        }

        if (view != null) {
            // If we have created a view, check for android:onClick
            val viewContext = view.context
            if (viewContext is ContextWrapper && view.hasOnClickListeners()) {
                val onClick = viewContext.obtainStyledAttributes(attrs, InflaterHelper.onClickAttrs)
                // The handler name is read but not used.
                onClick.getString(0)
                onClick.recycle()
            }

            // These compat attributes are applied only on SDK 28 and below.
            if (Build.VERSION.SDK_INT <= 28) {

                // Now read the compat attributes
                var a = themedContext.obtainStyledAttributes(attrs, InflaterHelper.accessibilityHeadingAttrs)
                if (a.hasValue(0)) {
                    ViewCompat.setAccessibilityHeading(view, a.getBoolean(0, false))
                }
                // Each TypedArray is recycled before the variable is reused for the next attribute
                // set.
                a.recycle()

                // Now read the compat attributes
                a = themedContext.obtainStyledAttributes(attrs, InflaterHelper.accessibilityPaneTitleAttrs)
                if (a.hasValue(0)) {
                    ViewCompat.setAccessibilityPaneTitle(
                        view,
                        a.getString(0)
                    )
                }
                a.recycle()

                // Now read the compat attributes
                a = themedContext.obtainStyledAttributes(attrs, InflaterHelper.screenReaderFocusableAttrs)
                if (a.hasValue(0)) {
                    ViewCompat.setScreenReaderFocusable(
                        view,
                        a.getBoolean(0, false)
                    )
                }
                a.recycle()
            }
        }
        return view
    }

    override fun onCreateView(
        name: String, context: Context, attrs: AttributeSet
    ): View? {
        // Only the four-argument overload creates views.
        return null
    }
}
