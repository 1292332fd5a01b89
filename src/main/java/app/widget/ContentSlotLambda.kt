package app.widget

import G.C0_2
import G.O0_2
import actions.FrameClickAction
import android.content.Context
import android.net.Uri
import frame.api.FrameItem
import com.google.android.gms.internal.play_billing.m0_2
import app.presets.BaseWidgetEditor
import imaging.ImageSource
import java.io.File
import app.widget10.R2_2
import kotlinx.coroutines.CoroutineScope
import p0.Y_2
import photo.model.SimplePhotoList
import premium.PremiumManager
import app.thumbnail.PhotoFrame
import app.widget18.WidgetViewModel

/**
 * Composable content lambda used in two places:
 * mode 0 draws the widget editor screen inside the given padding,
 * mode 1 draws one selectable frame tile of the frame list.
 */
class ContentSlotLambda : Function3<Any?, Any?, Int, Unit> {

    val mode: Int
    /**
     * Fields change meaning by mode. In mode 0, scope and context hold the two actions, flags
     * holds the editor state, tag holds the sheet state and handler holds the lazy view model;
     * invoke casts them back accordingly.
     */
    val detail: Any
    val flags: Y_2
    val scope: Any
    val context: Any
    val tag: Any
    val handler: Any
    val toggle: Y_2

    constructor(
        item: FrameItem,
        listState: Y_2,
        scope: CoroutineScope,
        context: Context,
        tag: String,
        onSelect: Function1<*, *>,
        toggle: Y_2
    ) {
        mode = 1
        detail = item
        flags = listState
        this.scope = scope
        this.context = context
        this.tag = tag
        handler = onSelect
        this.toggle = toggle
    }

    constructor(
        editor: BaseWidgetEditor,
        firstAction: Function0<*>,
        secondAction: Function0<*>,
        state: Y_2,
        sheetState: R2_2,
        toggle: Y_2,
        viewModel: Lazy<*>
    ) {
        mode = 0
        detail = editor
        scope = firstAction
        context = secondAction
        flags = state
        tag = sheetState
        this.toggle = toggle
        handler = viewModel
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Int) {
        when (mode) {
            0 -> {
                val padding = p1 as C0_2
                val composer = p2 as p0.m_2
                var changed = p3
                // The bits masked by 6 carry the change state of padding. When both are clear the
                // state is unknown, so the composer is asked: 4 records changed and 2 records
                // unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as p0.q_2).g(padding)) 4 else 2
                }
                // Skipping is allowed only when the masked bits equal 18, that is, padding is
                // known unchanged (2), bit 16 is set and bit 0 is clear. For example, changed 0x12
                // may skip but 0x14 must run.
                val shouldRun = (changed and 0x13) != 18
                val composerImpl = composer as p0.q_2
                if (composerImpl.P(changed and 1, shouldRun)) {
                    val editor = detail as BaseWidgetEditor
                    val content = editor.content
                    val titleContent = editor.titleContent
                    val isToggled = toggle.value as Boolean
                    val viewModel = (handler as Lazy<*>).value as WidgetViewModel
                    val onSave = editor.onSave
                    // The last argument shifts padding's change bits by 15 into mask 0x70000, the
                    // slot of the sixth argument, so 4 becomes 0x20000. 0x30000000 is always
                    // added.
                    WidgetEditorScreen(
                        editor,
                        content,
                        titleContent,
                        scope as Function0<Unit>,
                        context as Function0<Unit>,
                        padding,
                        isToggled,
                        viewModel,
                        flags,
                        tag as R2_2,
                        onSave,
                        composerImpl,
                        ((changed shl 15) and 0x70000) or 0x30000000
                    )
                } else {
                    composerImpl.S()
                }
            }

            else -> {
                val composer = p2 as p0.q_2
                val changed = p3
                // p1 is not read in this mode, so only bits 0 and 4 matter. The body may skip only
                // when bit 4 is set and bit 0 is clear (masked value 16).
                val shouldRun = (changed and 0x11) != 16
                if (composer.P(changed and 1, shouldRun)) {
                    val item = detail as FrameItem
                    val id = item.id
                    val url = Uri.parse(item.url).toString()
                    val premium = item.isPremium
                    val frame = PhotoFrame(id, url, premium)
                    val listState = flags
                    // A tile is active when the list's current frame has this item's id. That one
                    // test picks both the border and the background color.
                    val active = (listState.value as SimplePhotoList).frame.id == id

                    val borderColor: Long
                    if (active) {
                        // Each color branch opens its own keyed group and closes it with q(false).
                        // Keep the keys distinct and the pairs balanced when adding branches.
                        composer.Z(-1100915308)
                        borderColor = (composer.k(app.widget10.N_2.a) as app.widget10.L_2).a
                        composer.q(false)
                    } else {
                        composer.Z(-1100834863)
                        borderColor = L0.v_2.b(0.1f, (composer.k(app.widget10.N_2.a) as app.widget10.L_2).q)
                        composer.q(false)
                    }
                    val modifier = E0.s_2.b
                    // Ratio 1f makes the tile square. The image below uses the same call with the
                    // list's width over its height.
                    val square = G.c_2.k(modifier, 1f, false)
                    val cornerRadius = 8f
                    // The same 8f corner radius is passed to both calls so their corners match.
                    val bordered = I0.g_2.c(
                        A.C_2.i(square, 1f, borderColor, P.i_2.d(cornerRadius)),
                        P.i_2.d(cornerRadius)
                    )
                    val backgroundColor: Long
                    if (active) {
                        composer.Z(-1100276491)
                        backgroundColor = (composer.k(app.widget10.N_2.a) as app.widget10.L_2).r
                        composer.q(false)
                    } else {
                        composer.Z(-1100167588)
                        backgroundColor = (composer.k(app.widget10.N_2.a) as app.widget10.L_2).p
                        composer.q(false)
                    }
                    val background = A.C_2.h(bordered, backgroundColor, L0.F_2.b)

                    val coroutineScope = scope as CoroutineScope
                    val ctx = context as Context
                    val tagText = tag as String
                    val onSelect = handler as Function1<*, *>
                    // Non-short-circuit or evaluates every check on every pass. With || the checks
                    // after the first true one would not run.
                    val invalid = composer.g(listState) or composer.g(item) or
                        composer.i(coroutineScope) or composer.i(ctx) or
                        composer.g(tagText) or composer.g(frame) or composer.g(onSelect)
                    var onClick = composer.M()
                    // The click action is rebuilt and stored only when a captured value changed or
                    // the slot holds the empty marker p0.l.a. Otherwise the stored action is
                    // reused.
                    if (invalid || onClick == p0.l.a) {
                        val action = FrameClickAction(
                            item,
                            coroutineScope,
                            listState,
                            ctx,
                            tagText,
                            frame,
                            onSelect,
                            toggle
                        )
                        composer.k0(action)
                        onClick = action
                    }
                    val clickable = A.C_2.o(background, false, null, onClick as Function0<Unit>, 15)

                    // Box node holding the frame image and the optional lock badge
                    val center = E0.c_2.E
                    val measurePolicy = G.p_2.d(center, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = E0.a_2.c(clickable, composer)
                    val nodeFactory = e1.h_2.b
                    // This opens the box node. Its setters run in a fixed order (measure policy,
                    // locals, key hash, deactivate hook, modifier), and the node is closed by the
                    // final q(true).
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = e1.h_2.g
                    p0.r_2.J(setMeasurePolicy, measurePolicy, composer)
                    val setLocals = e1.h_2.f
                    p0.r_2.J(setLocals, localMap, composer)
                    val setKeyHash = e1.h_2.j
                    p0.r_2.y(composer, keyHash, setKeyHash)
                    val onDeactivate = e1.h_2.k
                    p0.r_2.F(composer, onDeactivate)
                    val setModifier = e1.h_2.d
                    p0.r_2.J(setModifier, materialized, composer)
                    val boxScope = G.u_2.a

                    // This is null when the list has no photos or the first one has no source
                    // path; the bundled drawable is shown then.
                    val photoFile = (listState.value as SimplePhotoList).photos
                        .getOrNull(0)?.source?.path?.let { File(it) }
                    val imageModifier = G.c_2.k(
                        G.c_2.B(O0_2.c, 6f),
                        (listState.value as SimplePhotoList).width / (listState.value as SimplePhotoList).height,
                        false
                    )
                    val builder = Y4.d_2(ctx)
                    builder.c = item
                    builder.g = item.id
                    // falls back to a bundled drawable when no photo has been picked yet
                    val model: Any = photoFile ?: 2131235125
                    Y4.h_2.a(builder, ImageSource(model))
                    val request = builder.a()
                    val koin = Ye.b_2.b(composer)
                    // The loader is resolved under the "photo_frame" qualifier, not the
                    // unqualified binding.
                    val qualifier = if_.b_2("photo_frame")
                    val rootScope = koin.c.d
                    val imageLoader = rootScope.b(K4.q_2::class, null, qualifier) as K4.q_2
                    U4.g_2.c(request, null, imageLoader, imageModifier, composer, 12582960, 3952)

                    val premiumState = p0.r_2.p(PremiumManager.premiumFlow(), composer)
                    // lock badge for premium frames while the user has no premium access
                    if (premium && !(premiumState.value as Boolean)) {
                        composer.Z(-62166565)
                        val lockModifier = O0_2.l(modifier, 36f)
                        val alignment = E0.c_2.C
                        val layoutDirection = composer.k(f1.n0_2.n) as D1.m_2
                        val topStart = E0.c_2.A
                        // This turns the badge alignment into a scale origin, given as fractions
                        // of width and height. Horizontal fractions flip when the layout direction
                        // is not Ltr.
                        val origin = when {
                            alignment == topStart ->
                                L0.F_2.j(if (layoutDirection == D1.m_2.Ltr) 0f else 1f, 0f)
                            alignment == E0.c_2.B -> L0.F_2.j(0.5f, 0f)
                            alignment == alignment ->
                                L0.F_2.j(if (layoutDirection == D1.m_2.Ltr) 1f else 0f, 0f)
                            alignment == E0.c_2.D ->
                                L0.F_2.j(if (layoutDirection != D1.m_2.Ltr) 1f else 0f, 0.5f)
                            alignment == center -> L0.F_2.j(0.5f, 0.5f)
                            alignment == E0.c_2.F ->
                                L0.F_2.j(if (layoutDirection == D1.m_2.Ltr) 1f else 0f, 0.5f)
                            alignment == E0.c_2.G ->
                                L0.F_2.j(if (layoutDirection != D1.m_2.Ltr) 1f else 0f, 1f)
                            alignment == E0.c_2.H -> L0.F_2.j(0.5f, 1f)
                            alignment == E0.c_2.I ->
                                L0.F_2.j(if (layoutDirection == D1.m_2.Ltr) 1f else 0f, 1f)
                            alignment == E0.a_2.a -> L0.F_2.j(0f, 0f)
                            alignment == E0.a_2.b -> L0.F_2.j(1f, 0f)
                            alignment == E0.a_2.c -> L0.F_2.j(0f, 0.5f)
                            alignment == E0.a_2.d -> L0.F_2.j(1f, 0.5f)
                            alignment == E0.a_2.e -> L0.F_2.j(0f, 1f)
                            alignment == E0.a_2.f -> L0.F_2.j(1f, 1f)
                            else -> L0.F_2.j(0.5f, 0.5f)
                        }
                        // The badge is scaled to 0.8 around that origin instead of around its
                        // centre.
                        val badgeModifier = boxScope.a(
                            L0.F_2.s(lockModifier, 0.8f, 0.8f, 0f, 0f, 0f, 0f, origin, null, 523260),
                            alignment
                        )
                        // The badge is its own box node inside the tile, built with the same
                        // setter order as the outer node and closed by the q(true) below.
                        val badgePolicy = G.p_2.d(topStart, false)
                        val badgeKeyHash = composer.T.hashCode()
                        val badgeLocals = composer.m()
                        val badgeMaterialized = E0.a_2.c(badgeModifier, composer)
                        composer.d0()
                        if (composer.S) {
                            composer.l(nodeFactory)
                        } else {
                            composer.n0()
                        }
                        p0.r_2.J(setMeasurePolicy, badgePolicy, composer)
                        p0.r_2.J(setLocals, badgeLocals, composer)
                        A.L_2.v(badgeKeyHash, composer, setKeyHash, composer, onDeactivate)
                        p0.r_2.J(setModifier, badgeMaterialized, composer)
                        m0_2.d(composer, 6)
                        composer.q(true)
                    } else {
                        composer.Z(-71055133)
                    }
                    // This closes the group opened by either keyed call above. The next q(true)
                    // closes the outer box node.
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.S()
                }
            }
        }
    }
}
