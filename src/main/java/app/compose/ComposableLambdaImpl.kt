/*
 * Holds ten numbered composable bodies and a fallback in one Function3 class, and the kind value
 * fixed at construction picks which one runs. invoke receives a scope, a composer and an Int of
 * flags, then casts the four stored arguments to the types that body expects. Most bodies follow
 * one pattern: the value read from composer.M is kept unless an input comparison reports a change
 * or the value is still the p0.l.a sentinel, and otherwise a new callback is built and passed to
 * k0. The detail bodies fill a DetailHolder's leading and trailing slots. The others loop over
 * options or cities, animate a selection chip, or lay out a preview screen.
 */
package app.compose

import E0.s_2
import E0.v_2
import G.O0_2
import L0.F_2
import L0.Z_2
import Q.S_2
import Q.f0
import android.util.SizeF
import app.actions.ActionClick
import app.actions.ActionContent
import app.compose.draw.DeferredAction
import app.context.ActionContext
import app.editor.LeadingSlotContent
import app.editor.TrailingSlotContent
import app.host.ActionHost
import app.items.ActionItem
import app.optionlabels.OptionLabel
import app.options.OptionsController
import app.photo.PhotoSlotContent
import app.picker.PickerOptionClick
import app.picker.PickerSlotContent
import app.presets.BaseWidgetEditor
import app.preview.PreviewActions
import app.preview.PreviewArea
import app.preview.PreviewControls
import app.preview.PreviewDetails
import app.previewstate.PreviewStateUpdate
import app.widget4.ScrollStateHolder
import app.scrollquery.ScrollQuery
import app.settings.SettingsSlotContent
import app.settingsdata.SettingsModel
import app.ui.compose.DispatchingLambda
import app.widget.DetailHolder
import app.widget.bindDownloadHandler
import app.widget.setLeadingSlot
import app.widget.setTrailingSlot
import app.worldclock.CityChip
import app.worldclock.WorldClockCity
import app.worldclock.WorldClockPopularCity
import app.worldclock.cityId
import f1.V0_2
import f1.n0_2
import f1.z0_2
import java.util.Locale
import app.widget10.M2_2
import app.widget10.N2_2
import app.widget10.O2_2
import app.widget10.v0_2
import m1.p_2
import o0.K_2
import p0.Y_2
import p0.d1_2
import p0.e0
import p0.m_2
import p0.q_2
import p0.r_2
import p1.L_2
import v1.u_2

/**
 * Composable lambda bodies sharing one class; [kind] selects the body that runs.
 */
class ComposableLambdaImpl(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?,
    /** Selects which of the implementations runs. */
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes kind at 0, whose branch reads these four values back as a Function2 label,
     * LabelDefaults, a Function3 content and a Function0 click, in that order.
     */
    constructor(
        label: Function2<Any?, Any?, Any?>,
        defaults: LabelDefaults,
        content: Function3<Any?, Any?, Any?, Any?>,
        onClick: Function0<Any?>
    ) : this(label, defaults, content, onClick, 0)

    /**
     * p2 is always treated as the composer and p3 as the Int flags. p1 is read only by kinds 0, 2,
     * 3, 4, 5, 7 and 9. Every path returns Unit except kind 4, which returns the modifier it
     * built. A stored argument of the wrong type for the current kind fails at its cast with
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // There is no else branch: kinds 0 to 9 return from inside the when, so any other kind,
        // such as 10 or -1, falls through to the preview layout below.
        when (kind) {
            0 -> {
                val scope = p1 as ItemScope
                val composer = p2 as m_2
                var changed = p3 as Int
                // scope is compared only when bits 1 and 2 of changed are both clear, and the
                // result ORs in 4 on a reported change or 2 otherwise, so changed = 0 becomes 4 or
                // 2.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as q_2).g(scope)) 4 else 2
                }
                // Masking with 0x13 keeps bits 0, 1 and 4, and shouldRun is false only when bits 1
                // and 4 are set with bit 0 clear: changed = 18 gives false, while changed = 20
                // masks to 16 and gives true.
                val shouldRun = (changed and 0x13) != 18
                val composerImpl = composer as q_2
                // The else path calls only S.
                if (composerImpl.P(changed and 1, shouldRun)) {
                    val str = (firstArg as Function2<Any?, Any?, Any?>).invoke(composerImpl, 0) as String
                    if (str.isBlank()) {
                        // isBlank also matches whitespace-only text, so a label of three spaces
                        // reaches this call as well, and the row below is still built with that
                        // string.
                        F.b_2.c("Label must not be blank")
                    }
                    secondArg as LabelDefaults
                    // The final flag keeps only bits 1 to 3 of changed and shifts them up nine
                    // places: changed = 4 gives 2048, and 0xe shl 9 is exactly 0x1c00.
                    ViewModelHolder.labelRow.c(
                        str,
                        true,
                        scope,
                        thirdArg as Function3<Any?, Any?, Any?, Any?>,
                        fourthArg as Function0<Any?>,
                        composerImpl,
                        changed shl 9 and 0x1c00
                    )
                } else {
                    composerImpl.S()
                }
                return Unit
            }
            1 -> {
                // This body ignores p1 and p3 and has no skip check, so it runs on every call.
                val composer = p2 as q_2
                val item = firstArg as ActionItem
                val itemChanged = composer.g(item)
                val context = secondArg as ActionContext
                // Kotlin's Boolean or does not short-circuit, so every comparison on item,
                // context, host and extra runs on each pass, even after an earlier one has
                // reported a change.
                val contextChanged = itemChanged or composer.i(context)
                val host = thirdArg as ActionHost
                val hostChanged = contextChanged or composer.i(host)
                val extra = fourthArg as M.c_2
                val anyChanged = hostChanged or composer.g(extra)
                var onClick = composer.M()
                // A new ActionClick with variant 2 is built whenever any of the four inputs
                // changed, so the stored click never keeps stale inputs.
                if (anyChanged || onClick === p0.l.a) {
                    onClick = ActionClick(item, context, host, extra, 2)
                    composer.k0(onClick)
                }
                v0_2.a(onClick as Function0<Unit>, null, P.i_2.b(50), 0L, 0L, null, composer, 12582912)
                return Unit
            }
            2 -> {
                // Unlike kind 3, this body has no skip check and always sets both slots.
                val scope = p1 as DetailHolder
                val composer = p2 as m_2
                val changed = p3 as Int
                val leading = x0.d_2.d(-1028433129, LeadingSlotContent(firstArg as BaseWidgetEditor, secondArg as d1_2, 0), composer)
                // Both slot setters get bits 1 to 3 of changed plus 0x30: changed = 6 gives 54,
                // and changed = 0 gives 48.
                val flags = changed and 0xe or 0x30
                setLeadingSlot(scope, leading, composer, flags)
                setTrailingSlot(scope, x0.d_2.d(-375783584, TrailingSlotContent(thirdArg as Y_2, fourthArg as Y_2, 0), composer), composer, flags)
                return Unit
            }
            3 -> {
                val scope = p1 as DetailHolder
                val composer = p2 as m_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // The 8 bit of changed picks the comparison: with it clear, scope goes through
                    // g, and with it set, through i.
                    val scopeChanged = if ((changed and 8) == 0) (composer as q_2).g(scope) else (composer as q_2).i(scope)
                    changed = changed or if (scopeChanged) 4 else 2
                }
                val shouldRun = (changed and 0x13) != 18
                val composerImpl = composer as q_2
                if (composerImpl.P(changed and 1, shouldRun)) {
                    // Uses the same leading-then-trailing order as kind 2, but with
                    // SettingsSlotContent variant 2 and TrailingSlotContent variant 1, and only
                    // when the skip check passes.
                    val leading = x0.d_2.d(-164547537, SettingsSlotContent(firstArg as SettingsModel, secondArg as d1_2, 2), composerImpl)
                    val flags = changed and 0xe or 0x30
                    setLeadingSlot(scope, leading, composerImpl, flags)
                    setTrailingSlot(scope, x0.d_2.d(-2053567098, TrailingSlotContent(thirdArg as Y_2, fourthArg as Y_2, 1), composerImpl), composerImpl, flags)
                } else {
                    composerImpl.S()
                }
                return Unit
            }
            4 -> {
                val modifier = p1 as v_2
                val composer = p2 as q_2
                // Every Z call in this body is matched by a q(false): each branch closes its own
                // Z, and the final q(false) before return closes this outer one, so all paths end
                // with the same nesting.
                composer.Z(-84507373)
                val windowFocused = composer.k(n0_2.w) as Boolean
                val focusChanged = composer.h(windowFocused)
                var focusState = composer.M()
                val empty = p0.l.a
                // focusState is rebuilt when h reports a change for the boolean read from n0_2.w,
                // or when the slot is still the sentinel.
                if (focusChanged || focusState === empty) {
                    focusState = Z.m_2(windowFocused)
                    composer.k0(focusState)
                }
                val focus = focusState as Z.m_2
                val color = firstArg as Z_2
                // 16L is the unspecified color value
                val hasColor = color.a != 16L
                val result: v_2
                // Three checks gate the handler: the value read through n0_2.t must be true,
                // selectionManager.b() must hold, and L_2.c(selection) must hold while the color
                // is specified. If any check fails, the result is s_2.b.
                if (((composer.k(n0_2.t) as V0_2) as z0_2).c.value as Boolean) {
                    val selectionManager = secondArg as S_2
                    if (selectionManager.b()) {
                        val value = thirdArg as u_2
                        val selection = value.b
                        if (L_2.c(selection) && hasColor) {
                            composer.Z(-707487962)
                            val range = L_2(selection)
                            // effect is keyed on focus alone, while the handler below also depends
                            // on transform, value, selectionManager and color, so the two can be
                            // rebuilt at different times.
                            val focusInstanceChanged = composer.i(focus)
                            var effect = composer.M()
                            if (focusInstanceChanged || effect === empty) {
                                effect = f0(focus, null)
                                composer.k0(effect)
                            }
                            r_2.h(value.a, range, effect as Function2<Any?, Any?, Any?>, composer)
                            val transform = fourthArg as v1.o_2
                            val inputsChanged = composer.i(focus) or composer.i(transform) or composer.g(value) or
                                composer.i(selectionManager) or composer.g(color)
                            var handler = composer.M()
                            if (inputsChanged || handler === empty) {
                                val newHandler = Ba.k_2(focus, transform, value, selectionManager, color, 2)
                                composer.k0(newHandler)
                                handler = newHandler
                            }
                            // This is the only path that uses the modifier from p1: it and the
                            // handler go to I0.g_2.g, and the returned value becomes the result.
                            result = I0.g_2.g(modifier, handler as Function1<Any?, Any?>)
                            composer.q(false)
                        } else {
                            // All three fallback paths use the same Z value and return s_2.b.
                            composer.Z(-705473241)
                            composer.q(false)
                            result = s_2.b
                        }
                    } else {
                        composer.Z(-705473241)
                        composer.q(false)
                        result = s_2.b
                    }
                } else {
                    composer.Z(-705473241)
                    composer.q(false)
                    result = s_2.b
                }
                composer.q(false)
                return result
            }
            5 -> {
                val scope = p1 as DetailHolder
                val composer = p2 as q_2
                val changed = p3 as Int
                val coroutineScope = firstArg as ae.z_2
                val scopeChanged = composer.i(coroutineScope)
                val widgetEditor = secondArg as BaseWidgetEditor
                val editorChanged = scopeChanged or composer.i(widgetEditor)
                var action = composer.M()
                val empty = p0.l.a
                // DeferredAction variant 20 is rebuilt only when coroutineScope or widgetEditor
                // changes, and it is bound as the download handler before any slot is set.
                if (editorChanged || action === empty) {
                    action = DeferredAction(20, coroutineScope, widgetEditor)
                    composer.k0(action)
                }
                bindDownloadHandler(scope, action as Function0<Any?>)
                val scrollState = thirdArg as ScrollStateHolder
                val scrollChanged = composer.i(scrollState)
                var scrollableQuery = composer.M()
                // Two separate ScrollQuery values are stored for the same scrollState: variant 1
                // for editor.scrollable and variant 2 for editor.maxHeight. Each stored value does
                // its own comparison, so i(scrollState) runs twice, in this order.
                if (scrollChanged || scrollableQuery === empty) {
                    scrollableQuery = ScrollQuery(scrollState, 1)
                    composer.k0(scrollableQuery)
                }
                val scrollable = scrollableQuery as Function0<Any?>
                // Both editor fields are assigned on every pass, even when the stored queries are
                // unchanged.
                val editor = scope.editor
                editor.scrollable = scrollable
                val scrollChangedAgain = composer.i(scrollState)
                var maxHeightQuery = composer.M()
                if (scrollChangedAgain || maxHeightQuery === empty) {
                    maxHeightQuery = ScrollQuery(scrollState, 2)
                    composer.k0(maxHeightQuery)
                }
                val maxHeight = maxHeightQuery as Function0<Any?>
                editor.maxHeight = maxHeight
                val state = fourthArg as Y_2
                val leading = x0.d_2.d(-1960650547, PickerSlotContent(widgetEditor, state, 0), composer)
                val flags = changed and 0xe or 0x30
                setLeadingSlot(scope, leading, composer, flags)
                // The trailing slot uses DispatchingLambda variant 4 over the picker state and
                // scrollState, while the leading slot uses PickerSlotContent variant 0.
                setTrailingSlot(scope, x0.d_2.d(-1035766314, DispatchingLambda(4, state, scrollState), composer), composer, flags)
                return Unit
            }
            6 -> {
                val composer = p2 as m_2
                val changed = p3 as Int
                // Masking with 0x11 keeps bits 0 and 4: changed = 16 gives false, and 17 or 0
                // gives true.
                val shouldRun = (changed and 0x11) != 16
                val composerImpl = composer as q_2
                if (composerImpl.P(changed and 1, shouldRun)) {
                    // One button is emitted per list entry, in list order. An empty list emits
                    // none, and an entry that is not a Number fails its cast.
                    val iterator = (firstArg as List<*>).iterator()
                    while (iterator.hasNext()) {
                        val option = (iterator.next() as Number).toInt()
                        val text = x0.d_2.d(-525811260, OptionLabel(option, 4), composerImpl)
                        val onSelect = secondArg as Function1<Any?, Any?>
                        val selectChanged = composerImpl.g(onSelect)
                        val controller = thirdArg as OptionsController
                        // The int option is checked with e alongside onSelect and controller, and
                        // any reported change or the sentinel yields a new PickerOptionClick that
                        // also captures the Y_2 from fourthArg.
                        val anyChanged = selectChanged or composerImpl.i(controller) or composerImpl.e(option)
                        var onClick = composerImpl.M()
                        if (anyChanged || onClick === p0.l.a) {
                            onClick = PickerOptionClick(onSelect, controller, option, fourthArg as Y_2)
                            composerImpl.k0(onClick)
                        }
                        k0.l.b(text, onClick as Function0<Unit>, null, false, null, null, composerImpl, 6)
                    }
                } else {
                    composerImpl.S()
                }
                return Unit
            }
            7 -> {
                val scope = p1 as DetailHolder
                val composer = p2 as m_2
                val changed = p3 as Int
                val firstState = firstArg as Y_2
                val secondState = secondArg as Y_2
                val leading = x0.d_2.d(-176747953, PhotoSlotContent(firstState, secondState, 3), composer)
                val flags = changed and 0xe or 0x30
                setLeadingSlot(scope, leading, composer, flags)
                setTrailingSlot(
                    scope,
                    x0.d_2.d(976183768, ActionContent(thirdArg as BaseWidgetEditor, fourthArg as List<*>, secondState, firstState, 9), composer),
                    composer,
                    flags
                )
                return Unit
            }
            8 -> {
                val composer = p2 as m_2
                val changed = p3 as Int
                val shouldRun = (changed and 0x11) != 16
                val composerImpl = composer as q_2
                if (composerImpl.P(changed and 1, shouldRun)) {
                    for (popularCity in firstArg as List<WorldClockPopularCity>) {
                        // A new WorldClockCity is built on every pass from the popular city's name
                        // and zoneId, and that city is one of the inputs checked with g before the
                        // click is reused.
                        val city = WorldClockCity(54, popularCity.name, popularCity.zoneId)
                        // Only the city whose cityId equals thirdArg under case-sensitive
                        // String.equals is selected, and a null thirdArg fails the non-null String
                        // cast.
                        val selected = cityId(city).equals(thirdArg as String)
                        val onCitySelected = fourthArg as Function1<Any?, Any?>
                        val anyChanged = composerImpl.g(onCitySelected) or composerImpl.g(city)
                        var onClick = composerImpl.M()
                        if (anyChanged || onClick === p0.l.a) {
                            onClick = e.d_2(3, onCitySelected, city)
                            composerImpl.k0(onClick)
                        }
                        // The same Locale from secondArg is passed to every chip.
                        CityChip(city, secondArg as Locale, selected, onClick as Function0<Any?>, composerImpl, 6)
                    }
                } else {
                    composerImpl.S()
                }
                return Unit
            }
            9 -> {
                val content = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as m_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as q_2).i(content)) 4 else 2
                }
                val shouldRun = (changed and 0x13) != 18
                val composerImpl = composer as q_2
                if (composerImpl.P(changed and 1, shouldRun)) {
                    val selected = secondArg as O2_2
                    val current = firstArg as O2_2
                    // == calls O2_2.equals, so a value equal to secondArg counts as selected even
                    // when it is a different instance.
                    val isSelected = current == selected
                    val effectsSpec = app.widget10.O_2.C(K_2.FastEffects, composerImpl)
                    val currentChanged = composerImpl.g(current)
                    val controller = thirdArg as k0.j0_2
                    val clickInputsChanged = currentChanged or composerImpl.i(controller)
                    var onClick = composerImpl.M()
                    val empty = p0.l.a
                    if (clickInputsChanged || onClick === empty) {
                        onClick = e.d_2(7, current, controller)
                        composerImpl.k0(onClick)
                    }
                    val click = onClick as Function0<Any?>
                    var alphaValue = composerImpl.M()
                    val fullScale = 1.0f
                    // The alpha holder is created only once, starting at 1.0 when unselected and
                    // 0.0 when selected. Later selection changes do not recreate it; instead, the
                    // M2_2 value, keyed on alpha, isSelected, the effects spec and click, is
                    // rebuilt and passed to r_2.g with isSelected.
                    if (alphaValue === empty) {
                        alphaValue = y.e_2.a(if (!isSelected) 1.0f else 0.0f)
                        composerImpl.k0(alphaValue)
                    }
                    val alpha = alphaValue as y.d_2
                    val alphaChanged = composerImpl.i(alpha) or composerImpl.h(isSelected) or composerImpl.i(effectsSpec) or composerImpl.g(click)
                    var alphaEffect = composerImpl.M()
                    if (alphaChanged || alphaEffect === empty) {
                        val newEffect = M2_2(alpha, isSelected, effectsSpec, click, null)
                        composerImpl.k0(newEffect)
                        alphaEffect = newEffect
                    }
                    r_2.g(alphaEffect as Function2<Any?, Any?, Any?>, isSelected, composerImpl)
                    val alphaAnimation = alpha.c
                    val spatialSpec = app.widget10.O_2.C(K_2.FastSpatial, composerImpl)
                    var scaleValue = composerImpl.M()
                    if (scaleValue === empty) {
                        // Scale starts at 0.8 when selected and 1.0 otherwise, and is also created
                        // only once. N2_2 is keyed on scale, isSelected and the spatial spec, but
                        // not on click.
                        scaleValue = y.e_2.a(if (isSelected) 0.8f else fullScale)
                        composerImpl.k0(scaleValue)
                    }
                    val scale = scaleValue as y.d_2
                    val scaleChanged = composerImpl.i(scale) or composerImpl.h(isSelected) or composerImpl.i(spatialSpec)
                    var scaleEffect = composerImpl.M()
                    if (scaleChanged || scaleEffect === empty) {
                        scaleEffect = N2_2(scale, isSelected, spatialSpec, null)
                        composerImpl.k0(scaleEffect)
                    }
                    r_2.g(scaleEffect as Function2<Any?, Any?, Any?>, isSelected, composerImpl)
                    val scaleAnimation = scale.c
                    // Scale's B value fills both of the first two float arguments and alpha's B
                    // value fills the third, each converted through Number.toFloat on every pass.
                    val layerModifier = F_2.r(
                        (scaleAnimation.B.value as Number).toFloat(),
                        (scaleAnimation.B.value as Number).toFloat(),
                        (alphaAnimation.B.value as Number).toFloat(),
                        0.0f,
                        null,
                        131064
                    )
                    // semantics is rebuilt from isSelected, current and the description, and a
                    // null fourthArg fails the String cast.
                    val semanticsChanged = composerImpl.h(isSelected) or composerImpl.g(current)
                    val description = fourthArg as String
                    val descriptionChanged = semanticsChanged or composerImpl.g(description)
                    var semantics = composerImpl.M()
                    if (descriptionChanged || semantics === empty) {
                        semantics = M.q_2(isSelected, description, current, 4)
                        composerImpl.k0(semantics)
                    }
                    val semanticsModifier = p_2.b(layerModifier, false, semantics as Function1<Any?, Any?>)
                    val measurePolicy = G.p_2.d(E0.c_2.A, false)
                    // The emission order matters here: read the T hash and the m locals, pass the
                    // semantics modifier to E0.a_2.c, call d0, then call l with the constructor
                    // when S is true or n0 otherwise. After that come the measure policy, the
                    // locals, the hash step, the materialized modifier and content, and q(true)
                    // closes the sequence.
                    val hash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val materialized = E0.a_2.c(semanticsModifier, composerImpl)
                    val constructor = e1.h_2.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    r_2.J(e1.h_2.g, measurePolicy, composerImpl)
                    r_2.J(e1.h_2.f, locals, composerImpl)
                    val setHash = e1.h_2.j
                    // The hash step runs when S is true or when the value read from M differs from
                    // hash.
                    if (composerImpl.S || composerImpl.M() != hash) {
                        M7.e_2.p(hash, composerImpl, hash, setHash)
                    }
                    r_2.J(e1.h_2.d, materialized, composerImpl)
                    // content receives only bits 1 to 3 of changed: changed = 6 passes 6, and
                    // changed = 20 passes 4.
                    content.invoke(composerImpl, changed and 0xe)
                    composerImpl.q(true)
                } else {
                    composerImpl.S()
                }
                return Unit
            }
        }
        val composer = p2 as m_2
        val changed = p3 as Int
        val shouldRun = (changed and 0x11) != 16
        val composerImpl = composer as q_2
        if (composerImpl.P(changed and 1, shouldRun)) {
            // The modifier chain starts from s_2.b and uses only constants, ending with 10f and 7,
            // so it does not depend on any stored argument.
            val modifier = G.c_2.F(O0_2.s(O0_2.c(s_2.b, 1.0f), null, 3), 0.0f, 0.0f, 0.0f, 10f, 7)
            val measurePolicy = G.y_2.a(G.h_2.e, E0.c_2.N, composerImpl, 54)
            val hash = composerImpl.T.hashCode()
            val locals = composerImpl.m()
            val materialized = E0.a_2.c(modifier, composerImpl)
            val constructor = e1.h_2.b
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.n0()
            }
            r_2.J(e1.h_2.g, measurePolicy, composerImpl)
            r_2.J(e1.h_2.f, locals, composerImpl)
            // This path calls r_2.y and r_2.F for the hash step, where kind 9 writes the check
            // inline.
            r_2.y(composerImpl, hash, e1.h_2.j)
            r_2.F(composerImpl, e1.h_2.k)
            r_2.J(e1.h_2.d, materialized, composerImpl)
            // size and offset are read from the two Y_2 values on every pass, and a value of
            // another type fails its cast.
            val size = (firstArg as Y_2).value as SizeF
            val offset = (secondArg as Y_2).value as K0.c_2
            var onChange = composerImpl.M()
            // onChange is created only while the slot holds the sentinel, so PreviewStateUpdate
            // variant 14 keeps the e0 values from its first pass even if thirdArg or fourthArg
            // later differ.
            if (onChange === p0.l.a) {
                onChange = PreviewStateUpdate(14, thirdArg as e0, fourthArg as e0)
                composerImpl.k0(onChange)
            }
            // The four preview parts are emitted in a fixed order, area first, all between d0 and
            // q(true).
            PreviewArea(size, offset, onChange as Function2<Any?, Any?, Any?>, composerImpl, 384)
            PreviewDetails(composerImpl, 0)
            PreviewControls(composerImpl, 0)
            PreviewActions(composerImpl, 0)
            composerImpl.q(true)
        } else {
            composerImpl.S()
        }
        return Unit
    }
}
