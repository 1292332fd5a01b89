/*
 * Native ad load listener that styles a loaded ad. On each load it finds the TemplateView with id
 * best_fit_ad_block under target and gives it a white main background. Target comes from a Context
 * through ConsentManager, or from a View directly.
 */
package app.ads2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.garrerex.R
import consent.ConsentManager
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdStyler private constructor(
    // Either the consent information or the view holding the native ad template
    @JvmField val target: Any
) : NativeAd.OnNativeAdLoadedListener {

    constructor(context: Context) : this(ConsentManager.getInstance(context).consentInformation)

    /**
     * Casting to Any selects the private constructor, so the view itself becomes target.
     */
    constructor(view: View) : this(view as Any)

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: NativeAdStyler? = null
    }

    /**
     * A new style is built on every callback, and the !! throws if the template view is not found.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        val styles = NativeTemplateStyle.Builder()
            .withMainBackgroundColor(ColorDrawable(Color.WHITE))
            .build()
        (target as View).findViewById<TemplateView>(R.id.best_fit_ad_block)!!.setStyles(styles)
    }
}
