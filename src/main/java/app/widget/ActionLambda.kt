/*
 * Packs up to four arguments and an Int of flags into one two-argument function object, so a
 * single class can serve as many different callbacks. Each constructor fixes mode and places its
 * arguments into the slots first to fourth in a per-mode order. invoke switches on mode, casts
 * each slot back to the type that branch expects and forwards it. Mode 1 reads p1 and p2 as a
 * Context and a D1.h_2, builds a view and returns it. Every other branch passes p1, cast to
 * p0.m_2, to a single call and returns Unit.
 */
package app.widget

import C.h1
import G.C0_2
import ads.NativeAdSlot
import android.content.Context
import android.view.View
import com.google.android.gms.internal.ads.ge
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import controls.IconAction
import app.presets.BaseWidgetEditor
import java.lang.ref.WeakReference
import java.util.Locale
import app.widget10.L3_2
import layout.ItemGrid
import options.OptionList
import p0.Y_2
import sheets.DialogHost
import texts.LocalizedLabel

/**
 * Two-argument lambda shared by several call sites; [mode] selects the body.
 * Mode 1 builds a widget view, every other mode re-invokes a composable with the stored arguments.
 */
class ActionLambda : Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch in invoke. Modes 1, 4, 6 and 10 come from their own constructors and
     * other values only from the six-argument constructor; any value without its own branch, 10
     * included, falls to the else branch.
     */
    val mode: Int
    /**
     * Each slot holds a different type per mode, so an argument placed in a slot other than the
     * one its branch casts from fails with a ClassCastException when invoke runs, not at
     * construction.
     */
    val second: Any?
    val first: Any?
    val third: Any?
    val fourth: Any?
    val flags: Int

    /**
     * Mode 6: onClick goes into second and modifier into first, the order in which that branch
     * reads them back.
     */
    constructor(onClick: Function0<*>, modifier: E0.s_2, style: H1.C_2, content: x0.c_2, flags: Int) {
        mode = 6
        second = onClick
        first = modifier
        third = style
        fourth = content
        this.flags = flags
    }

    constructor(icon: R0.f_2, label: String, onClick: Function0<*>, modifier: E0.s_2, flags: Int) {
        mode = 4
        first = icon
        third = label
        second = onClick
        fourth = modifier
        this.flags = flags
    }

    /**
     * Mode 1: the editor goes into first so the branch can hand it the built view, and flags
     * reaches createView unchanged rather than through p0.r_2.M.
     */
    constructor(
        definition: WidgetContentDefinition,
        data: WidgetData,
        flags: Int,
        tag: String,
        editor: BaseWidgetEditor
    ) {
        mode = 1
        second = definition
        third = data
        this.flags = flags
        fourth = tag
        first = editor
    }

    /**
     * Used for the modes without a dedicated constructor (0, 2, 3, 5, 7, 8, 9); callers must put
     * each argument in the slot that mode's branch casts it from.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, flags: Int, mode: Int) {
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.flags = flags
    }

    /**
     * Mode 10 has no branch of its own, so invoke reaches the else branch, which calls content
     * with first, second and third.
     */
    constructor(content: x0.c_2, first: Any?, second: Any?, third: Any?, flags: Int) {
        mode = 10
        fourth = content
        this.first = first
        this.second = second
        this.third = third
        this.flags = flags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p1 as p0.m_2
                // Every composable branch ORs bit 1 into flags before passing it through p0.r_2.M,
                // and p2 is ignored in these branches.
                val changed = p0.r_2.M(flags or 1)
                val content = fourth as x0.c_2
                EditorLayout(
                    first as BaseWidgetEditor,
                    second as Function0<Unit>,
                    third as Function0<Unit>,
                    content,
                    composer,
                    changed
                )
                return Unit
            }

            1 -> {
                val context = p1 as Context
                val size = p2 as D1.h_2
                // Only size.a reaches createView, as its width argument.
                val width = size.a
                val definition = second as WidgetContentDefinition
                val tag = fourth as String
                val view: View = WidgetContentDefinition.createView(
                    definition,
                    context,
                    third as WidgetData,
                    width,
                    flags,
                    tag,
                    16
                )
                // The editor holds the view only through a WeakReference, so it does not keep the
                // view alive, and contextRef is replaced on every mode 1 call.
                val reference = WeakReference(view)
                val editor = first as BaseWidgetEditor
                editor.contextRef = reference
                return view
            }

            2 -> {
                val composer = p1 as p0.m_2
                val changed = p0.r_2.M(flags or 1)
                val state = second as M.c_2
                val items = third as oc.b_2
                val padding = fourth as C0_2
                ItemGrid(first as E0.v_2, state, items, padding, composer, changed)
                return Unit
            }

            3 -> {
                val composer = p1 as p0.m_2
                val changed = p0.r_2.M(flags or 1)
                val enabled = first as Boolean?
                val owner = third as androidx.lifecycle.z_2
                val callback = fourth as Function1<*, *>
                NativeAdSlot(enabled, second as ge, owner, callback, composer, changed)
                return Unit
            }

            4 -> {
                val composer = p1 as p0.m_2
                val changed = p0.r_2.M(flags or 1)
                IconAction(
                    first as R0.f_2,
                    third as String,
                    second as Function0<Unit>,
                    fourth as E0.s_2,
                    composer,
                    changed
                )
                return Unit
            }

            5 -> {
                val composer = p1 as p0.m_2
                val changed = p0.r_2.M(flags or 1)
                LocalizedLabel(
                    first as C0_2,
                    second as String,
                    third as String,
                    fourth as Locale,
                    composer,
                    changed
                )
                return Unit
            }

            6 -> {
                val composer = p1 as p0.m_2
                val changed = p0.r_2.M(flags or 1)
                val content = fourth as x0.c_2
                k0.g_2.d(
                    second as Function0<Unit>,
                    first as E0.s_2,
                    third as H1.C_2,
                    content,
                    composer,
                    changed
                )
                return Unit
            }

            7 -> {
                val composer = p1 as p0.m_2
                val changed = p0.r_2.M(flags or 1)
                val content = fourth as x0.c_2
                m0.w_2.d(first as L3_2, second as Y_2, third as E0.v_2, content, composer, changed)
                return Unit
            }

            8 -> {
                val composer = p1 as p0.m_2
                val changed = p0.r_2.M(flags or 1)
                val style = third as h1
                val callback = fourth as Function1<*, *>
                OptionList(first as List<*>, second, style, callback, composer, changed)
                return Unit
            }

            9 -> {
                val composer = p1 as p0.m_2
                val changed = p0.r_2.M(flags or 1)
                val content = fourth as x0.c_2
                (first as DialogHost).Content(
                    second as Function0<Unit>,
                    third as Function0<Unit>,
                    content,
                    composer,
                    changed
                )
                return Unit
            }

            else -> {
                // Fallback for mode 10 and unmatched modes: fourth is the callable, and first to
                // third are its arguments.
                val composer = p1 as p0.m_2
                val changed = p0.r_2.M(flags) or 1
                (fourth as x0.c_2).e(first, second, third, composer, changed)
                return Unit
            }
        }
    }
}
