/*
 * Puts many unrelated one-argument operations into one Function1, chosen by the integer id fixed
 * at construction. They cover unwrapping contexts, navigation graph lookups, view model creation,
 * Offset and vector conversion, semantics setup and SQLite reads of the _app and _launcher_widget
 * tables. Each invoke call casts its argument to the type its branch expects, so callers must pair
 * an id with the matching argument type. The id is the only state, so one instance can be reused
 * across calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import androidx.lifecycle.createSavedStateHandle
import androidx.compose.animation.core.AnimationVector2D
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KClass
import androidx.room.util.getColumnIndexOrThrow
import androidx.compose.ui.geometry.Offset
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.Transition
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext
import app.launcher.widget.LauncherWidget
import app.launcher.widget.LauncherWidgetConverters
import app.launcher.widget.LauncherWidgetDao
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavDestination
import kotlinx.serialization.serializer
import app.model.AppBean
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavGraph
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection
import calendar.palette.SimpleCalendarData

/**
 * Single function object whose behaviour is selected by [id].
 */
internal class NavigationDispatcher(
    val id: Int
) : Function1<Any?, Any?> {

    /**
     * The DAO argument is ignored, and the instance behaves exactly like one built from the id
     * alone.
     */
    constructor(@Suppress("UNUSED_PARAMETER") dao: LauncherWidgetDao?, id: Int) : this(id)

    /**
     * Each branch first casts p to the type it needs, so a mismatched argument throws
     * ClassCastException. Ids without a branch, such as 29 or -1, fall to else and return 1.0f.
     */
    override fun invoke(p: Any?): Any? {
        return when (id) {
            1 -> {
                // Returns the wrapped base context for a ContextWrapper and null for any other
                // Context, so a walk down a chain of contexts stops at the innermost one.
                p as Context
                (p as? ContextWrapper)?.baseContext
            }

            21 -> {
                p as SemanticsPropertyReceiver
                // Marks the node with IsTraversalGroup set to true, and the branch returns Unit as
                // its result.
                p.set(SemanticsProperties.IsTraversalGroup, true)
                Unit
            }

            19 -> {
                p as KClass<*>
                // Looks up the kotlinx.serialization serializer for the class, which throws
                // SerializationException when none can be found.
                p.serializer()
            }

            0 -> {
                // Same as id 1. ActivityNavigator passes an id-0 instance and its Context to
                // IteratorUtil.generate and keeps the first Activity it finds.
                p as Context
                (p as? ContextWrapper)?.baseContext
            }

            // Ids 24 and 25 behave the same. They return the parent only when its start
            // destination id equals this destination's id, otherwise null.
            24 -> {
                p as NavDestination
                // For example, a parent graph with startDestinationId 7 is returned for a child
                // with id 7 and null for a child with id 8. A destination with no parent also
                // yields null.
                p.parent?.takeIf { it.startDestinationId == p.id }
            }

            25 -> {
                p as NavDestination
                p.parent?.takeIf { it.startDestinationId == p.id }
            }

            2 -> {
                p as CreationExtras
                // The extras are only type-checked, and a new NavControllerViewModel is built on
                // each call without reading them.
                NavControllerViewModel()
            }

            26 -> {
                p as NavDestination
                p.id
            }

            12 -> {
                p as Transition.Segment<*>
                p as AnimatedContentTransitionScope<*>
                val destination = (p.targetState as NavBackStackEntry).destination as ComposeNavigator.Destination
                for (node in destination.hierarchy) {
                    if (node is ComposeNavigator.Destination) continue
                    if (node is ComposeNavGraphNavigator.ComposeNavGraph) continue
                }
                null
            }

            3 -> {
                p as NavDestination
                // Null for a destination that has no parent graph.
                p.parent
            }

            4 -> {
                p as NavDestination
                if (p is NavGraph) {
                    val nodes = p
                    // Resolves the start destination through findNode. A start id that matches no
                    // node gives null, and so does any destination that is not a graph.
                    val nd = nodes.findNode(nodes.startDestinationId)
                    nd
                } else null
            }

            22 -> {
                p as Resources
                // Masking uiMode keeps only the night bits, so UI_MODE_NIGHT_NO and
                // UI_MODE_NIGHT_UNDEFINED both give false.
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
                // An exact, case-sensitive comparison against a fixed string, so any other mode
                // yields false.
                p.palette.paletteMode == "16a5fc0f"
            }

            // Constant branches like this one ignore p, so they accept null or any type without
            // throwing.
            6 -> 1f
            7 -> {
                // A null element passes the nullable cast and yields null, and so does any element
                // that is not a CoroutineDispatcher.
                p as CoroutineContext.Element?
                (p as? CoroutineDispatcher)
            }

            8 -> {
                // Offset keeps the raw float bits of x in the high 32 bits and of y in the low 32
                // bits. The 0x7fffffff7fffffff mask clears both sign bits before the comparison.
                p as Offset

                // NaN-packed (unspecified) offsets map to the default vector.
                if (p.packedValue and 0x7fffffff7fffffffL != 9205357640488583168L) {
                    // For Offset(1f, 2f) the packed value is 0x3F80000040000000, which gives
                    // AnimationVector2D(1f, 2f).
                    AnimationVector2D(
                        Float.fromBits((p.packedValue shr 32).toInt()),
                        Float.fromBits((p.packedValue and 0xffffffffL).toInt())
                    )
                } else {
                    // Any value that equals the constant after masking lands here, whatever its
                    // sign bits.
                    AnimationVector2D(Float.NaN, Float.NaN)
                }
            }

            9 -> {
                p as AnimationVector2D
                // The inverse of id 8: v1's bits fill the high half. Masking v2 with 0xffffffff
                // stops a negative bit pattern, such as that of -1f, from sign-extending over
                // them. (1f, 2f) packs back to 0x3F80000040000000.
                Offset((p.v1.toRawBits().toLong() shl 32) or (p.v2.toRawBits().toLong() and 0xffffffff))
            }

            10 -> {
                p as CreationExtras
                // createSavedStateHandle reads the owners from these extras and throws when they
                // are missing. Id 23 builds the same view model.
                BackStackEntryIdViewModel(p.createSavedStateHandle())
            }

            11 -> {
                p as NavBackStackEntry
                p.id
            }

            13 -> {
                p as SQLiteConnection
                // Only rows with has_launch_activity = 1 are selected, sorted by music_sort_ and
                // then label_, both ascending by default. use closes the statement even if a read
                // throws.
                p.prepare("SELECT * FROM _app WHERE has_launch_activity = 1 order by music_sort_ , label_ asc").use {
                    // Column indices are resolved once before stepping, and a missing column makes
                    // getColumnIndexOrThrow throw.
                    val i0 = getColumnIndexOrThrow(it, "pkg_")
                    val i1 = getColumnIndexOrThrow(it, "label_")
                    val i2 = getColumnIndexOrThrow(it, "version_")
                    val i3 = getColumnIndexOrThrow(it, "music_sort_")
                    val i4 = getColumnIndexOrThrow(it, "has_launch_activity")
                    val list = ArrayList<AppBean>()
                    // Each step advances one row until it returns false. version_ and music_sort_
                    // are truncated from Long to Int. The last flag is true for every row, because
                    // the WHERE clause keeps only rows with 1.
                    while (it.step()) {
                        list.add(
                            AppBean(
                                it.getText(i0),
                                it.getText(i1),
                                it.getLong(i2).toInt(),
                                it.getLong(i3).toInt(),
                                it.getLong(i4).toInt() != 0
                            )
                        )
                    }
                    // An empty result gives an empty list, not null.
                    list
                }
            }

            14 -> {
                p as SQLiteConnection
                // A single step runs the DELETE, removing every row of _app, and the branch then
                // returns null.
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
                p as SQLiteConnection
                // Ids 27 and 28 read _launcher_widget identically, in the order the database
                // returns rows (the DAO's getAll and observeAll). _id is truncated to Int; the size
                // and locations are read by the DAO's converters.
                p.prepare("SELECT * FROM _launcher_widget").use {
                    val i0 = getColumnIndexOrThrow(it, "_id")
                    val i1 = getColumnIndexOrThrow(it, "_launcher")
                    val i2 = getColumnIndexOrThrow(it, "_renderer")
                    val i3 = getColumnIndexOrThrow(it, "_data")
                    val i4 = getColumnIndexOrThrow(it, "_create_time")
                    val i5 = getColumnIndexOrThrow(it, "_update_time")
                    val i6 = getColumnIndexOrThrow(it, "_widget_key")
                    val i7 = getColumnIndexOrThrow(it, "_lastSize")
                    val i8 = getColumnIndexOrThrow(it, "_location_v")
                    val i9 = getColumnIndexOrThrow(it, "_location_h")
                    val i10 = getColumnIndexOrThrow(it, "_data_version")
                    val list = ArrayList<LauncherWidget>()
                    while (it.step()) {
                        // _data is the only column checked for SQL NULL, and the other text
                        // columns go straight to getText.
                        list.add(
                            LauncherWidget(
                                it.getLong(i0).toInt(),
                                it.getText(i1),
                                it.getText(i2),
                                if (it.isNull(i3)) null else it.getText(i3),
                                it.getLong(i4),
                                it.getLong(i5),
                                it.getText(i6),
                                LauncherWidgetConverters.toSize(it.getText(i7)),
                                LauncherWidgetConverters.toLocation(it.getText(i8)),
                                LauncherWidgetConverters.toLocation(it.getText(i9)),
                                it.getLong(i10)
                            )
                        )
                    }
                    list
                }
            }

            28 -> {
                p as SQLiteConnection
                p.prepare("SELECT * FROM _launcher_widget").use {
                    val i0 = getColumnIndexOrThrow(it, "_id")
                    val i1 = getColumnIndexOrThrow(it, "_launcher")
                    val i2 = getColumnIndexOrThrow(it, "_renderer")
                    val i3 = getColumnIndexOrThrow(it, "_data")
                    val i4 = getColumnIndexOrThrow(it, "_create_time")
                    val i5 = getColumnIndexOrThrow(it, "_update_time")
                    val i6 = getColumnIndexOrThrow(it, "_widget_key")
                    val i7 = getColumnIndexOrThrow(it, "_lastSize")
                    val i8 = getColumnIndexOrThrow(it, "_location_v")
                    val i9 = getColumnIndexOrThrow(it, "_location_h")
                    val i10 = getColumnIndexOrThrow(it, "_data_version")
                    val list = ArrayList<LauncherWidget>()
                    while (it.step()) {
                        list.add(
                            LauncherWidget(
                                it.getLong(i0).toInt(),
                                it.getText(i1),
                                it.getText(i2),
                                if (it.isNull(i3)) null else it.getText(i3),
                                it.getLong(i4),
                                it.getLong(i5),
                                it.getText(i6),
                                LauncherWidgetConverters.toSize(it.getText(i7)),
                                LauncherWidgetConverters.toLocation(it.getText(i8)),
                                LauncherWidgetConverters.toLocation(it.getText(i9)),
                                it.getLong(i10)
                            )
                        )
                    }
                    list
                }
            }

            23 -> {
                p as CreationExtras
                // Identical to id 10.
                BackStackEntryIdViewModel(p.createSavedStateHandle())
            }

            else -> 1.0f
        }
    }
}
