/*
 * Holds a mix of helpers behind the one class, with `kind` choosing behaviour only in `c`. The
 * companion covers table interpolation, type projection, building a ViewModelProvider, encoding
 * and decoding LaunchWidgetLocation, and launching ad overlays and intents. The launch path runs
 * launchOverlay, then either openLauncherOverlay or an explicit AdActivity intent;
 * openLauncherOverlay builds or reuses an intent and hands it to startIntent. Every launch path
 * reads Boolean flags from `s_2.e.c` to pick the start method, and reports results through
 * optional listeners.
 */
package app.overlay

import E5.s_2
import Gd.B_2
import Gd.G_2
import Gd.Q_2
import Gd.a0_2
import Gd.d0
import Gd.x_2
import H5.H_2
import H5.O_2
import Ie.z_2
import K.s0_2
import Rc.T_2
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.launcher.widget.DefaultConfig
import app.launcher.widget.LaunchWidgetLocation
import app.option.Failure
import app.option.LoadResult
import app.option.Success
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.ads.Rl
import com.google.android.gms.internal.ads.f8_2
import com.google.android.gms.internal.play_billing.q1_2
import com.google.firebase.components.ComponentRegistrar
import java.io.File
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import nc.p_2
import nc.q_2
import nc.u_2
import app.widget.support.l

/**
 * `kind` is only read by `c`, where 21 selects KeyAgreement and any other value selects Mac.
 */
class AdOverlayHelper(@JvmField val kind: Int) : G3.d_2, L5.b_2, T3.c_2, W2.b_2, b7.h_2, k5.d_2, i6.c_2 {
    companion object {
        /**
         * Starts as null; nothing in this class assigns it.
         */
        @JvmField
        var instance: AdOverlayHelper? = null

        @JvmField
        val DEFAULT = AdOverlayHelper(28)

        /**
         * For each element of `list`, builds one X3.b_2 per element of `list1`, giving every (i,
         * i1) pair in list order. Each row is passed with the accumulator to `u_2.w0`, and the
         * accumulator then goes to `p_2.D1`. `helper` is not read, and an empty `list` or `list1`
         * produces no pairs.
         */
        @JvmStatic
        fun cartesianPairs(helper: AdOverlayHelper, list: List<Int>, list1: List<Int>) {
            val iList = ArrayList<X3.b_2>()
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val i = iterator.next()
                val iList1 = ArrayList<X3.b_2>(q_2.s0(list1, 10))
                val iterator1 = list1.iterator()
                while (iterator1.hasNext()) {
                    val i1 = iterator1.next()
                    iList1.add(X3.b_2(i, i1))
                }
                u_2.w0(iList1, iList)
            }
            p_2.D1(iList)
        }

        // Piecewise-linear lookup in a sorted table; beyond the last entry the last ratio is applied.
        @JvmStatic
        fun interpolate(x: Float, xs: FloatArray, ys: FloatArray): Float {
            val abs = Math.abs(x)
            val signum = Math.signum(x)
            // The search needs `xs` in ascending order. It uses |x| so the table only covers
            // non-negative inputs, and the sign is applied to the result.
            val i = Arrays.binarySearch(xs, abs)
            if (i >= 0) {
                return signum * ys[i]
            }
            // Turns the negative search result into the insertion point, from 0 to xs.size.
            // Example: xs=[1,2], ys=[10,30], x=-1.5 gives search -2 and i2=1, so
            // t=(1.5-1)/(2-1)=0.5, the value is 10+0.5*20=20, and the result is -20.
            val i2 = -(i + 1)
            return if (i2 - 1 < xs.size - 1) {
                var f: Float
                var d: Float
                var c: Float
                var c2: Float
                // Below the first entry, interpolates from (0,0) to the first table point.
                if (i2 - 1 == -1) {
                    f = 0f
                    d = xs[0]
                    c = 0f
                    c2 = ys[0]
                } else {
                    f = xs[i2 - 1]
                    d = xs[i2]
                    c = ys[i2 - 1]
                    c2 = ys[i2]
                }
                (Math.max(0.0f, Math.min(1.0f, if (f == d) 0f else (abs - f) / (d - f))) * (c2 - c) + c) * signum
            } else {
                val f2 = xs[xs.size - 1]
                val f3 = ys[xs.size - 1]
                // `x` still has its sign here, so no signum is needed. Example: xs=[1,2],
                // ys=[10,30], x=4 gives 30/2*4=60. A last x of 0 returns 0.
                if (f2 == 0.0f) 0.0f else f3 / f2 * x
            }
        }

        /**
         * Picks a projection from the ordinal of `pair.b`. Ordinals 0 and 1 give `a0_2.k` or
         * `item` as OUT_VARIANCE when `holder.H().B` is set, depending on whether `item.u0()` has
         * parameters; otherwise they give the bound from `wd.d_2.e(holder).n()` as INVARIANT.
         * Ordinal 2 gives `item` as INVARIANT. `typeParameterUpperBoundEraser` is not read.
         */
        @JvmStatic
        fun createProjection(
            holder: T_2,
            typeAttr: fd.a_2,
            typeParameterUpperBoundEraser: l,
            item: x_2
        ): Q_2 {
            var pair = typeAttr
            // When `c` is false, works on a copy built with INFLEXIBLE, so the ordinal switch
            // below sees that value.
            if (!pair.c) {
                pair = fd.a_2.a(pair, fd.b_2.INFLEXIBLE, false, null, null, 61)
            }
            return when (pair.b.ordinal) {
                0, 1 -> {
                    if (holder.H().B) {
                        val list = item.u0().getParameters()
                        return if (list.isEmpty()) {
                            a0_2.k(holder, pair)
                        } else {
                            G_2(item, d0.OUT_VARIANCE)
                        }
                    }
                    val bound: B_2 = wd.d_2.e(holder).n()
                    G_2(bound, d0.INVARIANT)
                }
                2 -> G_2(item, d0.INVARIANT)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * The default factory is used only when the caller omits one. The creation extras come
         * from the owner whenever it has defaults, regardless of which factory was passed.
         */
        @JvmStatic
        fun createViewModelProvider(
            owner: ViewModelStoreOwner,
            factory: ViewModelProvider.Factory = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                Y2.b_2.a_3
            }
        ): ViewModelProvider {
            return ViewModelProvider(
                owner.viewModelStore,
                factory,
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else W2.a_2.b
            )
        }

        // Serializes the location, falling back to an empty string on failure.
        @JvmStatic
        fun encodeLocation(location: LaunchWidgetLocation): String {
            val result: LoadResult = try {
                Success(l9.a_2.a_3.d(LaunchWidgetLocation.serializer(), location))
            } catch (th: Throwable) {
                // Any Throwable, including errors, is turned into a LoadResult by `f1.G_2.t`, so
                // encoding never throws to the caller.
                f1.G_2.t(th, th)
            }
            return when (result) {
                is Success -> result.value as String
                is Failure -> ""
            }
        }

        /**
         * Writes `text` into a fresh `Ie.h_2` buffer with `z0`, then has `Je.c_2.d` produce the
         * z_2, applying `normalize`.
         */
        @JvmStatic
        fun fromString(text: String, normalize: Boolean): z_2 {
            val buffer = Ie.h_2()
            buffer.z0(text)
            return Je.c_2.d(buffer, normalize)
        }

        @JvmStatic
        fun fromFile(file: File): z_2 {
            // Passes the path string from File.toString, not the file contents, always without
            // normalizing.
            return fromString(file.toString(), false)
        }

        // Parses the location, falling back to the default location on failure.
        @JvmStatic
        fun decodeLocation(location: String): LaunchWidgetLocation {
            val result: LoadResult = try {
                Success(l9.a_2.a_3.b(location, LaunchWidgetLocation.serializer()))
            } catch (th: Throwable) {
                // Malformed or incompatible input ends up here, so callers receive DefaultConfig
                // rather than an exception.
                f1.G_2.t(th, th)
            }
            return when (result) {
                is Success -> result.value as LaunchWidgetLocation
                is Failure -> DefaultConfig
            }
        }

        @JvmStatic
        fun launchOverlay(context: Context, parcel: AdOverlayInfoParcel, shouldCallOnOverlayOpened: Boolean, rl: Rl?) {
            // Only a parcel with K == 4 and no C takes this branch. It fires the B and U callbacks
            // when present, opens the launcher overlay from `parcel.A`, and returns without
            // starting AdActivity.
            if (parcel.K == 4 && parcel.C == null) {
                val callback = parcel.B
                if (callback != null) {
                    callback.s0()
                }
                val tjCallback = parcel.U
                if (tjCallback != null) {
                    tjCallback.P()
                }
                val activity = parcel.D.g()
                val info = parcel.A
                // Launches from the parcel's activity only when `info.J` is set and that activity
                // exists; otherwise it uses the given context.
                val launchContext = if (info != null && info.J && activity != null) activity else context
                val adOverlayHelper = D5.n_2.C.a
                val q = if (info != null) info.I else null
                openLauncherOverlay(launchContext, info, parcel.I, q, rl, parcel.Q)
                return
            }
            val intent = Intent()
            intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
            intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", parcel.M.D)
            intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened)
            val bundle = Bundle(1)
            // The parcel travels inside a one-entry Bundle stored under the same key as the intent
            // extra.
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", parcel)
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)
            // Starting an activity from a non-Activity context requires a new task on Android, so
            // this flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(268435456)
            }
            val key = f8_2.Id
            val settings = s_2.e
            // The flag value is cast to Boolean, so a non-Boolean setting throws. When true, the
            // start goes through `O_2.v` with `rl` and the parcel's Q; otherwise `O_2.s` is used.
            if (settings.c.a(key) as Boolean) {
                val helper = D5.n_2.C.c
                O_2.v(context, intent, rl, parcel.Q)
                return
            }
            val helper2 = D5.n_2.C.c
            O_2.s(context, intent)
        }

        @JvmStatic
        fun startIntent(
            context: Context,
            intent: Intent,
            launchListener: G5.b_2?,
            resultListener: G5.q_2?,
            resolveOnly: Boolean,
            rl: Rl?,
            overlayId: String?
        ): Boolean {
            // When `resolveOnly` is set, nothing is logged and no start is attempted here. The
            // code `H` returns for the intent data is reported to `resultListener.e`, and the
            // method returns true only when that code is 5. ActivityNotFoundException becomes code
            // 6, and `launchListener.i` is skipped.
            return if (resolveOnly) {
                val data = intent.data
                var i = 0
                try {
                    i = D5.n_2.C.c.H(context, data)
                    launchListener?.i()
                } catch (e: ActivityNotFoundException) {
                    I5.l.h(e.message)
                    i = 6
                }
                resultListener?.e(i)
                i == 5
            } else {
                try {
                    val uri = intent.toURI()
                    val length: Int = uri.length
                    // The capacity adds 21 for the prefix appended next.
                    val sb = StringBuilder(length + 21)
                    sb.append("Launching an intent: ")
                    sb.append(uri)
                    H_2.m(sb.toString())
                    val key = f8_2.Id
                    val settings = s_2.e
                    if (settings.c.a(key) as Boolean) {
                        val helper = D5.n_2.C.c
                        O_2.v(context, intent, rl, overlayId)
                    } else {
                        val helper2 = D5.n_2.C.c
                        O_2.s(context, intent)
                    }
                    // The listeners are notified only after the start call returns. Exceptions
                    // other than ActivityNotFoundException escape without notifying
                    // `resultListener`.
                    launchListener?.i()
                    resultListener?.k0(true)
                    true
                } catch (e: ActivityNotFoundException) {
                    I5.l.h(e.message)
                    resultListener?.k0(false)
                    false
                }
            }
        }

        @JvmStatic
        fun openLauncherOverlay(
            context: Context,
            info: G5.d_2?,
            launchListener: G5.b_2?,
            resultListener: G5.q_2?,
            rl: Rl?,
            overlayId: String?
        ): Boolean {
            // Returns false after logging when `info` is null, and also when the URL is empty or
            // the component has no slash. Otherwise the result is whatever startIntent returns.
            if (info == null) {
                I5.l.h("No intent data for launcher overlay.")
                return false
            }
            // Called before any of the settings reads below.
            f8_2.a(context)
            val intent2 = info.H
            // A ready-made intent in `info.H` is used as is, and the URL, type, package, component
            // and flags fields are then ignored.
            return if (intent2 != null) {
                startIntent(context, intent2, launchListener, resultListener, info.J, rl, overlayId)
            } else {
                val intent = Intent()
                val url = info.B
                if (TextUtils.isEmpty(url)) {
                    I5.l.h("Open GMSG did not contain a URL.")
                    return false
                }
                val mimeType = info.C
                if (!TextUtils.isEmpty(mimeType)) {
                    intent.setDataAndType(Uri.parse(url), mimeType)
                } else {
                    intent.setData(Uri.parse(url))
                }
                intent.setAction("android.intent.action.VIEW")
                val packageName = info.D
                if (!TextUtils.isEmpty(packageName)) {
                    intent.setPackage(packageName)
                }
                val component = info.E
                if (!TextUtils.isEmpty(component)) {
                    // The split is limited to two parts, so "a/b/c" gives package "a" and class
                    // "b/c".
                    val split: List<String> = Regex("/").split(component, 2)
                    if (split.size < 2) {
                        I5.l.h("Could not parse component name from open GMSG: $component")
                        return false
                    }
                    intent.setClassName(split[0], split[1])
                }
                val flags = info.F
                if (!TextUtils.isEmpty(flags)) {
                    var i = 0
                    try {
                        i = flags.toInt()
                    } catch (e: NumberFormatException) {
                        // A non-numeric flags string leaves `i` at 0, so addFlags(0) changes
                        // nothing and the launch still goes ahead.
                        I5.l.h("Could not parse intent flags.")
                    }
                    intent.addFlags(i)
                }
                val key = f8_2.R4
                val settings = s_2.e
                // R4 takes precedence. When it is set, Q4 is never consulted and `O_2.J` is not
                // applied.
                if (settings.c.a(key) as Boolean) {
                    intent.addFlags(268435456)
                    intent.putExtra("android.support.customtabs.extra.user_opt_out", true)
                } else {
                    val key2 = f8_2.Q4
                    if (settings.c.a(key2) as Boolean) {
                        val helper2 = D5.n_2.C.c
                        O_2.J(context, intent)
                    }
                }
                startIntent(context, intent, launchListener, resultListener, info.J, rl, overlayId)
            }
        }
    }

    /**
     * Fills `c` from two version queries. A non-zero result from `e` gives c = -1, and `b` is then
     * never queried. Otherwise a non-zero `b` gives c = 1, and when both are zero `c` keeps the
     * value M6.m_2 was created with.
     */
    override fun a(context: Context, moduleId: String, versions: i6.b_2): M6.m_2 {
        val result = M6.m_2()
        result.a = versions.e(context, moduleId)
        if (result.a != 0) {
            result.c = -1
            return result
        }
        result.b = versions.d(context, moduleId, true)
        if (result.b != 0) {
            result.c = 1
        }
        return result
    }

    /**
     * Throws ClassCastException unless `obj` is a q1_2.
     */
    override fun apply(obj: Any?): Any? {
        return (obj as q1_2).a()
    }

    /**
     * Unpacks the config's fields by cast, so a field of the wrong type throws before H3.h_2 is
     * built.
     */
    override fun b(config: G3.c_2): G3.e_2 {
        val name = config.D as String
        val callback = config.E as G3.b_2
        val context = config.C as Context
        val primaryFlag = config.A
        val secondaryFlag = config.B
        return H3.h_2(context, name, callback, primaryFlag, secondaryFlag)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun c(provider: Provider?): Any {
        return when (kind) {
            21 -> if (provider == null) KeyAgreement.getInstance("SHA-512") else KeyAgreement.getInstance("SHA-512", provider)
            else -> if (provider == null) Mac.getInstance("SHA-512") else Mac.getInstance("SHA-512", provider)
        }
    }

    override fun getTotalTimeInUiThreadMillis(): Long? {
        return null
    }

    fun logDebug(msg: String) {
        logAt(ef.a_2.DEBUG, msg)
    }

    fun getPackageSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        // The package lookup throws PackageManager.NameNotFoundException for an unknown package
        // name.
        return packageManager.getPackageInfo(packageName, 64).signatures
    }

    fun isSpecialSequence(sequence: CharSequence?): Boolean {
        // Null is not an instance of i2.d_2, so null returns false.
        return sequence is i2.d_2
    }

    fun logAt(level: ef.a_2, msg: String) {
        ef.a_2.NONE.compareTo(level)
    }

    /**
     * Keeps the registrar's order. Each named component is rebuilt as k7.a_2 with the same fields,
     * except that the sixth is replaced by an `s0_2` built from 7, the name and the original
     * component. Components without a name are passed through unchanged.
     */
    fun wrapComponents(registrar: ComponentRegistrar): List<Any?> {
        val arrayList = ArrayList<Any?>()
        val it = registrar.components.iterator()
        while (it.hasNext()) {
            var component = it.next()
            val name = component.a
            if (name != null) {
                val eventPayload = s0_2(7, name, component)
                component = k7.a_2(
                    name,
                    component.b,
                    component.c,
                    component.d,
                    component.e,
                    eventPayload,
                    component.g
                )
            }
            arrayList.add(component)
        }
        return arrayList
    }
}
