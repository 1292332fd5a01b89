/*
 * Runs one of five bodies picked by kind, with p1 and p2 as captured values and the two invoke
 * arguments as inputs. Kind 0 acts on an int id and a node. Kinds 1 and 3 take a composer and an
 * int of flags and run composable content. Kind 2 records a canvas and a layer on a coordinator
 * before an observed call. Every other kind compares both arguments with p1 and p2 and returns the
 * Boolean result; kinds 0 to 3 return Unit.
 */
package app.dispatch

import kotlin.jvm.internal.Lambda

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import c1.I_2

import e1.K_2
import e1.d0
import e1.g0
import e1.r0_2

import f1.L0_2
import f1.v_2

import m1.r_2

import p0.I0_2
import p0.m_2
import p0.q_2
import p0.s_2

/**
 * Two-argument lambda whose body is chosen by [kind]; [p1] and [p2] are the captured values.
 */
class ComposeLambda(
    val kind: Int,
    val p1: Any?,
    val p2: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Fixes kind at 3 and keeps only view and content, as p1 and p2.
     */
    constructor(view: v_2, content: Function2<Any?, Any?, Any?>, changed: Int) : this(3, view, content)

    override fun invoke(aa: Any?, ab: Any?): Any? {
        when (kind) {
            0 -> {
                val id = (aa as Number).toInt()
                val node = ab as r_2
                // Kind 0 does nothing unless p1's b.b check on node.g returns false; in that case
                // delegate.j receives id and node first, and Unit is then passed to delegate.H.p.
                if (!(this.p1 as L0_2).b.b(node.g)) {
                    val delegate = this.p2 as G0.g_2
                    delegate.j(id, node)
                    delegate.H.p(Unit)
                }
                return Unit
            }
            1 -> {
                val composer = aa as m_2
                val changed = (ab as Number).toInt()
                val composerImpl = composer as q_2
                // P gets the low bit of changed and whether the low two bits differ from 2:
                // changed=2 gives (0, false) and changed=3 gives (1, true); when P returns false,
                // only S runs.
                if (composerImpl.P(changed and 1, changed and 3 != 2)) {
                    val active = (this.p1 as I_2).g.value as Boolean
                    composerImpl.c0(active)
                    // The result of h(active) decides, in the inactive path, whether the
                    // range-removal work below runs or R is called.
                    val changedActive = composerImpl.h(active)
                    if (active) {
                        (this.p2 as Function2<Any?, Any?, Any?>).invoke(composerImpl, 0)
                    } else {
                        // Deactivating requires l_2 to be zero; any other value reports the
                        // message through s_2.a.
                        if (composerImpl.l_2 != 0) {
                            s_2.a("No nodes can be emitted before calling deactivateToEndGroup")
                        }
                        if (!composerImpl.S) {
                            if (!changedActive) {
                                composerImpl.R()
                            } else {
                                // The reader's start g and end h are read before G.t() is called,
                                // and the change list is reset with e(false) and given the
                                // q0.i_2.d operation before the range is handed to p0.r_2.l.
                                val reader: I0_2 = composerImpl.G
                                val start = reader.g
                                val end = reader.h
                                val changeList: q0.b_2 = composerImpl.M
                                changeList.e(false)
                                val operations: q0.a_2 = changeList.b
                                operations.b.U(q0.i_2.d)
                                p0.r_2.l(composerImpl.s, start, end)
                                composerImpl.G.t()
                            }
                        }
                    }
                    // When y is set and the reader has reached position z, both markers are
                    // cleared, with z reset to -1, before q(false) closes the body.
                    if (composerImpl.y && composerImpl.G.i == composerImpl.z) {
                        composerImpl.z = -1
                        composerImpl.y = false
                    }
                    composerImpl.q(false)
                } else composerImpl.S()
                return Unit
            }
            2 -> {
                val canvas = aa as L0.t_2
                val layer = ab as O0.c_2
                val coordinator = this.p1 as g0
                // Canvas and layer are stored on the coordinator only when O.J() holds, before the
                // snapshot observer runs p2 with e1.e_2.D; k0 records whether that pass was
                // skipped.
                if (coordinator.O.J()) {
                    coordinator.h0 = canvas
                    coordinator.g0_2 = layer
                    val snapshotObserver: r0_2 = (K_2.a(coordinator.O) as v_2).snapshotObserver
                    snapshotObserver.a.d(coordinator, e1.e_2.D, this.p2 as d0)
                    coordinator.k0 = false
                } else {
                    coordinator.k0 = true
                }
                return Unit
            }
            3 -> {
                val composer = aa as m_2
                (ab as Number).toInt()
                // Passes the flags from p0.r_2.M(1), not the int that the caller supplied.
                val updatedChanged = p0.r_2.M(1)
                AndroidCompositionLocals_androidKt.a((this.p1 as v_2), (this.p2 as Function2<Any?, Any?, Any?>), composer, updatedChanged)
                return Unit
            }
            else -> {
                // Both arguments may be null; the result is true only when first equals p1 and
                // second equals p2, so a pair of nulls matches a pair of null captured values.
                val first: Any? = aa as Rc.k_2?
                val second: Any? = ab as Rc.k_2?
                return first == (this.p1 as Rc.b_2?) && second == (this.p2 as Rc.b_2?)
            }
        }
    }
}
