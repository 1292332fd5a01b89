/*
 * Supplies one three-argument content function for four editor and home-card layouts. Each
 * constructor fixes variant and fills the same six fields with different objects, and invoke casts
 * them back according to variant. Variant 0 builds an AppLazyColumn whose item content is a
 * PlayerEditorLambda. Variants 1 and 2 attach leading and trailing slots, and in variant 2
 * download and flip handlers, to a DetailHolder. Variant 3 lays out a card with a title, a
 * background image and a row of two clickable HomeSlotView slots. Each callback or content object
 * is built once, stored, and rebuilt only when a check on one of its inputs returns true.
 */
package app.compose.content

import A.C_2
import Bc.n_2
import C.L1_2
import E0.s_2
import G.C0_2
import G.I0_2
import G.O0_2
import G.p0_2
import G.p_2
import G.u_2
import L0.F_2
import app.navigation.y_2
import app.coroutine.z_2
import android.content.Context
import app.calendar.content.DetailTrailingLambda
import app.calendar.detail.DetailTemplate
import calendar.palette.SimpleCalendarData
import app.compose.list.AppLazyColumn
import app.editor.content.EditorDownloadLambda
import app.editor.content.EditorTrailingLambda
import app.editor.model.EditorModel
import app.editor.slot.EditorSlotLambda
import app.flags.FeatureToggles
import app.home.HomeCardConfig
import app.home.HomeSlot
import app.home.click.SlotClickLambda
import app.home.content.HomeSlotView
import app.home.slot.SlotHandler
import app.lambdas.DetailLeadingLambda
import app.serializer.VipData
import app.serializer.vipDataStore
import app.widget.ViewStateAccessor
import app.widget.DetailHolder
import app.widget.bindDownloadHandler
import app.widget.setFlipHandler
import app.widget.setLeadingSlot
import app.widget.setTrailingSlot
import app.widget10.w3_2
import p0.Y_2
import p0.d1_2
import p0.q_2
import p0.r_2
import t7.u0_2

/**
 * Composable content shared by several editor screens; [variant] selects which one runs.
 */
class EditorLambda : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixed by the constructor: 0 for the Context one, 1 for EditorModel, 2 for DetailTemplate and
     * 3 for HomeCardConfig. Invoke treats any value other than 0, 1 and 2 as the card layout.
     */
    val variant: Int
    /**
     * Holds the Context, EditorModel, DetailTemplate or HomeCardConfig for variants 0 to 3. The
     * next field, secondary, holds the y_2 controller, the d1_2 model state, the
     * SimpleCalendarData or the L1_2 slot style in the same order. Invoke casts both back by
     * variant.
     */
    val primary: Any?
    val secondary: Any?
    val stateA: Y_2
    val stateB: Y_2
    /**
     * Typed Any? because variant 3 stores the n_2 slot callback here and the SlotHandler in
     * stateD, while variants 0 to 2 store Y_2 states in both. In variant 3, stateA and stateB are
     * the two slots' states.
     */
    val stateC: Any?
    val stateD: Any?

    constructor(model: EditorModel, modelState: d1_2, stateA: Y_2, stateB: Y_2, stateC: Y_2, stateD: Y_2) {
        // modelState goes into secondary. In this variant, model and modelState are read only by
        // the leading slot's EditorSlotLambda.
        variant = 1
        primary = model
        secondary = modelState
        this.stateA = stateA
        this.stateB = stateB
        this.stateC = stateC
        this.stateD = stateD
    }

    /**
     * controller goes into secondary, where variant 0 casts it back to y_2 before capturing it in
     * the list content.
     */
    constructor(context: Context, stateA: Y_2, stateB: Y_2, stateC: Y_2, stateD: Y_2, controller: y_2) {
        variant = 0
        primary = context
        this.stateA = stateA
        this.stateB = stateB
        this.stateC = stateC
        this.stateD = stateD
        secondary = controller
    }

    /**
     * Arguments are not stored in field order: slotCallback goes to stateC, handler to stateD and
     * slotStyle to secondary, which is where the card branch of invoke reads them.
     */
    constructor(config: HomeCardConfig, slotCallback: n_2, handler: SlotHandler, stateA: Y_2, slotStyle: L1_2, stateB: Y_2) {
        variant = 3
        primary = config
        stateC = slotCallback
        stateD = handler
        this.stateA = stateA
        secondary = slotStyle
        this.stateB = stateB
    }

    /**
     * detailState lands in stateD and editorState in secondary. The detail branch reads stateD for
     * DetailLeadingLambda and secondary for DetailTrailingLambda.
     */
    constructor(stateA: Y_2, stateB: Y_2, detail: DetailTemplate, detailState: d1_2, editorState: SimpleCalendarData, stateC: Y_2) {
        variant = 2
        this.stateA = stateA
        this.stateB = stateB
        primary = detail
        stateD = detailState
        secondary = editorState
        this.stateC = stateC
    }

    /**
     * In every branch, p1 is the padding or receiver, p2 the composer and p3 the change flags.
     * Each cast of a field assumes it was set by the constructor matching variant.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Compared by identity with each value read back from M(). The code treats a match as
        // "nothing stored yet" and builds and stores a fresh object through k0.
        val emptyMarker = p0.l.a
        return when (variant) {
            0 -> {
                val fallback = 2
                val paddingValues = p1 as C0_2
                val composer = p2 as p0.m_2
                var changed = p3 as Int
                // When the bits under mask 6 are clear, g(paddingValues) fills them: true adds 4
                // and false adds 2. For example, changed 0 becomes 4 or 2, while flags that
                // already carry 2 or 4 are left as they are.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as q_2).g(paddingValues)) 4 else fallback
                }
                // Mask 0x13 keeps the bits 1, 2 and 16. Only the exact pattern 18 makes shouldRun
                // false. For example, changed 18 gives false, while changed 20 gives 16 after
                // masking and so true.
                val shouldRun = (changed and 0x13) != 18
                val composerImpl = composer as q_2
                if (composerImpl.P(changed and 1, shouldRun)) {
                    val context = primary as Context
                    val dataState = r_2.o(context.vipDataStore.data, VipData(), null, composerImpl, 64, 2)
                    val flagState = r_2.p(FeatureToggles.enabledFlow(), composerImpl)
                    val fillModifier = O0_2.c
                    val firstState = stateA
                    val firstChanged = composerImpl.g(firstState)
                    val secondState = stateB
                    val changed1 = firstChanged or composerImpl.g(secondState)
                    val thirdState = stateC as Y_2
                    val changed2 = changed1 or composerImpl.g(thirdState)
                    val fourthState = stateD as Y_2
                    val changed3 = changed2 or composerImpl.g(fourthState)
                    val controller = secondary as y_2
                    // ORs eight checks: the four states, controller, context, flagState and
                    // dataState. Kotlin's infix or does not short-circuit, so every check runs on
                    // every pass.
                    val invalid = changed3 or composerImpl.i(controller) or composerImpl.i(context) or
                        composerImpl.g(flagState) or composerImpl.g(dataState)
                    // list content is remembered until one of its captured values changes
                    var content = composerImpl.M()
                    if (invalid || content === emptyMarker) {
                        // stateB is passed first and stateA second, so inside PlayerEditorLambda
                        // firstState is this class's stateB and secondState is its stateA.
                        content = PlayerEditorLambda(secondState, firstState, thirdState, fourthState, controller, context, flagState, dataState)
                        composerImpl.k0(content)
                    }
                    // The flags argument is ((changed shl 6) and 0x380) or 6. For changed 4, this
                    // gives 256, masking keeps 256, and or 6 gives 262.
                    AppLazyColumn(
                        fillModifier, null, paddingValues, null, null, null, false, null,
                        content as Function1<Any?, Any?>, composerImpl,
                        changed shl 6 and 0x380 or 6, 506
                    )
                } else {
                    composerImpl.S()
                }
                Unit
            }
            1 -> {
                // Unlike variants 0 and 3, this branch has no shouldRun test, so it builds both
                // slot lambdas on every pass.
                val scope = p1 as DetailHolder
                val composer = p2 as p0.m_2
                val changed = p3 as Int
                val model = primary as EditorModel
                val modelState = secondary as d1_2
                val leading = x0.d_2.d(-1914251555, EditorSlotLambda(model, modelState, 0), composer)
                // Keeps the caller's bits 2, 4 and 8 and sets 16 and 32. For example, changed 6
                // gives 54 and changed 0 gives 48. The same value goes to both slot setters.
                val flags = changed and 0xe or 0x30
                scope.setLeadingSlot(leading, composer, flags)
                val thirdState = stateC as Y_2
                val fourthState = stateD as Y_2
                val firstState = stateA
                val secondState = stateB
                scope.setTrailingSlot(
                    x0.d_2.d(979740838, EditorTrailingLambda(firstState, secondState, thirdState, fourthState, 3), composer),
                    composer,
                    flags
                )
                Unit
            }
            2 -> {
                val scope = p1 as DetailHolder
                val composer = p2 as p0.m_2
                val changed = p3 as Int
                val composerImpl = composer as q_2
                // The scope from r_2.r is stored only when nothing is stored yet. No input check
                // guards it, so later passes reuse the same scope.
                var rememberedScope = composerImpl.M()
                if (rememberedScope === emptyMarker) {
                    rememberedScope = r_2.r(composerImpl)
                    composerImpl.k0(rememberedScope)
                }
                val coroutineScope = rememberedScope as z_2
                val scopeChanged = composerImpl.i(coroutineScope)
                val firstState = stateA
                val changed1 = scopeChanged or composerImpl.g(firstState)
                val secondState = stateB
                val changed2 = changed1 or composerImpl.g(secondState)
                val detail = primary as DetailTemplate
                val changed3 = changed2 or composerImpl.i(detail)
                // Rebuilt on the first pass, or when the checks on coroutineScope, stateA, stateB
                // or detail return true. The handler captures the scope stored above.
                var downloadHandler = composerImpl.M()
                if (changed3 || downloadHandler === emptyMarker) {
                    downloadHandler = EditorDownloadLambda(coroutineScope, detail, firstState, secondState, 4)
                    composerImpl.k0(downloadHandler)
                }
                scope.bindDownloadHandler(downloadHandler as () -> Unit)
                val detailState = stateD as d1_2
                val leading = x0.d_2.d(-617964937, DetailLeadingLambda(11, detail, detailState), composerImpl)
                val flags = changed and 0xe or 0x30
                scope.setLeadingSlot(leading, composerImpl, flags)
                // The flip handler is registered only while the detail's fifth provider (isShowLunar) returns true.
                if (detail.iconProvider.invoke() as Boolean) {
                    // Each branch calls Z with its own key, and the q(false) after the if follows
                    // either one, so the calls stay paired whichever way the provider answers. The
                    // provider's result is cast to Boolean, so any other value throws.
                    composerImpl.Z(-297141737)
                    val stateChanged = composerImpl.g(secondState)
                    var flipHandler = composerImpl.M()
                    if (stateChanged || flipHandler === emptyMarker) {
                        // Captures only secondState (stateB), so only that state's check, or the
                        // first pass, builds a new flip handler.
                        flipHandler = ViewStateAccessor(secondState, 28)
                        composerImpl.k0(flipHandler)
                    }
                    scope.setFlipHandler(flipHandler as () -> Unit)
                } else {
                    composerImpl.Z(-301927858)
                }
                composerImpl.q(false)
                val editorState = secondary as SimpleCalendarData
                val thirdState = stateC as Y_2
                // Gets the detail, the SimpleCalendarData from secondary, and stateC, stateA and
                // stateB. stateD is used only by the leading slot.
                scope.setTrailingSlot(
                    x0.d_2.d(1276504974, DetailTrailingLambda(detail, editorState, thirdState, firstState, secondState), composerImpl),
                    composerImpl,
                    flags
                )
                Unit
            }
            else -> {
                // Runs for variant 3 and any other value. The cast only checks p1's type, and p1
                // is not used after it.
                p1 as G.t_2
                val composer = p2 as p0.m_2
                val changed = p3 as Int
                // Mask 0x11 keeps the bits 1 and 16, so only a masked value of exactly 16 skips.
                // For example, changed 16 or 18 gives false, while 17 gives true.
                val shouldRun = (changed and 0x11) != 16
                val skipBit = changed and 1
                val composerImpl = composer as q_2
                if (composerImpl.P(skipBit, shouldRun)) {
                    // Base modifier from which the column, the body box and both slot modifiers
                    // are built.
                    val modifier = s_2.b
                    // outer column of the card
                    val columnPolicy = G.y_2.a(G.h_2.c, E0.c_2.M, composerImpl, 0)
                    val columnKeyHash = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.m()
                    val columnModifier = E0.a_2.c(modifier, composerImpl)
                    val nodeFactory = e1.h_2.b
                    // Every node in this branch repeats this order: key hash and m() first, then
                    // the node modifier, d0, l or n0 depending on S, then the policy, locals, key
                    // hash and modifier setters. Each d0 is later matched by a q(true).
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    val setMeasurePolicy = e1.h_2.g
                    r_2.J(setMeasurePolicy, columnPolicy, composerImpl)
                    val setLocals = e1.h_2.f
                    r_2.J(setLocals, columnLocals, composerImpl)
                    val keyHash: Int = columnKeyHash
                    val setKeyHash = e1.h_2.j
                    r_2.y(composerImpl, keyHash, setKeyHash)
                    val keyHashUpdate = e1.h_2.k
                    r_2.F(composerImpl, keyHashUpdate)
                    val setModifier = e1.h_2.d
                    r_2.J(setModifier, columnModifier, composerImpl)

                    // title box
                    val titleModifier = G.c_2.C(modifier, 16, 8)
                    val topStart = E0.c_2.A
                    val titlePolicy = p_2.d(topStart, false)
                    val titleKeyHash = composerImpl.T.hashCode()
                    val titleLocals = composerImpl.m()
                    val titleNodeModifier = E0.a_2.c(titleModifier, composerImpl)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    r_2.J(setMeasurePolicy, titlePolicy, composerImpl)
                    r_2.J(setLocals, titleLocals, composerImpl)
                    // Takes the place of the r_2.y and r_2.F pair used for the column, with the
                    // same key hash, setter and update arguments.
                    A.L_2.v(titleKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdate)
                    r_2.J(setModifier, titleNodeModifier, composerImpl)
                    // This is the only place the card branch reads primary, casting it to
                    // HomeCardConfig for palette.textColor.
                    w3_2.d(
                        u0_2.K(composerImpl, 2131820985), null, F_2.c((primary as HomeCardConfig).palette.textColor),
                        0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composerImpl, 0, 0, 262138
                    )
                    // Balances the title box's d0 before the body box's sequence starts.
                    composerImpl.q(true)

                    // body box with background image and the slot row
                    val bodyPolicy = p_2.d(topStart, false)
                    val bodyKeyHash = composerImpl.T.hashCode()
                    val bodyLocals = composerImpl.m()
                    val bodyModifier = E0.a_2.c(modifier, composerImpl)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    r_2.J(setMeasurePolicy, bodyPolicy, composerImpl)
                    r_2.J(setLocals, bodyLocals, composerImpl)
                    A.L_2.v(bodyKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdate)
                    r_2.J(setModifier, bodyModifier, composerImpl)
                    val imageModifier = G.c_2.k(O0_2.c(modifier, 1.0f), 2.0f, false)
                    val imageAlignment = E0.c_2.H
                    val imageScale = c1.i_2.B
                    // The image is emitted inside the body box before the slot row, and both share
                    // the O0_2.c and G.c_2.k base.
                    C_2.c(qc.f_2.A(2131235175, 0, composerImpl), null, imageModifier, imageAlignment, imageScale, 0.0f, null, composerImpl, 28088, 96)
                    // Starts from the same two calls as the image modifier, then adds G.c_2.B with
                    // 10 and O0_2.s.
                    val rowModifier = O0_2.s(G.c_2.B(G.c_2.k(O0_2.c(modifier, 1.0f), 2.0f, false), 10), null, 3)
                    val rowPolicy = I0_2.a(G.h_2.b, E0.c_2.K, composerImpl, 54)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowNodeModifier = E0.a_2.c(rowModifier, composerImpl)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    r_2.J(setMeasurePolicy, rowPolicy, composerImpl)
                    r_2.J(setLocals, rowLocals, composerImpl)
                    A.L_2.v(rowKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdate)
                    r_2.J(setModifier, rowNodeModifier, composerImpl)

                    // first slot
                    if (!(1.0f > 0.0)) {
                        H.a_2.a("invalid weight; must be greater than zero")
                    }
                    val firstWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
                    val firstWeightModifier = p0_2(firstWeight, true)
                    val slotCallback = stateC as n_2
                    val callbackChanged = composerImpl.g(slotCallback)
                    val handler = stateD as SlotHandler
                    // The click lambda is rebuilt only on the first pass or when the slotCallback
                    // or handler checks return true. The trailing 1, or 2 for the second slot, is
                    // the only argument that differs between the two click lambdas.
                    val firstChanged = callbackChanged or composerImpl.i(handler)
                    var firstClick = composerImpl.M()
                    val firstSlotState = stateA
                    if (firstChanged || firstClick === emptyMarker) {
                        firstClick = SlotClickLambda(slotCallback, handler, firstSlotState, 1)
                        composerImpl.k0(firstClick)
                    }
                    val firstClickHandler = firstClick as () -> Unit
                    val firstSlotValue: d1_2 = firstSlotState
                    val firstSlotModifier = C_2.o(firstWeightModifier, false, null, firstClickHandler, 15)
                    val firstSlotPolicy = p_2.d(topStart, false)
                    val firstSlotKeyHash = composerImpl.T.hashCode()
                    val firstSlotLocals = composerImpl.m()
                    val firstSlotNodeModifier = E0.a_2.c(firstSlotModifier, composerImpl)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    r_2.J(setMeasurePolicy, firstSlotPolicy, composerImpl)
                    r_2.J(setLocals, firstSlotLocals, composerImpl)
                    A.L_2.v(firstSlotKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdate)
                    r_2.J(setModifier, firstSlotNodeModifier, composerImpl)
                    val boxScope = u_2.a
                    // The slot state's value is read here and cast to HomeSlot. A null or other
                    // value makes the cast throw.
                    val firstSlot = firstSlotValue.value as HomeSlot
                    val slotStyle = secondary as L1_2
                    // Both slots pass the same handler and slotStyle. They differ only in the slot
                    // value and the string argument.
                    HomeSlotView(boxScope, handler, firstSlot, slotStyle, "asdf3rer4545", composerImpl, 24646, 0)
                    composerImpl.q(true)

                    // second slot
                    val defaultWeight = 1.0f
                    if (!(1.0f > 0.0)) {
                        H.a_2.a("invalid weight; must be greater than zero")
                    }
                    val secondWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else defaultWeight
                    val secondWeightModifier = p0_2(secondWeight, true)
                    // The same two checks as for the first slot. This lambda captures stateB and
                    // the index 2.
                    val secondChanged = composerImpl.g(slotCallback) or composerImpl.i(handler)
                    var secondClick = composerImpl.M()
                    val secondSlotState = stateB
                    if (secondChanged || secondClick === emptyMarker) {
                        secondClick = SlotClickLambda(slotCallback, handler, secondSlotState, 2)
                        composerImpl.k0(secondClick)
                    }
                    val secondSlotModifier = C_2.o(secondWeightModifier, false, null, secondClick as () -> Unit, 15)
                    val secondSlotPolicy = p_2.d(topStart, false)
                    val secondSlotKeyHash = composerImpl.T.hashCode()
                    val secondSlotLocals = composerImpl.m()
                    val secondSlotNodeModifier = E0.a_2.c(secondSlotModifier, composerImpl)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    r_2.J(setMeasurePolicy, secondSlotPolicy, composerImpl)
                    r_2.J(setLocals, secondSlotLocals, composerImpl)
                    A.L_2.v(secondSlotKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdate)
                    r_2.J(setModifier, secondSlotNodeModifier, composerImpl)
                    HomeSlotView(boxScope, handler, secondSlotState.value as HomeSlot, slotStyle, "ads3123123144", composerImpl, 24646, 0)
                    composerImpl.q(true)
                    // With the q(true) just above, these balance, in reverse order, the d0 calls
                    // for the second slot, the row, the body box and the outer column.
                    composerImpl.q(true)
                    composerImpl.q(true)
                    composerImpl.q(true)
                } else {
                    composerImpl.S()
                }
                Unit
            }
        }
    }
}
