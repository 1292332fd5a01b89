/*
 * Runs one of three actions chosen by caseIndex when invoked as a one-argument function. Case 0
 * reacts to a PermissionResult by showing a warning and opening this app's system details screen.
 * Case 1 registers a context singleton into a MappingIndex. Any other index restores saved
 * navigation state from a Bundle onto the object returned by CacheDirs.of(context). The context
 * given at construction is shared by all branches. Cases 0 and 1 return Unit, while the restore
 * branch returns that object so the caller can keep working with it.
 */
package app.usage

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import app.R
import app.mapping.MappingIndex
import app.navigation.BackStackEntry
import app.widget6.WidgetPreviewContent
import bundle.BundleReader
import com.google.android.gms.internal.play_billing.CacheDirs
import definition.Definition
import errors.MissingKeyErrors
import instance.SingleFactory
import naming.QualifiedNames
import permissions.PermissionResult
import qualifier.Qualifier
import registry.Qualifiers
import toast.ToastHelper

/**
 * These are the Bundle keys that navigation controller state is read from. The last key is a
 * prefix joined with each saved back-stack id to form a per-id key, e.g. id "a" gives a key ending
 * in "backStackStates:a".
 */
private const val KEY_NAV_CONTROLLER_STATE = "android-support-nav:controller:navigatorState"
private const val KEY_BACK_STACK = "android-support-nav:controller:backStack"
private const val KEY_BACK_STACK_DEST_IDS = "android-support-nav:controller:backStackDestIds"
private const val KEY_BACK_STACK_IDS = "android-support-nav:controller:backStackIds"
private const val KEY_BACK_STACK_STATES_IDS = "android-support-nav:controller:backStackStates"
private const val KEY_BACK_STACK_STATES_PREFIX = "android-support-nav:controller:backStackStates:"
private const val KEY_DEEP_LINK_HANDLED = "android-support-nav:controller:deepLinkHandled"

/**
 * caseIndex is fixed at construction, so one instance always runs the same branch on every invoke.
 */
class ActionHandler (
    val context: Context,
    val caseIndex: Int
) : Function1<Object?, Object?> {

    override fun invoke(value: Object?): Object? {
        val result: Object
        when (caseIndex) {
            0 -> {
                value as PermissionResult
                // A non-empty items() list triggers the warning and the settings redirect; an
                // empty list leaves this branch doing nothing but returning Unit.
                if (value.items().isNotEmpty()) {
                    ToastHelper.show(
                        context.getString(R.string.permission_rationale_warning)
                    )
                    val package_name: String = context.getPackageName()
                    val intent: Intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // A package-scheme URI carrying the app's own package name points the details
                    // settings screen at this app.
                    val uri: Uri = Uri.fromParts("package", package_name, null)
                    intent.data = uri
                    context.startActivity(intent)
                }
                result = Unit as Object
            }

            1 -> {
                value as MappingIndex
                // The choice depends on the runtime type of the context: an Application is
                // registered under both Application and Context, and anything else only under
                // Context.
                val override = context is Application
                val multiple: Qualifier = Qualifiers.NONE
                if (override) {
                    val arguments = WidgetPreviewContent(
                        context,
                        4
                    )

                    val definition = Definition(
                        multiple,
                        Application::class,
                        null,
                        arguments
                    )
                    val create = SingleFactory(definition)
                    // addMapping registers the factory first. The secondary type and the direct
                    // key below then add a Context alias that points at this same factory object.
                    value.addMapping(create)

                    // Also expose the application under the Context type
                    val ofClass = Context::class
                    definition.secondaryTypes = definition.secondaryTypes.plus(ofClass)
                    // The key is the qualified name of Context, then "::", then the qualifier. It
                    // is written straight into entriesByKey so a lookup by Context finds the
                    // factory registered above.
                    val of = QualifiedNames.of(ofClass) + "::" + multiple
                    value.entriesByKey[of] = create

                } else {
                    val loadModuleFunc = WidgetPreviewContent(context, 5)
                    val create =
                        SingleFactory(
                            Definition(
                                multiple,
                                Context::class,
                                null,
                                loadModuleFunc
                            )
                        )

                    value.addMapping(create)
                }
                result = Unit as Object
            }

            else -> {
                // A null bundle is allowed: the class loader and every restore step are skipped,
                // and the object from CacheDirs.of is returned as it came.
                val bundle: Bundle? = value as Bundle?
                val pendingResult = CacheDirs.of(context)
                // The class loader is set before any read so that nested parcelables are unpacked
                // with the host's loader.
                bundle?.setClassLoader(pendingResult.host.getClassLoader())
                pendingResult.handler.run {
                    if (bundle != null) {
                        // A missing key sets navigatorState, and likewise backStack, to null
                        // rather than keeping an earlier value.
                        navigatorState = if (bundle.containsKey(KEY_NAV_CONTROLLER_STATE)) {
                            BundleReader.requireBundle(
                                KEY_NAV_CONTROLLER_STATE,
                                bundle
                            )
                        } else {
                            null
                        }
                        backStack =
                            if (bundle.containsKey(KEY_BACK_STACK)) {
                                BundleReader.requireBundleList(
                                    KEY_BACK_STACK,
                                    bundle
                                )
                                    .toTypedArray()
                            } else {
                                null
                            }
                        // navigatorStates is cleared before refilling so that ids from an earlier
                        // restore do not remain mixed with the new ones.
                        navigatorStates.clear()
                        if (bundle.containsKey(KEY_BACK_STACK_DEST_IDS)
                            && bundle.containsKey(KEY_BACK_STACK_IDS)
                        ) {
                            // Both arrays are read only when both keys exist. A key that is
                            // present but holds null falls through to
                            // MissingKeyErrors.keyNotFound.
                            val backStackDestIds: IntArray =
                                bundle.getIntArray(KEY_BACK_STACK_DEST_IDS)
                                    ?: MissingKeyErrors.keyNotFound(KEY_BACK_STACK_DEST_IDS)
                            val backStackIds: java.util.ArrayList<String> =
                                bundle.getStringArrayList(KEY_BACK_STACK_IDS)
                                    ?: MissingKeyErrors.keyNotFound(KEY_BACK_STACK_IDS)
                            // The arrays are parallel: the id at each index is stored under the
                            // destination id at the same index, and an empty string becomes null.
                            // For example, dest ids [5, 7] with ids ["x", ""] map 5 to "x" and 7
                            // to null.
                            backStackDestIds.forEachIndexed { index, backStackDestId ->
                                destIds[backStackDestId] =
                                    if (backStackIds[index] != "") backStackIds[index] else null
                            }
                        }
                        if (bundle.containsKey(KEY_BACK_STACK_STATES_IDS)) {
                            val savedBackStackStatesIds: java.util.ArrayList<String> =
                                bundle.getStringArrayList(KEY_BACK_STACK_STATES_IDS)
                                    ?: MissingKeyErrors.keyNotFound(KEY_BACK_STACK_STATES_IDS)
                            // Each listed id is restored only if its prefixed key exists; ids
                            // without a saved list are skipped without error.
                            for (id in savedBackStackStatesIds) {
                                val entryName: String = KEY_BACK_STACK_STATES_PREFIX + id
                                if (bundle.containsKey(entryName)) {
                                    val entryState: List<Bundle> =
                                        BundleReader.requireBundleList(
                                            KEY_BACK_STACK_STATES_PREFIX + id,
                                            bundle
                                        )
                                    // Each bundle becomes a BackStackEntry in saved order, so the
                                    // deque keeps the stored stack order from first to last.
                                    val entries: ArrayDeque<BackStackEntry> =
                                        ArrayDeque(entryState.size)
                                    for (parcel in entryState) {
                                        entries.addLast(BackStackEntry(parcel))
                                    }
                                    navigatorStates[id] = entries
                                }
                            }
                        }
                    }
                    // deepLinkHandled is read once with a false default and once with a true
                    // default. Traced through: a stored true gives true, a stored false gives
                    // false, and a missing key reaches the null branch and falls back to false.
                    if (bundle != null) {
                        val deepLinkHandled: Boolean = bundle.getBoolean(
                            KEY_DEEP_LINK_HANDLED, (false)
                        )
                        pendingResult.deepLinkHandled =
                            if (deepLinkHandled || !bundle.getBoolean(
                                    KEY_DEEP_LINK_HANDLED,
                                    true
                                )
                            ) deepLinkHandled else null
                                ?: false
                    }
                }
                // Returning the object lets the caller use the restored state; the cast fits the
                // Function1<Object?, Object?> signature.
                result = pendingResult as Object
            }
        }
        return result
    }
}
