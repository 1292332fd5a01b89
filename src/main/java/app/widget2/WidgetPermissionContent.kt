package app.widget2

import Ic.J_2
import L0.F_2
import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import app.data.SimpleTwoTonePalette
import app.media.widget.WidgetMedia
import app.screen.AvatarScreenConfig
import app.screen.AvatarUtils
import app.screen.GlanceWidget
import app.ui5.LauncherType
import app.ui5.SlotStyles
import com.google.android.gms.internal.measurement.J1_2
import t7.u0_2

/**
 * Content below the header: the usage lists when usage access is granted, otherwise a hint text.
 * The other variants show the avatar or glance widget screens.
 */
class WidgetPermissionContent(
    val target: Any?,
    val size: Long,
    val payload: Any?,
    val packedSize: Long,
    val accentOrChanged: Int,
    val variant: Int,
) : (p0.m_2, Int) -> Unit {

    /**
     * 0 shows usage or a hint, 1 the avatar screen, anything else the glance screen. target and
     * payload must have the type that variant casts them to, or the cast throws.
     */
    override fun invoke(composer: p0.m_2, changed: Int) {
        when (variant) {
            0 -> {
                val composerImpl = composer as p0.q_2
                // When P returns false, S() skips the whole group.
                if (composerImpl.P(changed and 1, (changed and 3) != 2)) {
                    val context = target as Context
                    val appOps = context.getSystemService("appops") as AppOpsManager
                    // Checked on every composition, so granting access takes effect on the next
                    // redraw. The NoThrow form returns a mode instead of throwing.
                    val checkOpNoThrow = appOps.checkOpNoThrow(
                        "android:get_usage_stats",
                        android.os.Process.myUid(),
                        context.packageName,
                    )
                    // 0 means usage access is allowed
                    if (checkOpNoThrow == 0) {
                        // Every Z must be matched by one q(false); the nested list or grid group
                        // closes before this outer one.
                        composerImpl.Z(1_056_115_059)
                        val type = composerImpl.k(SlotStyles.LocalLauncherType) as LauncherType
                        val palette = payload as SimpleTwoTonePalette
                        // The list needs both the LAUNCHER type and API 28 or higher; every other
                        // case gets the grid.
                        if (type == LauncherType.LAUNCHER && Build.VERSION.SDK_INT >= 28) {
                            composerImpl.Z(1_056_340_181)
                            UsageWidgets.UsageList(AppUsageWidget.DEFAULT, size, palette, composerImpl, 520)
                            composerImpl.q(false)
                        } else {
                            composerImpl.Z(1_056_435_475)
                            UsageWidgets.UsageGrid(AppUsageWidget.DEFAULT, size, palette, composerImpl, 520)
                            composerImpl.q(false)
                        }
                        composerImpl.q(false)
                    } else {
                        composerImpl.Z(1_056_591_126)
                        // 10% of the content width, e.g. 300 gives 30.
                        val modifier = u0_2.C(Dc.a_2.j0(), D1.h_2.e(size) * 0.1f)
                        val string = context.getString(2131820982)
                        val fontSize = J1_2.c0(D1.h_2.e(packedSize) * 0.04f, 4294967296L)
                        val textColor = Q2.i_2(F_2.c(accentOrChanged))
                        J_2.g(
                            string,
                            modifier,
                            P2.i_2(textColor, D1.o_2(fontSize), P2.c_2(400), P2.d_2(3), 104),
                            0,
                            composerImpl,
                            0,
                            8,
                        )
                        composerImpl.q(false)
                    }
                } else {
                    composerImpl.S()
                }
            }
            1 -> {
                AvatarUtils.AvatarContent(
                    target as AvatarScreenConfig,
                    size,
                    payload as WidgetMedia,
                    packedSize,
                    composer,
                    p0.r_2.M(accentOrChanged or 1),
                )
            }
            else -> AvatarUtils.GlanceContent(
                target as GlanceWidget,
                size,
                payload as WidgetMedia,
                packedSize,
                composer,
                p0.r_2.M(accentOrChanged or 1),
            )
        }
    }
}
