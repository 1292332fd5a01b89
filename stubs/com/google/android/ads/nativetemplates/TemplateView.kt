// Stand-in for Google's native-ad TemplateView (ads cannot be served here): an empty frame that takes its styles.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame a native ad is laid out in. No native ad is loaded here, so the stand-in holds no ad
 * views; [setStyles] paints the frame with the style's main background colour.
 */
open class TemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    fun setStyles(styles: NativeTemplateStyle) {
        styles.mainBackgroundColor?.let { background = it }
    }
}
