// Stand-in for Google's native-ad NativeTemplateStyle (ads cannot be served here): the styles the app sets.
package com.google.android.ads.nativetemplates

import android.graphics.drawable.ColorDrawable

/** How a [TemplateView] is painted; made with [Builder]. */
class NativeTemplateStyle private constructor(
    /** The colour behind the whole template, or null to keep the layout's own. */
    val mainBackgroundColor: ColorDrawable?,
) {

    class Builder {
        private var mainBackgroundColor: ColorDrawable? = null

        fun withMainBackgroundColor(mainBackgroundColor: ColorDrawable): Builder =
            apply { this.mainBackgroundColor = mainBackgroundColor }

        fun build(): NativeTemplateStyle = NativeTemplateStyle(mainBackgroundColor)
    }
}
