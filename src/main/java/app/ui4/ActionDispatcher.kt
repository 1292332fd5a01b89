/*
 * Runs one of 27 numbered actions, or a fallback, each time it is invoked with no arguments. kind
 * picks the action, and owner and event supply its inputs, cast to whatever types that branch
 * expects. Most branches return Unit; others return a Boolean, a Float, a descriptor, a name map,
 * a new Shortcut or whatever a helper call returns. All three fields are fixed at construction, so
 * each invoke repeats the same action. A kind paired with the wrong argument types fails with a
 * ClassCastException at the cast.
 */
package app.ui4

import app.coroutine.z_2
import analytics.Analytics
import analytics.AppContext
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import background.BackgroundModel
import background.BackgroundTask
import billing.Subscription
import catalog.CatalogItem
import com.google.android.gms.internal.measurement.z1
import destinations.Destination
import destinations.DestinationArgs
import entries.EntryItem
import f1.G_2
import home.HomeDestination
import java.util.Collections
import app.widget10.L3_2
import app.widget10.O2_2
import app.widget10.i2_2
import app.widget10.j0_2
import app.widget10.j2_2
import app.widget10.n1_2
import metrics.Metrics
import navigation.RouteTarget
import options.OptionItem
import p0.Y_2
import p0.d1_2
import p0.r_2
import p0.t0_2
import p0.x_2
import pe.d0
import qe.v_2
import routes.RouteEntry
import settings.SettingsEvent
import settings.SettingsState
import shortcuts.Shortcut
import v.L_2

class ActionDispatcher(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val event: Any?,
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0 and 1 only replace the callback's onBack handler with event and do not call
            // it; kind 1 installs the suspend handler that CollectProgressJob later calls.
            0 -> {
                (owner as BackCallback).onBack = event as () -> Unit
                Unit
            }

            1 -> {
                (owner as PredictiveBackCallback).onBack = event as suspend (Any?) -> Unit
                Unit
            }

            2 -> {
                (owner as (OptionItem) -> Any?).invoke(event as OptionItem)
                Unit
            }

            3 -> {
                (owner as (EntryItem) -> Any?).invoke(event as EntryItem)
                Unit
            }

            // The reader may return any Number, and toFloat narrows it, so a Double result can
            // lose precision.
            4 -> ((owner as Destination).metricReader().invoke((event as d1_2<*>).value as Metrics) as Number).toFloat()

            5 -> {
                val controller = (owner as i0.h_2).b()
                val entry = (event as Y_2<*>).value as a3.j_2?
                controller.e(entry!!, false)
                Unit
            }

            6 -> {
                val sheetState = owner as i2_2
                // The call below runs only when c accepts PartiallyExpanded, but the branch
                // reports true either way.
                if (sheetState.c.invoke(j2_2.PartiallyExpanded) as Boolean) {
                    app.coroutine.B_2.y(event as z_2, null, null, n1_2(sheetState, null), 3)
                }
                true
            }

            7 -> {
                val state = event as j0_2
                val current = state.a
                val key = owner as O2_2
                // Nothing happens when the key already equals state.a; after the A0 call, a null
                // state.c or a null composition skips the r call.
                if (key != current) {
                    nc.u_2.A0(state.b, U8.l(key, 25))
                    val scope = state.c
                    if (scope != null) {
                        val composition = scope.a
                        composition?.r(scope, null)
                    }
                }
                Unit
            }

            8 -> Ac.a_2.m(owner as String, ne.c_2.f, emptyArray<ne.g_2>(), le.e_2(event as le.f_2, 0))

            9 -> {
                app.coroutine.B_2.y(owner as z_2, null, null, m0.h_2(event as L3_2, null), 3)
                true
            }

            10 -> {
                val context = owner as Context
                val subscription = event as Subscription
                val sku = subscription.sku
                val packageName = subscription.packageName
                // An exception from startActivity, such as ActivityNotFoundException when no app
                // handles the VIEW intent, is printed and not rethrown, so this branch still
                // returns Unit.
                try {
                    // The query carries this subscription's sku and package name, so the page
                    // opens for that one subscription.
                    val uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=$sku&package=$packageName")
                    context.startActivity(Intent("android.intent.action.VIEW", uri))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }

            11 -> {
                (owner as (CatalogItem) -> Any?).invoke(event as CatalogItem)
                Unit
            }

            // The one destination whose key equals the fixed string always gets true; every other
            // destination gets the settings' enabled flag.
            12 -> r_2.B(if ((owner as Destination).key() == "239399b4") true else (event as SettingsState).enabled)

            13 -> {
                (owner as (SettingsEvent) -> Any?).invoke(event as SettingsEvent)
                Unit
            }

            14 -> {
                // The event runs only while the counter reads zero.
                if (((owner as d9.h_2).B as x0.a_2).get() == 0) {
                    (event as t0_2).invoke()
                }
                Unit
            }

            15 -> {
                val set = owner as L_2
                val elements = set.b
                val metadata = set.a
                // Each Long in metadata holds eight one-byte slot markers, and the final Long is
                // never visited; with fewer than two Longs there is nothing to walk.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    // Walks the metadata groups and visits every occupied slot.
                    while (true) {
                        var slots = metadata[group]
                        // A group is skipped when all eight of its bytes have the high bit set and
                        // the low bit clear; any other pattern leads to the per-slot scan.
                        if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // count is 8 for every group before lastIndex and 7 for the last one.
                            // With lastIndex 1, group 0 gives (-1).inv() = 0, which shifts to 0,
                            // so count is 8. Group 1 gives (0).inv() = -1, whose sign bit shifts
                            // to 1, so count is 7.
                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A byte below 128 marks a slot whose element, at index group*8 +
                                // j, is passed to z.
                                if ((slots and 0xffL) < 128L) {
                                    (event as x_2).z(elements[(group shl 3) + j])
                                }
                                // Shifting by 8 moves the next slot's byte into the low position.
                                slots = slots shr 8
                            }
                            // Only the last group has a count of 7, so the walk ends right after
                            // scanning it.
                            if (count != 8) {
                                return Unit
                            }
                        }
                        // Reached when the last group was skipped by the check above, so the walk
                        // ends here as well.
                        if (group == lastIndex) {
                            return Unit
                        }
                        group++
                    }
                }
                Unit
            }

            16 -> {
                val serializer = owner as pe.y_2
                // The descriptor already held in serializer.c is used when present. Only when it
                // is null is a new one built, named by event, with one j call per enum constant in
                // array order.
                var descriptor: d0? = serializer.c as pe.x_2?
                if (descriptor == null) {
                    val values = serializer.b as Array<Enum<*>>
                    val created = pe.x_2(event as String, values.size)
                    for (value in values) {
                        created.j(value.name, false)
                    }
                    descriptor = created
                }
                descriptor
            }

            17 -> Ac.a_2.m(owner as String, ne.l.h, emptyArray<ne.g_2>(), nc.f_2(event as pe.y_2, 6))

            18 -> {
                app.coroutine.B_2.y(owner as z_2, null, null, BackgroundTask(event as BackgroundModel, null), 3)
                Unit
            }

            19 -> {
                val targetPkg = (event as Y_2<*>).value as String
                val shortcut = owner as Shortcut
                val name = shortcut.name
                Shortcut(name, targetPkg, shortcut.enabled)
            }

            20 -> {
                (owner as (HomeDestination, SettingsState) -> Any?).invoke(HomeDestination, event as SettingsState)
                Unit
            }

            21 -> {
                // Maps each alternative name to the index of the element that declares it, in
                // insertion order; an empty result is replaced by nc.x_2.A.
                val names = LinkedHashMap<String, Int>()
                val json = event as qe.c_2
                val configuration = json.a
                val descriptor = owner as ne.g_2
                re.m_2.p(descriptor, json)
                val count = descriptor.e()
                for (i in 0 until count) {
                    val annotations = descriptor.g(i)
                    val jsonNamesList = ArrayList<Any?>()
                    for (annotation in annotations) {
                        // Only v_2 annotations are kept. Whatever n1 returns for that list is
                        // used, and a null result or a null names array leaves element i out.
                        if (annotation is v_2) {
                            jsonNamesList.add(annotation)
                        }
                    }
                    val jsonNames = nc.p_2.n1(jsonNamesList) as v_2?
                    if (jsonNames != null) {
                        val alternatives = jsonNames.names
                        if (alternatives != null) {
                            for (name in alternatives) {
                                val elementKind = if (descriptor.kind == ne.k_2.e) "enum value" else "property"
                                // A name that is already taken throws le.j_2 instead of being
                                // remapped. For example, if element 0 lists "a" and element 2 also
                                // lists "a", the error is raised while element 2 is handled. The
                                // message says enum value when the descriptor's kind is ne.k_2.e,
                                // and property otherwise.
                                if (names.containsKey(name)) {
                                    val message = "The suggested name '$name' for $elementKind ${descriptor.f(i)}" +
                                        " is already one of the names for $elementKind " +
                                        "${descriptor.f((nc.B_2.O(name, names) as Number).toInt())} in $descriptor"
                                    throw le.j_2(message)
                                }
                                names[name] = i
                            }
                        }
                    }
                }
                if (names.isEmpty()) nc.x_2.A else names
            }

            22 -> {
                val navigator = owner as a3.y_2?
                if (navigator != null) {
                    val value = (event as Y_2<*>).value as String?
                    val route = value ?: "-1"
                    a3.y_2.b(navigator, RouteTarget(route))
                }
                Unit
            }

            23 -> {
                (owner as MutableMap<String, Any?>)["done"] = true
                Analytics.logEvent("widget_location_done", null)
                val activity: Activity? = event as d.l?
                activity?.finish()
                Unit
            }

            24 -> {
                val setup = event as MeasurementSetup
                (owner as Y_2<Boolean>).value = false
                // Every Throwable from configure is caught, not only Exception: success becomes
                // t4.c_2(Unit) and failure goes through G_2.t.
                val result = try {
                    setup.configure(z1.f())
                    t4.c_2(Unit)
                } catch (e: Throwable) {
                    G_2.t(e, e)
                }
                // Only a failed result is reported, and the error goes to the Crashlytics core. If
                // that component cannot be found, this branch itself throws NullPointerException.
                if (result is t4.b_2) {
                    val error = result.a as Throwable
                    val application = AppContext.application
                    val crashlytics = d7.f_2.c().b(m7.b_2::class.java) as m7.b_2?
                        ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
                    val emptyParams = Collections.EMPTY_MAP
                    val core = crashlytics.a
                    core.o.a.a(G0.c_2(core, error))
                }
                Unit
            }

            25 -> {
                // Navigates to the entry's own destination with its own args; the else branch does
                // the same for HomeDestination, with args taken from event.
                val entry = owner as RouteEntry
                val destination = entry.destination
                val args = entry.args
                Ac.a_2.P(destination, event as a3.y_2, args as DestinationArgs)
                Unit
            }

            26 -> {
                (owner as ce.n_2<Any?>).p(event)
                Unit
            }

            else -> {
                // Any kind outside 0 to 26, negative ones included, ends up here.
                Ac.a_2.P(HomeDestination, owner as a3.y_2, event as DestinationArgs)
                Unit
            }
        }
    }
}
