/*
 * Tests LayoutInflaterFactory.onCreateView. It builds a view only when the attributes carry
 * android:theme and the name resolves, and it wraps the context in a ContextThemeWrapper of that
 * theme. A child of a view it built reuses the parent's context. In all other cases it returns
 * null, leaving the inflater to build the view.
 */
package app.base

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.garrerex.R
import com.garrerex.host.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class LayoutInflaterFactoryTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val factory = LayoutInflaterFactory()

    /**
     * Attributes whose only entry is android:theme set to Theme.App.Main, the case in which the
     * factory builds a view.
     */
    private fun themed() = Robolectric.buildAttributeSet()
        .addAttribute(android.R.attr.theme, "@style/Theme.App.Main").build()

    @Test
    fun aViewWithAThemeIsBuiltInAContextWrappedInThatTheme() {
        val view = factory.onCreateView(null, "TextView", app, themed())
        assertTrue(view is TextView)
        val context = view!!.context
        assertTrue(context is ContextThemeWrapper)
        assertEquals(R.style.Theme_App_Main, (context as ContextThemeWrapper).themeResId)
    }

    @Test
    fun aFullyQualifiedNameIsBuiltAsNamed() {
        // Short names such as "TextView" resolve, and a dotted name is taken as the full class
        // name.
        assertTrue(factory.onCreateView(null, "android.widget.FrameLayout", app, themed()) is FrameLayout)
    }

    @Test
    fun withoutATheme_orWithAnUnknownName_theInflaterIsLeftToBuildTheView() {
        assertNull(factory.onCreateView(null, "TextView", app, Robolectric.buildAttributeSet().build()))
        assertNull(factory.onCreateView(null, "NoSuchView", app, themed()))
        // The three-argument form, which has no parent, also yields null.
        assertNull(factory.onCreateView("TextView", app, themed()))
    }

    @Test
    fun aChildTakesItsParentsThemeWithoutAnotherWrapper() {
        val parent = factory.onCreateView(null, "FrameLayout", app, themed()) as View
        val parentContext = parent.context
        val child = factory.onCreateView(parent, "TextView", app, themed())!!
        // Identity, not equality: the child gets the very context object that the parent holds.
        assertTrue(child.context === parentContext)
    }
}
