package app.navigation

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import androidx.lifecycle.c0_2
import app.animation.Vector2
import app.animation.spec.VectorDefaults
import Ic.ClassRef
import app.common.StatementColumns
import app.compose.geometry.PackedOffset
import app.compose.transition.ContentTransitionScope
import app.compose.transition.TransitionScope
import app.core.VersionResolver
import app.coroutine.ContextDispatcher
import app.coroutine.context.ContextElement
import app.launcher.widget.LauncherWidget
import app.launcher.widget.LauncherWidgetDao
import app.lifecycle.extras.ViewModelExtras
import app.location.LocationCodec
import app.lookup.TypeLookup
import app.model.AppBean
import app.navigation.compose.ComposeDestination
import app.navigation.compose.ComposeGraph
import app.navigation.compose.EntryIdViewModel
import app.navigation.hierarchy.DestinationHierarchy
import app.navigation.viewmodel.StateHandleViewModel
import app.semantics.PropertyKeys
import app.semantics.PropertyReceiver
import app.sqlite.SqlConnection
import calendar.palette.SimpleCalendarData

/**
 * Single function object whose behaviour is selected by [id].
 */
internal class NavigationDispatcher(
    val id: Int
) : Function1<Any?, Any?> {

    /**
     * The dao argument is ignored; the result is the same as the primary constructor.
     */
    constructor(@Suppress("UNUSED_PARAMETER") dao: LauncherWidgetDao?, id: Int) : this(id)

    /**
     * Each branch first casts p to the type it expects, and a wrong argument throws
     * ClassCastException. Ids with no branch return 1.0f.
     */
    override fun invoke(p: Any?): Any? {
        return when (id) {
            // Ids 1 and 0 behave the same. They unwrap one ContextWrapper layer and give null for
            // any other Context, which ends a chain walk.
            1 -> {
                p as Context
                (p as? ContextWrapper)?.baseContext
            }

            21 -> {
                p as PropertyReceiver
                p.set(PropertyKeys.flagKey, true)
                Unit
            }

            19 -> {
                p as ClassRef
                TypeLookup.find(p)
            }

            0 -> {
                p as Context
                (p as? ContextWrapper)?.baseContext
            }

            // Ids 24 and 25 behave the same. They return the parent only when its start
            // destination id equals this destination's navigator id, otherwise null.
            24 -> {
                p as NavDestination
                p.parent?.takeIf { it.nodes.startDestinationId == p.navigator.id }
            }

            25 -> {
                p as NavDestination
                p.parent?.takeIf { it.nodes.startDestinationId == p.navigator.id }
            }

            2 -> {
                p as ViewModelExtras
                NavViewModel()
            }

            26 -> {
                p as NavDestination
                p.navigator.id
            }

            12 -> {
                p as TransitionScope
                p as ContentTransitionScope
                val destination = (p.target() as NavBackStackEntry).destination as ComposeDestination
                for (node in DestinationHierarchy.of(destination)) {
                    if (node is ComposeDestination) continue
                    if (node is ComposeGraph) continue
                }
                null
            }

            3 -> {
                p as NavDestination
                p.parent
            }

            // Gives null for a non-graph destination, or when findNode has no node for the start
            // id.
            4 -> {
                p as NavDestination
                if (p is NavGraph) {
                    val nodes = p.nodes
                    val nd = nodes.findNode(nodes.startDestinationId)
                    nd
                } else null
            }

            22 -> {
                p as Resources
                // The mask keeps only the night bits, because uiMode also carries the UI type in
                // other bits.
                if ((p.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
                ) {
                    true
                } else {
                    false
                }
            }

            5 -> {
                p as SimpleCalendarData
                p.palette.id == "16a5fc0f"
            }

            6 -> 1f
            7 -> {
                p as ContextElement?
                (p as? ContextDispatcher)
            }

            8 -> {
                p as PackedOffset

                // NaN-packed (unspecified) offsets map to the default vector.
                if (p.packedValue and 0x7fffffff7fffffffL != 9205357640488583168L) {
                    // High 32 bits hold the first float and low 32 bits the second. For example,
                    // 0x3F80000040000000 gives Vector2(1f, 2f).
                    Vector2(
                        Float.fromBits((p.packedValue shr 32).toInt()),
                        Float.fromBits((p.packedValue and 0xffffffffL).toInt())
                    )
                } else {
                    VectorDefaults.unspecifiedVector
                }
            }

            9 -> {
                p as Vector2
                // Inverse of id 8. The mask stops sign extension: -1f has raw bits 0xBF800000,
                // which toLong widens to 0xFFFFFFFFBF800000 and would overwrite the high half.
                PackedOffset((p.v1.toRawBits().toLong() shl 32) or (p.v2.toRawBits().toLong() and 0xffffffff))
            }

            // Ids 10, 2 and 23 build a new ViewModel on every call.
            10 -> {
                p as ViewModelExtras
                EntryIdViewModel(c0_2.b(p))
            }

            11 -> {
                p as NavBackStackEntry
                p.id
            }

            13 -> {
                p as SqlConnection
                // Only rows with has_launch_activity = 1, ordered by music_sort_ then label_. An
                // empty table gives an empty list, and use closes the statement even if reading a
                // row throws.
                p.prepare("SELECT * FROM _app WHERE has_launch_activity = 1 order by music_sort_ , label_ asc").use {
                    val i0 = StatementColumns.indexOf(it, "pkg_")
                    val i1 = StatementColumns.indexOf(it, "label_")
                    val i2 = StatementColumns.indexOf(it, "version_")
                    val i3 = StatementColumns.indexOf(it, "music_sort_")
                    val i4 = StatementColumns.indexOf(it, "has_launch_activity")
                    val list = ArrayList<AppBean>()
                    while (it.step()) {
                        list.add(
                            AppBean(
                                if (it.isNull(i0)) null else it.getText(i0),
                                if (it.isNull(i1)) null else it.getText(i1),
                                it.getLong(i2).toInt(),
                                it.getLong(i3).toInt(),
                                it.getLong(i4).toInt() != 0
                            )
                        )
                    }
                    list
                }
            }

            14 -> {
                p as SqlConnection
                // DELETE returns no rows, so one step runs it. Every row in _app is removed, and
                // the branch returns null.
                p.prepare("DELETE FROM _app").use {
                    it.step()
                }
                null
            }

            15 -> true
            16 -> 1.9f
            17 -> true

            18 -> 1f
            20 -> true

            27 -> {
                p as SqlConnection
                // Ids 27 and 28 read _launcher_widget identically, in the order the database
                // returns rows. _id is truncated to Int, and NULL text columns stay null before
                // parseSize and decodeLocation receive them.
                p.prepare("SELECT * FROM _launcher_widget").use {
                    val i0 = StatementColumns.indexOf(it, "_id")
                    val i1 = StatementColumns.indexOf(it, "_launcher")
                    val i2 = StatementColumns.indexOf(it, "_renderer")
                    val i3 = StatementColumns.indexOf(it, "_data")
                    val i4 = StatementColumns.indexOf(it, "_create_time")
                    val i5 = StatementColumns.indexOf(it, "_update_time")
                    val i6 = StatementColumns.indexOf(it, "_widget_key")
                    val i7 = StatementColumns.indexOf(it, "_lastSize")
                    val i8 = StatementColumns.indexOf(it, "_location_v")
                    val i9 = StatementColumns.indexOf(it, "_location_h")
                    val i10 = StatementColumns.indexOf(it, "_data_version")
                    val list = ArrayList<LauncherWidget>()
                    while (it.step()) {
                        list.add(
                            LauncherWidget(
                                it.getLong(i0).toInt(),
                                if (it.isNull(i1)) null else it.getText(i1),
                                if (it.isNull(i2)) null else it.getText(i2),
                                if (it.isNull(i3)) null else it.getText(i3),
                                it.getLong(i4),
                                it.getLong(i5),
                                if (it.isNull(i6)) null else it.getText(i6),
                                VersionResolver.parseSize(if (it.isNull(i7)) null else it.getText(i7)),
                                LocationCodec.decodeLocation(if (it.isNull(i8)) null else it.getText(i8)),
                                LocationCodec.decodeLocation(if (it.isNull(i9)) null else it.getText(i9)),
                                it.getLong(i10)
                            )
                        )
                    }
                    list
                }
            }

            28 -> {
                p as SqlConnection
                p.prepare("SELECT * FROM _launcher_widget").use {
                    val i0 = StatementColumns.indexOf(it, "_id")
                    val i1 = StatementColumns.indexOf(it, "_launcher")
                    val i2 = StatementColumns.indexOf(it, "_renderer")
                    val i3 = StatementColumns.indexOf(it, "_data")
                    val i4 = StatementColumns.indexOf(it, "_create_time")
                    val i5 = StatementColumns.indexOf(it, "_update_time")
                    val i6 = StatementColumns.indexOf(it, "_widget_key")
                    val i7 = StatementColumns.indexOf(it, "_lastSize")
                    val i8 = StatementColumns.indexOf(it, "_location_v")
                    val i9 = StatementColumns.indexOf(it, "_location_h")
                    val i10 = StatementColumns.indexOf(it, "_data_version")
                    val list = ArrayList<LauncherWidget>()
                    while (it.step()) {
                        list.add(
                            LauncherWidget(
                                it.getLong(i0).toInt(),
                                if (it.isNull(i1)) null else it.getText(i1),
                                if (it.isNull(i2)) null else it.getText(i2),
                                if (it.isNull(i3)) null else it.getText(i3),
                                it.getLong(i4),
                                it.getLong(i5),
                                if (it.isNull(i6)) null else it.getText(i6),
                                VersionResolver.parseSize(if (it.isNull(i7)) null else it.getText(i7)),
                                LocationCodec.decodeLocation(if (it.isNull(i8)) null else it.getText(i8)),
                                LocationCodec.decodeLocation(if (it.isNull(i9)) null else it.getText(i9)),
                                it.getLong(i10)
                            )
                        )
                    }
                    list
                }
            }

            23 -> {
                p as ViewModelExtras
                StateHandleViewModel(c0_2.b(p))
            }

            else -> 1.0f
        }
    }
}
