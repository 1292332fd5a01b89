/*
 * Draws one of two composable screens, chosen by mode. Mode 0 receives padding in p1 and the
 * composer in p2 and decides from the changed bits whether to recompose. It then forwards the
 * stored editor, actions, states and a lazily resolved view model to WidgetEditorContent. Mode 1
 * draws one square frame tile: it compares the tile with the frame selected in the shared list
 * state to pick colours, remembers a click action, and emits a box node holding the frame image
 * loaded through an ImageLoader taken from Koin. Both modes skip their work when the composer
 * reports nothing changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, org.koin.core.annotation.KoinInternalApi::class)

package app.widget

import androidx.compose.foundation.layout.PaddingValues as C0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import actions.FrameClickAction
import android.content.Context
import android.net.Uri
import frame.api.FrameItem
import app.presets.BaseWidgetEditor
import app.photoframe.FrameTransformation as ImageSource
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.transformations
import java.io.File
import androidx.compose.material3.SnackbarHostState as R2_2
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState as Y_2
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import photo.model.SimplePhotoList
import premium.PremiumManager
import app.thumbnail.PhotoFrame
import app.widget7.WidgetData
import app.widget18.WidgetViewModel

/**
 * Composable content lambda used in two places:
 * mode 0 draws the widget editor screen inside the given padding,
 * mode 1 draws one selectable frame tile of the frame list.
 */
class ContentSlotLambda : Function3<Any?, Any?, Int, Unit> {

    /**
     * Fixed at construction: 0 for the editor screen and 1 for a frame tile; any value other than
     * 0 takes the tile branch.
     */
    val mode: Int
    /**
     * The slots are shared between the modes with different types: detail is the FrameItem or the
     * editor, scope is the CoroutineScope or the first action, context is the Context or the
     * second action, tag is the String or the sheet state, and handler is the select callback or
     * the Lazy view model.
     */
    val detail: Any
    /**
     * In mode 1 this holds a SimplePhotoList whose selected frame and first photo drive the tile;
     * in mode 0 it is forwarded as a MutableState of Boolean.
     */
    val flags: Y_2<Any?>
    val scope: Any
    val context: Any
    val tag: Any
    val handler: Any
    /**
     * Read as a Boolean in mode 0 and handed unchanged to FrameClickAction in mode 1.
     */
    val toggle: Y_2<Any?>

    constructor(
        item: FrameItem,
        listState: Y_2<Any?>,
        scope: CoroutineScope,
        context: Context,
        tag: String,
        onSelect: Function1<*, *>,
        toggle: Y_2<Any?>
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
        editor: BaseWidgetEditor<*>,
        firstAction: Function0<*>,
        secondAction: Function0<*>,
        state: Y_2<Any?>,
        sheetState: R2_2,
        toggle: Y_2<Any?>,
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
                val composer = p2 as Composer
                var changed = p3
                // Bits 1 and 2 (mask 6) describe padding. When both are clear its state is
                // unknown, so the composer is asked, and 4 (changed) or 2 (same) is recorded.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                // Worked values: changed 16 with padding unchanged becomes 18, and 18 and 0x13 is
                // 18, so the body may be skipped. With padding changed it becomes 20, which gives
                // 16, so the body runs. Bit 0 set always forces a run.
                val shouldRun = (changed and 0x13) != 18
                val composerImpl = composer
                if (composerImpl.shouldExecute(shouldRun, changed and 1)) {
                    val editor = detail as BaseWidgetEditor<Any?>
                    val content = editor.content
                    val titleContent = editor.titleContent
                    val isToggled = toggle.value as Boolean
                    // Reading value forces the Lazy the first time this branch runs, so the view
                    // model is resolved during composition, not at construction.
                    val viewModel = (handler as Lazy<*>).value as WidgetViewModel
                    // A null onSave becomes an empty lambda, and a null content or titleContent
                    // makes its wrapper do nothing. The flags passed on move padding's bits up by
                    // 15 into mask 0x70000 and OR in 0x30000000; for example, 4 becomes 0x20000
                    // before that OR.
                    val onSave = editor.onSave
                    (@Composable { WidgetEditorContent(
                        editor,
                        { content?.invoke(editor) },
                        { titleContent?.invoke(editor) },
                        scope as Function0<WidgetData>,
                        context as Function0<Unit>,
                        padding,
                        isToggled,
                        viewModel,
                        flags as Y_2<Boolean>,
                        tag as R2_2,
                        onSave ?: {}) } as (Composer, Int) -> Unit)(
                        composerImpl,
                        ((changed shl 15) and 0x70000) or 0x30000000
                    )
                } else {
                    // Nothing changed, so the composer keeps the content composed for this group
                    // before.
                    composerImpl.skipToGroupEnd()
                }
            }

            else -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // Runs unless bit 0 is clear and bit 4 is set: 16 may skip, while 0, 1 or 17 run.
                val shouldRun = (changed and 0x11) != 16
                if (composer.shouldExecute(shouldRun, changed and 1)) {
                    val item = detail as FrameItem
                    val id = item.id
                    // item.url is passed through Uri.parse before PhotoFrame is built, and that
                    // PhotoFrame is one of the keys that invalidates the remembered click action.
                    val url = Uri.parse(item.url).toString()
                    val premium = item.isPremium
                    val frame = PhotoFrame(id, url, premium)
                    val listState = flags
                    // A tile is active when the list's selected frame has the same id as this
                    // item; this choice drives both the border colour and the background colour.
                    val active = (listState.value as SimplePhotoList).frame.id == id

                    val borderColor: Color
                    if (active) {
                        // Each colour branch has its own replace group with a distinct key, so
                        // switching between active and inactive replaces that group's slots
                        // instead of reading the other branch's.
                        composer.startReplaceGroup(-1100915308)
                        borderColor = composer.consume(LocalColorScheme).primary
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1100834863)
                        borderColor = composer.consume(LocalColorScheme).onSurface.copy(alpha = 0.1f)
                        composer.endReplaceGroup()
                    }
                    val modifier = Modifier
                    // The 1dp border and the clip share the same 8dp rounded shape, and the
                    // background is applied after the clip, so it is drawn inside the rounded
                    // corners.
                    val square = modifier.aspectRatio(1f, false)
                    val cornerRadius = 8f
                    val bordered = square.border(1f.dp, borderColor, RoundedCornerShape(cornerRadius.dp)).clip(
                        RoundedCornerShape(cornerRadius.dp)
                    )
                    val backgroundColor: Color
                    if (active) {
                        composer.startReplaceGroup(-1100276491)
                        backgroundColor = composer.consume(LocalColorScheme).surfaceVariant
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1100167588)
                        backgroundColor = composer.consume(LocalColorScheme).surface
                        composer.endReplaceGroup()
                    }
                    val background = bordered.background(backgroundColor, RectangleShape)

                    val coroutineScope = scope as CoroutineScope
                    val ctx = context as Context
                    val tagText = tag as String
                    val onSelect = handler as Function1<*, *>
                    // Kotlin's Boolean or evaluates all seven checks every time. Each changed call
                    // reads and updates its own slot, so every check must run to keep the later
                    // slots aligned.
                    val invalid = composer.changed(listState) or composer.changed(item) or
                        composer.changedInstance(coroutineScope) or composer.changedInstance(ctx) or
                        composer.changed(tagText) or composer.changed(frame) or composer.changed(onSelect)
                    var onClick = composer.rememberedValue()
                    // The click action is rebuilt and stored only when a captured value changed or
                    // the slot holds the empty marker Composer.Empty. Otherwise the stored action is
                    // reused.
                    if (invalid || onClick == Composer.Empty) {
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
                        composer.updateRememberedValue(action)
                        onClick = action
                    }
                    val clickable = background.clickable(onClick = onClick as Function0<Unit>)

                    // Box node holding the frame image and the optional lock badge
                    val center = Alignment.Center
                    // Centres the box's children without propagating minimum constraints; the same
                    // node factory is reused for the badge box.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(clickable)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Begins the tile node. On first composition a new node is created and on
                    // later passes the existing one is reused; the final endNode closes it after
                    // the image and badge are emitted.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // The node is configured before any child is emitted: first the measure
                    // policy, composition locals and key hash, then the deactivation check, and
                    // last the materialized modifier.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
                    val onDeactivate = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    Updater<ComposeUiNode>(composer).reconcile(onDeactivate)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                    val boxScope = BoxScopeInstance

                    // The first photo's origin file, or null when the list is empty or any link in
                    // the chain is null.
                    val photoFile = (listState.value as SimplePhotoList).data
                        .getOrNull(0)?.origin?.file?.let { File(it) }
                    // The ratio must be positive for aspectRatio; for example, ratioX 3 and ratioY
                    // 4 give 0.75, a frame narrower than it is tall, inset by 6dp padding.
                    val imageModifier = Modifier.fillMaxSize().padding(6f.dp).aspectRatio(
                        (listState.value as SimplePhotoList).ratioX / (listState.value as SimplePhotoList).ratioY,
                        false
                    )
                    val builder = ImageRequest.Builder(ctx)
                    builder.data(item)
                    // The key combines the frame id and the photo path; for example, frame 7 with
                    // no photo yields 7_null, so each frame and photo pair gets its own memory
                    // cache entry.
                    builder.memoryCacheKey("${item.id}_${photoFile?.path}")
                    // falls back to a bundled drawable when no photo has been picked yet
                    val model: Any = photoFile ?: 2131235125
                    // The request data is the FrameItem; the picked file or the fallback drawable
                    // reaches the image only through the ImageSource transformation.
                    builder.transformations(ImageSource(model))
                    val request = builder.build()
                    // The loader is looked up with the photo_frame qualifier in Koin's root scope
                    // on every composition, and GlobalContext.get requires Koin to have been
                    // started.
                    val koin = GlobalContext.get()
                    val qualifier = named("photo_frame")
                    val rootScope = koin.scopeRegistry.rootScope
                    val imageLoader = rootScope.get<Any>(ImageLoader::class, qualifier, null) as ImageLoader
                    (@Composable { AsyncImage(request, null, imageLoader, imageModifier) } as (Composer, Int) -> Unit)(composer, 0)

                    // collectAsState subscribes to the premium flow, so each change in premium
                    // access recomposes this tile.
                    val premiumState = (@Composable { PremiumManager.premiumFlow().collectAsState() } as (Composer, Int) -> androidx.compose.runtime.State<Boolean>)(composer, 0)
                    // lock badge for premium frames while the user has no premium access
                    if (premium && !(premiumState.value as Boolean)) {
                        // The badge has its own group key, so a change in premium status inserts
                        // or removes just this group.
                        composer.startReplaceGroup(-62166565)
                        val lockModifier = modifier.size(36f.dp)
                        val alignment = Alignment.TopEnd
                        val layoutDirection = composer.consume(LocalLayoutDirection)
                        val topStart = Alignment.TopStart
                        // With alignment fixed at TopEnd, the chain settles on the top-end corner:
                        // (1, 0) in left-to-right layouts and (0, 0) in right-to-left ones, so the
                        // scale shrinks the badge toward that corner.
                        val origin = when {
                            alignment == topStart ->
                                TransformOrigin(if (layoutDirection == LayoutDirection.Ltr) 0f else 1f, 0f)
                            alignment == Alignment.TopCenter -> TransformOrigin(0.5f, 0f)
                            alignment == alignment ->
                                TransformOrigin(if (layoutDirection == LayoutDirection.Ltr) 1f else 0f, 0f)
                            alignment == Alignment.CenterStart ->
                                TransformOrigin(if (layoutDirection != LayoutDirection.Ltr) 1f else 0f, 0.5f)
                            alignment == center -> TransformOrigin(0.5f, 0.5f)
                            alignment == Alignment.CenterEnd ->
                                TransformOrigin(if (layoutDirection == LayoutDirection.Ltr) 1f else 0f, 0.5f)
                            alignment == Alignment.BottomStart ->
                                TransformOrigin(if (layoutDirection != LayoutDirection.Ltr) 1f else 0f, 1f)
                            alignment == Alignment.BottomCenter -> TransformOrigin(0.5f, 1f)
                            alignment == Alignment.BottomEnd ->
                                TransformOrigin(if (layoutDirection == LayoutDirection.Ltr) 1f else 0f, 1f)
                            alignment == AbsoluteAlignment.TopLeft -> TransformOrigin(0f, 0f)
                            alignment == AbsoluteAlignment.TopRight -> TransformOrigin(1f, 0f)
                            alignment == AbsoluteAlignment.CenterLeft -> TransformOrigin(0f, 0.5f)
                            alignment == AbsoluteAlignment.CenterRight -> TransformOrigin(1f, 0.5f)
                            alignment == AbsoluteAlignment.BottomLeft -> TransformOrigin(0f, 1f)
                            alignment == AbsoluteAlignment.BottomRight -> TransformOrigin(1f, 1f)
                            else -> TransformOrigin(0.5f, 0.5f)
                        }
                        // align places the 36dp badge at the top end of the tile box, and the
                        // graphics layer draws it at 80% size without changing its measured size.
                        val badgeModifier = with(boxScope) {
                            lockModifier.graphicsLayer(scaleX = 0.8f, scaleY = 0.8f, transformOrigin = origin).align(
                            alignment
                        ) }
                        // The badge is its own box node, built the same way as the tile box but
                        // aligning its content to TopStart.
                        val badgePolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                        val badgeKeyHash = composer.compositeKeyHashCode.hashCode()
                        val badgeLocals = composer.currentCompositionLocalMap
                        val badgeMaterialized = composer.materialize(badgeModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(badgePolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(badgeLocals, setLocals)
                        Updater<ComposeUiNode>(composer).set(badgeKeyHash, setKeyHash); Updater<ComposeUiNode>(composer).reconcile(onDeactivate)
                        Updater<ComposeUiNode>(composer).set(badgeMaterialized, setModifier)
                        (@Composable { Icon(Icons.Filled.Lock, null) } as (Composer, Int) -> Unit)(composer, 6)
                        composer.endNode()
                    } else {
                        composer.startReplaceGroup(-71055133)
                    }
                    // Closes whichever replace group was opened, the badge group or the empty one,
                    // so both branches leave the group stack balanced.
                    composer.endReplaceGroup()
                    // Closes the tile box node opened by startReusableNode.
                    composer.endNode()
                } else {
                    // Skipped, so the tile emitted before stays as it was.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
