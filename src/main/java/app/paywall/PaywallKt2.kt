/*
 * Builds the paywall screens with Compose, writing each layout node by hand and keeping its state
 * in remembered composer slots. packageList shows a title, a footer and one card per package: a
 * subscriptionOptionCard when the package has a free trial, otherwise a packageCard. It then
 * preselects an item in PurchaseViewModel when nothing is chosen yet. The selection is a
 * LoadResult where Success carries a Package and Failure carries a SubscriptionOption, and each
 * card compares it with its own item to pick a thicker primary border. Every function opens a
 * restart group, packs parameter-change bits into a dirty mask to decide whether its body runs,
 * and registers an updateScope lambda that calls it again with bit 0 set.
 */
@file:JvmName("PaywallKt2")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.paywall

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.billing.getFreeTrial
import app.billing.PurchaseViewModel
import app.content.SectionContent
import app.option.Failure
import app.option.LoadResult
import app.option.Success
import app.option.payload
import app.sheet.ContentContainer
import app.ui.LocalNavController
import app.ui5.progressOverlay
import com.google.android.gms.internal.play_billing.ActivityLookup
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.SubscriptionOption
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import logging.LogConfig
import ui.DimenUtils

/**
 * paywallScreen passes this to animatedVisibility, so the SectionContent(6) content appears only
 * while showContent is true.
 */
val animatedContent: ComposableLambda = ComposableLambdaImpl(1468330662, false, SectionContent(6))

val secondaryContent: ComposableLambda = ComposableLambdaImpl(325129639, false, SectionContent(7))

/**
 * Lays out a full-size padded column with a title, the footer and the package cards, spaced by
 * weighted spacers. The remembered trial-option state it writes while listing packages is then
 * used to preselect an item.
 */
fun packageList(modifier: Modifier?, packages: List<Package>?, viewModel: PurchaseViewModel?, from: String, composer: Composer?, changed: Int) {
    val composerImpl = composer!!
    composerImpl.startRestartGroup(-634280786)
    // Each parameter has a three-bit slot in dirty: modifier is forced to 6, packages is 16 if
    // unchanged or 32 if changed, viewModel is fixed at 0x80, and from is 1024 or 2048. The first
    // argument to shouldExecute is false only when dirty masked with 0x493 equals 1170 (0x492).
    // That happens when every slot holds its unchanged bit and bit 0 is clear. A changed packages
    // list gives 32, which masks to 0 in that slot, so the body runs.
    val dirty = changed or 6 or (if (composerImpl.changedInstance(packages)) 32 else 16) or 0x80 or (if (composerImpl.changed(from)) 2048 else 1024)
    val resultViewModel: PurchaseViewModel?
    val resultModifier: Modifier?
    if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        composerImpl.startDefaults()
        val base = Modifier
        val flags: Int
        // Bit 0 set in changed means this is a restart with defaults already resolved, so the
        // caller's modifier and view model are reused. Otherwise the view model is looked up
        // again.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            resultViewModel = viewModel
            // Clears the viewModel slot (bits 7-9), leaving only the from bits to forward to the
            // child cards.
            flags = dirty and 0x380.inv()
            resultModifier = modifier
        } else {
            // Composing this outside any ViewModelStoreOwner throws IllegalStateException instead
            // of rendering.
            val owner = currentViewModelStoreOwner(composerImpl)
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            // Uses the owner's default creation extras when it has a default factory, and
            // CreationExtras.Empty otherwise.
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            resultViewModel = viewModelOf(PurchaseViewModel::class, owner, extras, composerImpl)
            flags = dirty and 0x380.inv()
            resultModifier = base
        }
        composerImpl.endDefaults()
        val filledModifier = resultModifier!!.fillMaxSize()
        val padding = 16f
        val paddingModifier = filledModifier.padding(padding.dp)
        // The column centres its children vertically and aligns them to the start edge.
        val measurePolicy = measurePolicyOf(composerImpl) { columnMeasurePolicy(Arrangement.Center, Alignment.Start) }
        val keyHash = composerImpl.compositeKeyHashCode.hashCode()
        val locals = composerImpl.currentCompositionLocalMap
        val materializedModifier = composerImpl.materialize(paddingModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        setNodeValue(ComposeUiNode.SetMeasurePolicy, measurePolicy, composerImpl)
        setNodeValue(ComposeUiNode.SetResolvedCompositionLocals, locals, composerImpl)
        setCompositeKeyHash(composerImpl, keyHash, ComposeUiNode.SetCompositeKeyHash)
        applyNodeUpdate(composerImpl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        setNodeValue(ComposeUiNode.SetModifier, materializedModifier, composerImpl)
        val columnScope = ColumnScopeInstance
        // Three spacers with weight 1 take up the free height in equal parts: before the title,
        // between title and footer, and after the footer.
        spacer(with(columnScope) { base.weight(1f, true) }, composerImpl)
        val titleModifier = padding(base, 0.0f, 0.0f, 0.0f, padding, 7)
        val title = stringRes(composerImpl, 2131820958)
        val titleStyle = composerImpl.consume(LocalTypography).headlineLarge
        // The title colour is the theme's primary Color, passed as its packed Long value.
        text(title, titleModifier, composerImpl.consume(LocalColorScheme).primary.value.toLong(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0, 131064)
        spacer(with(columnScope) { base.weight(1f, true) }, composerImpl)
        footer(composerImpl, 0)
        spacer(with(columnScope) { base.weight(1f, true) }, composerImpl)
        val purchaseStatus = collectState(resultViewModel!!.selectionState, composerImpl)
        val lifetimeLabel = stringRes(composerImpl, 2131820842)
        // The state is created on the first composition and read back from the same slot
        // afterwards, so a trial option recorded here survives recompositions.
        var rememberedOption = composerImpl.rememberedValue()
        if (rememberedOption === Composer.Empty) {
            rememberedOption = mutableStateOf(null)
            composerImpl.updateRememberedValue(rememberedOption)
        }
        val selectedOption = rememberedOption as MutableState<SubscriptionOption?>
        if (packages == null) {
            composerImpl.startReplaceGroup(-601672756)
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(-601672755)
            // Packages are drawn in list order, each preceded by a 6dp-padded spacer. The order
            // matters because the lifetime label depends on whether an earlier package already set
            // selectedOption.
            for (pkg in packages) {
                spacer(base.padding(6.dp), composerImpl)
                // Only the lifetime package gets the label, and only while no trial option was shown.
                val lifetimeSubText = if (pkg.packageType == PackageType.LIFETIME && selectedOption.value == null) lifetimeLabel else null
                val freeTrialOption = getFreeTrial(pkg)
                if (freeTrialOption != null) {
                    composerImpl.startReplaceGroup(-1283694200)
                    // from sits in bits 10-12 in both functions, so masking with 0x1c00 forwards
                    // its change bits unshifted.
                    subscriptionOptionCard(null, freeTrialOption, null, from, composerImpl, flags and 0x1c00)
                    // Records the trial option during composition. A lifetime package later in the
                    // same list therefore gets no label, and the preselection below prefers this
                    // option.
                    selectedOption.value = freeTrialOption
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-1283511889)
                    // packageCard takes from as its fifth parameter (bits 13-15). Shifting left by
                    // 3 moves the bits from 10-12 up there, e.g. 2048 becomes 16384, and the
                    // 0xe000 mask drops everything else.
                    packageCard(null, pkg, lifetimeSubText, null, from, composerImpl, (flags shl 3) and 0xe000)
                    composerImpl.endReplaceGroup()
                }
            }
            composerImpl.endReplaceGroup()
        }
        // Preselect the trial option, or else the first package, when nothing is selected yet.
        if (purchaseStatus.value as LoadResult? == null) {
            val currentOption = selectedOption.value
            // compareAndSet only writes when selection currently holds null, so an existing choice
            // is never overwritten by this preselection.
            val selection = resultViewModel.selection
            if (currentOption != null) {
                val option = selectedOption.value
                if (option != null) {
                    // A trial option is stored wrapped in Failure. subscriptionOptionCard reads
                    // Failure.error back as a SubscriptionOption to decide whether it is selected.
                    selection.compareAndSet(null, Failure(option))
                }
            } else if (packages != null) {
                val firstPackage = packages.firstOrNull()
                if (firstPackage != null) {
                    // Without a trial option the first package becomes the default; an empty list
                    // leaves selection untouched.
                    selection.compareAndSet(null, Success(firstPackage))
                }
            }
        }
        // Closes the column node opened by startReusableNode.
        composerImpl.endNode()
    } else {
        // Skipped body: the restart lambda below receives the caller's own modifier and view
        // model.
        composerImpl.skipToGroupEnd()
        resultModifier = modifier
        resultViewModel = viewModel
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // updateChangedFlags(changed or 1) sets bit 0, so the restart takes the reuse branch and
        // keeps resultViewModel instead of looking it up again.
        scope.updateScope { c, _ -> packageList(resultModifier, packages, resultViewModel, from, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Draws text as a bold label on a canvas sized in pixels from the measured text plus padding, then
 * converted to dp. Drawing is delegated to a remembered RoundedLabelDrawer; bold is the label
 * colour as a packed Color value.
 */
fun boldTextBlock(modifier: Modifier?, text: String, bold: Long, composer: Composer?, changed: Int) {
    val composerImpl = composer!!
    composerImpl.startRestartGroup(800841187)
    // text uses bits 4-6 (32 if changed, 16 if not) and bold uses bits 7-9 (256 or 128). The 0x93
    // mask against 146 skips the body only when both are unchanged and bit 0 is clear.
    val dirty = changed or 6 or (if (composerImpl.changed(text)) 32 else 16) or (if (composerImpl.changed(bold)) 256 else 128)
    val baseModifier: Modifier?
    if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val base = Modifier
        val context = composerImpl.consume(LocalContext) as Context
        // Paint.textSize is in pixels, so the 10dp size is converted before measuring.
        val textSizePx = DimenUtils.dpToPx(10, context)
        val isRtl = composerImpl.consume(LocalLayoutDirection) == LayoutDirection.Rtl
        val textPaint = Paint()
        textPaint.textSize = textSizePx.toFloat()
        textPaint.typeface = Typeface.DEFAULT_BOLD
        val textBounds = Rect()
        // getTextBounds fills textBounds with the tight pixel box of the whole string, and the
        // canvas size is derived from it.
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        val horizontalPadding = DimenUtils.dpToPx(16, context).toFloat()
        val verticalPadding = DimenUtils.dpToPx(4, context).toFloat()
        val textWidth = textBounds.width().toFloat()
        val two = 2f
        // Width is the text width plus horizontal padding on both sides; height is the text height
        // plus vertical padding on both sides. Example: a 60×14 px text box with 32 px and 8 px
        // padding gives 124×30 px.
        val canvasWidth = horizontalPadding * two + textWidth
        val canvasHeight = two * verticalPadding + textBounds.height()
        // Dividing pixels by display density gives dp. For the 124×30 px example at density 2 this
        // yields a 62×15 dp canvas.
        val canvasModifier = base.size((canvasWidth / context.resources.displayMetrics.density).dp, (canvasHeight / context.resources.displayMetrics.density).dp)
        // The drawer is rebuilt when the bold slot reads 256 or the text slot reads 32 (changed).
        // It is also rebuilt when any measured size, padding, direction, context, paint or bounds
        // instance differs from the previous composition.
        val invalid = ((dirty and 0x380) == 256) or (composerImpl.changed(canvasWidth) or composerImpl.changed(canvasHeight) or composerImpl.changed(isRtl) or composerImpl.changedInstance(context) or composerImpl.changedInstance(textPaint)) or composerImpl.changed(horizontalPadding) or
            composerImpl.changed(verticalPadding) or ((dirty and 0x70) == 32) or composerImpl.changedInstance(textBounds)
        var drawer = composerImpl.rememberedValue()
        if (invalid || drawer === Composer.Empty) {
            // Color(bold.toULong()) turns the packed Long back into a Color for the drawer.
            val drawerLambda = RoundedLabelDrawer(canvasWidth, canvasHeight, isRtl, context, textPaint, horizontalPadding, verticalPadding, Color(bold.toULong()), text, textBounds)
            composerImpl.updateRememberedValue(drawerLambda)
            drawer = drawerLambda
        }
        // The remembered value is a (DrawScope) -> Unit, so the canvas calls it to paint each
        // frame.
        canvas(canvasModifier, drawer as (DrawScope) -> Unit, composerImpl)
        baseModifier = base
    } else {
        composerImpl.skipToGroupEnd()
        baseModifier = modifier
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> boldTextBlock(baseModifier, text, bold, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Renders one row holding a 20dp check icon tinted with the primary colour and a bodyLarge line
 * with 18sp line height.
 */
fun infoText(modifier: Modifier?, text: String, composer: Composer?, changed: Int) {
    val composerImpl = composer!!
    composerImpl.startRestartGroup(-1013515662)
    // Only text is tracked (bits 4-6). With 0x13 the body is skipped when it reads 16 (unchanged)
    // and bit 0 is clear.
    val dirty = changed or 6 or (if (composerImpl.changed(text)) 32 else 16)
    val resultModifier: Modifier?
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val base = Modifier
        resultModifier = base
        // symmetricPadding gets 0.0f and 6f for the row's two padding values.
        val rowModifier = symmetricPadding(base, 0.0f, 6f)
        val verticalAlignment = Alignment.CenterVertically
        // Children are placed from the start edge and centred vertically, which keeps the icon
        // level with the first text line.
        val measurePolicy = measurePolicyOf(composerImpl) { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
        val keyHash = composerImpl.compositeKeyHashCode.hashCode()
        val locals = composerImpl.currentCompositionLocalMap
        val materializedModifier = composerImpl.materialize(rowModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        setNodeValue(ComposeUiNode.SetMeasurePolicy, measurePolicy, composerImpl)
        setNodeValue(ComposeUiNode.SetResolvedCompositionLocals, locals, composerImpl)
        setCompositeKeyHash(composerImpl, keyHash, ComposeUiNode.SetCompositeKeyHash)
        applyNodeUpdate(composerImpl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        setNodeValue(ComposeUiNode.SetModifier, materializedModifier, composerImpl)
        val icon = Icons.Filled.Check
        val tint = composerImpl.consume(LocalColorScheme).primary
        icon(icon, null, padding(base, 0.0f, 0.0f, 8f, 0.0f, 11).size(20.dp), tint, composerImpl)
        // Shifting dirty right by 3 and masking with 0xe moves text's change bits from bits 4-6 to
        // bits 1-3, the slot of text()'s first parameter.
        text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
            composerImpl.consume(LocalTypography).bodyLarge.copy(lineHeight = 18.sp), composerImpl,
            (dirty shr 3) and 0xe, 0, 131070)
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
        resultModifier = modifier
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> infoText(resultModifier, text, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Shows two infoText rows from string resources, in this fixed order.
 */
fun footer(composer: Composer?, changed: Int) {
    val composerImpl = composer!!
    composerImpl.startRestartGroup(2057089971)
    // With no parameters, the body runs whenever changed carries any bit; it is skipped only for
    // changed equal to 0 when the composer allows skipping.
    if (composerImpl.shouldExecute(changed != 0, changed and 1)) {
        infoText(null, stringRes(composerImpl, 2131820579), composerImpl, 0)
        infoText(null, stringRes(composerImpl, 2131820984), composerImpl, 0)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> footer(c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Full-width button at least 55dp tall whose click action starts a purchase. The action is built
 * from a remembered coroutine scope, the view model, the host activity and text. viewModel must be
 * non-null: the label content forces it with !!.
 */
fun actionButton(modifier: Modifier?, text: String?, viewModel: PurchaseViewModel?, composer: Composer?, changed: Int) {
    var baseModifier = modifier
    val composerImpl = composer!!
    composerImpl.startRestartGroup(-344484636)
    // text uses bits 4-6 and viewModel bits 7-9, compared by instance, so a different view model
    // object counts as a change.
    val dirty = changed or 6 or (if (composerImpl.changed(text)) 32 else 16) or (if (composerImpl.changedInstance(viewModel)) 256 else 128)
    if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        composerImpl.startDefaults()
        // Only the modifier has a default here. On a fresh call it becomes Modifier, while a
        // restart (bit 0 set) keeps the caller's modifier.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
        } else {
            baseModifier = Modifier
        }
        composerImpl.endDefaults()
        // If findActivity returns null for the current context, the !! throws.
        val activity = ActivityLookup.findActivity(composerImpl.consume(LocalContext) as Context)!!
        // The scope is created once and then read from this slot, so clicks launch into the same
        // scope across recompositions.
        var rememberedScope = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (rememberedScope === empty) {
            rememberedScope = createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl)
            composerImpl.updateRememberedValue(rememberedScope)
        }
        val coroutineScope = rememberedScope as CoroutineScope
        val buttonModifier = baseModifier!!.fillMaxWidth(1f).heightIn(min = 55.dp)
        // The click action is rebuilt when the scope, view model or activity instance changes, or
        // when the text slot reports 32 (changed).
        val invalid = composerImpl.changedInstance(coroutineScope) or composerImpl.changedInstance(viewModel) or composerImpl.changedInstance(activity) or ((dirty and 0x70) == 32)
        var onClickAction = composerImpl.rememberedValue()
        if (invalid || onClickAction === empty) {
            val clickAction = PurchaseClickAction(coroutineScope, viewModel, activity, text, 0)
            composerImpl.updateRememberedValue(clickAction)
            onClickAction = clickAction
        }
        // The label is a composable lambda keyed -2072747276 that receives the view model, so it
        // recomposes on its own.
        button(onClickAction as () -> Unit, buttonModifier,
            composableLambda(composerImpl, -2072747276, true, PurchaseButtonLabel(viewModel!!)), composerImpl)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val resultModifier = baseModifier
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> actionButton(resultModifier, text, viewModel, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Outlined card for one package. It is selected when the view model's selection payload is this
 * same Package. Its content gets the view model, a remembered scope, the context, from and the
 * optional subText.
 */
fun packageCard(modifier: Modifier?, pkg: Package?, subText: String?, viewModel: PurchaseViewModel?, from: String, composer: Composer?, changed: Int) {
    val composerImpl = composer!!
    composerImpl.startRestartGroup(1507166076)
    // A slot is computed only when the caller left it zero. Example: packageList passes from's
    // bits already shifted to 13-15, so that slot is kept and changed(from) is not called again.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(pkg)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(subText)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // viewModel is always marked unchanged (0x400), so a new view model instance alone does
        // not rerun the body.
        dirty = dirty or 0x400
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changed(from)) 16384 else 8192)
    }
    val resultViewModel: PurchaseViewModel?
    val resultModifier: Modifier?
    if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        composerImpl.startDefaults()
        val finalViewModel: PurchaseViewModel?
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            resultModifier = modifier
            finalViewModel = viewModel
        } else {
            resultModifier = Modifier
            val owner = currentViewModelStoreOwner(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            finalViewModel = viewModelOf(PurchaseViewModel::class, owner, extras, composerImpl)
        }
        composerImpl.endDefaults()
        // Selection is null before anything is chosen. Otherwise the payload is cast with as?, so
        // a non-Package payload leaves isSelected false.
        val purchaseStatus = collectState(finalViewModel!!.selectionState, composerImpl).value as LoadResult?
        val isSelected = (if (purchaseStatus != null) purchaseStatus.payload() as? Package else null) == pkg
        // The coroutine scope is remembered once and then handed to the card content.
        var rememberedScope = composerImpl.rememberedValue()
        if (rememberedScope === Composer.Empty) {
            rememberedScope = createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl)
            composerImpl.updateRememberedValue(rememberedScope)
        }
        val coroutineScope = rememberedScope as CoroutineScope
        val context = composerImpl.consume(LocalContext) as Context
        val cardModifier = resultModifier!!.fillMaxWidth(1f).wrapContentHeight()
        val colorLocal = LocalColorScheme
        // Default card colours with a transparent container, so only the border marks the card's
        // outline.
        val cardColors = with(CardDefaults) { composerImpl.consume(colorLocal).defaultCardColors }.copy(containerColor = Color.Transparent)
        val corner = 16f
        val shape = RoundedCornerShape(corner.dp, corner.dp, corner.dp, corner.dp)
        // A selected card gets a thicker outline in the primary colour.
        val border = if (isSelected) {
            composerImpl.startReplaceGroup(397194635)
            val stroke = BorderStroke(2.dp, composerImpl.consume(colorLocal).primary)
            composerImpl.endReplaceGroup()
            stroke
        } else {
            composerImpl.startReplaceGroup(397327346)
            // Unselected cards get a 1dp border blended halfway between onSurface and surface.
            val stroke = BorderStroke(1.dp, lerp(composerImpl.consume(colorLocal).onSurface, composerImpl.consume(colorLocal).surface, 0.5f))
            composerImpl.endReplaceGroup()
            stroke
        }
        resultViewModel = finalViewModel
        // The content lambda forces pkg non-null; passing a null package throws once the card
        // composes its content.
        card(cardModifier, shape, cardColors, border,
            { PackageCardContent(finalViewModel, pkg!!, context, coroutineScope, from, subText, isSelected) }, composerImpl)
    } else {
        composerImpl.skipToGroupEnd()
        resultModifier = modifier
        resultViewModel = viewModel
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> packageCard(resultModifier, pkg, subText, resultViewModel, from, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Card for a subscription option with a free trial. It finds the zero-price phase, writes its
 * billing period as localised duration text, and formats the first paid phase as an intro-price
 * line. Without a free or paid phase the card is not drawn.
 */
fun subscriptionOptionCard(modifier: Modifier?, option: SubscriptionOption, viewModel: PurchaseViewModel?, from: String, composer: Composer?, changed: Int) {
    val composerImpl = composer!!
    composerImpl.startRestartGroup(1564247319)
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(option)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // The viewModel slot is fixed at 0x80, unchanged, just as in packageCard.
        dirty = dirty or 0x80
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(from)) 2048 else 1024)
    }
    val resultViewModel: PurchaseViewModel?
    val baseModifier: Modifier?
    if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        composerImpl.startDefaults()
        val vm: PurchaseViewModel?
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            baseModifier = modifier
            vm = viewModel
        } else {
            baseModifier = Modifier
            val owner = currentViewModelStoreOwner(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            vm = viewModelOf(PurchaseViewModel::class, owner, extras, composerImpl)
        }
        composerImpl.endDefaults()
        val purchaseState = collectState(vm!!.selectionState, composerImpl)
        // Stays false unless the selection is a Failure whose error equals this option, the form
        // packageList uses to preselect a trial.
        val isSelected = Ref.BooleanRef()
        val purchaseStatus = purchaseState.value as LoadResult?
        if (purchaseStatus != null && purchaseStatus is Failure) {
            isSelected.element = (purchaseStatus.error as SubscriptionOption) == option
        }
        var rememberedScope = composerImpl.rememberedValue()
        if (rememberedScope === Composer.Empty) {
            rememberedScope = createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl)
            composerImpl.updateRememberedValue(rememberedScope)
        }
        val coroutineScope = rememberedScope as CoroutineScope
        val context = composerImpl.consume(LocalContext) as Context
        // The option is logged only when at least one log tree is planted.
        val logger = LogConfig.logger
        if (LogConfig.trees.size != 0) {
            logger.d("trialItem: $option")
        }
        val trialText = Ref.ObjectRef<String>()
        trialText.element = ""
        val introPriceText = Ref.ObjectRef<String>()
        introPriceText.element = ""
        composerImpl.startReplaceGroup(3143263)
        // The free phase is the first one priced at 0 micros. Example: phases [0 micros for P1W,
        // 4990000 micros for P1M] give P1W here and P1M as the paid phase below.
        val freePhase = option.pricingPhases.firstOrNull { it.price.amountMicros == 0L }
        var phaseOption: PricingPhase? = null
        // phaseOption is still null at this point, so trialPhaseOption is simply freePhase.
        val trialPhaseOption: PricingPhase? = if (freePhase != null) freePhase else phaseOption
        // With no zero-price phase the function closes its restart group, registers the restart
        // lambda and returns before drawing anything.
        if (trialPhaseOption == null) {
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SubscriptionOptionLambda(baseModifier, option, vm, from, changed, 0) as (Composer, Int) -> Unit)
                return
            }
            return
        }
        if (trialPhaseOption != null) {
            // Builds the trial length text from the ISO-8601 billing period of the free phase.
            val trialPhase = trialPhaseOption
            val pattern = Regex("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+(?:\\.\\d+)?)S)?)?")
            val iso8601 = trialPhase.billingPeriod.iso8601
            // matchEntire needs the whole period to fit the pattern. "P1W" matches; "1W" fails and
            // throws IllegalArgumentException with the period in the message.
            val match = pattern.matchEntire(iso8601)
            if (match == null) {
                throw IllegalArgumentException("\u65e0\u6548\u7684 ISO8601 \u6301\u7eed\u671f\u683c\u5f0f: " + iso8601)
            }
            // Before T, M is months (group 2); after T, M is minutes (group 6). So "P1M" means one
            // month and "PT1M" one minute.
            val yearsText = match.groupValues[1]
            val monthsText = match.groupValues[2]
            val weeksText = match.groupValues[3]
            val daysText = match.groupValues[4]
            val hoursText = match.groupValues[5]
            val minutesText = match.groupValues[6]
            val secondsText = match.groupValues[7]
            // Optional groups that did not match give empty strings in groupValues, and those
            // count as 0.
            val years = if (yearsText.isNotEmpty()) yearsText.toInt() else 0
            val months = if (monthsText.isNotEmpty()) monthsText.toInt() else 0
            val weeks = if (weeksText.isNotEmpty()) weeksText.toInt() else 0
            val days = if (daysText.isNotEmpty()) daysText.toInt() else 0
            val hours = if (hoursText.isNotEmpty()) hoursText.toInt() else 0
            val minutes = if (minutesText.isNotEmpty()) minutesText.toInt() else 0
            val seconds = if (secondsText.isNotEmpty()) secondsText.toDouble() else 0.0
            val builder = StringBuilder()
            // Each non-zero unit adds a plural string chosen for its count plus a space. "P1Y2M"
            // gives the one-year form, then the two-months form, in descending unit order.
            if (years != 0) {
                builder.append(context.resources.getQuantityString(2131689479, years, years))
                builder.append(" ")
            }
            if (months != 0) {
                builder.append(context.resources.getQuantityString(2131689475, months, months))
                builder.append(" ")
            }
            if (weeks != 0) {
                builder.append(context.resources.getQuantityString(2131689478, weeks, weeks))
                builder.append(" ")
            }
            if (days != 0) {
                builder.append(context.resources.getQuantityString(2131689472, days, days))
                builder.append(" ")
            }
            if (hours != 0) {
                builder.append(context.resources.getQuantityString(2131689473, hours, hours))
                builder.append(" ")
            }
            if (minutes != 0) {
                builder.append(context.resources.getQuantityString(2131689474, minutes, minutes))
                builder.append(" ")
            }
            // Fractional seconds choose the plural form by their integer part but format the full
            // value: "PT1.5S" uses quantity 1 and argument 1.5.
            if (seconds != 0.0) {
                builder.append(context.resources.getQuantityString(2131689477, seconds.toInt(), seconds))
                builder.append(" ")
            }
            val formatArgs = arrayOfNulls<Any>(1)
            val durationText = builder.toString()
            // trim drops the trailing space left after the last unit before the text is formatted
            // into the trial string.
            formatArgs[0] = durationText.trim().toString()
            trialText.element = formatStringRes(2131820980, formatArgs, composerImpl)
        }
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(3153619)
        // The paid phase is the first non-zero price. An option with only free phases ends here
        // without drawing, like the missing-trial case above.
        val paidPhase = option.pricingPhases.firstOrNull { it.price.amountMicros != 0L }
        if (paidPhase != null) {
            phaseOption = paidPhase
        }
        if (phaseOption == null) {
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SubscriptionOptionLambda(baseModifier, option, vm, from, changed, 1) as (Composer, Int) -> Unit)
                return
            }
            return
        }
        if (phaseOption != null) {
            // The intro-price line formats the paid phase's display price together with another
            // string resource.
            introPriceText.element = formatStringRes(2131820975,
                arrayOf<Any?>(phaseOption.price.formatted, stringRes(composerImpl, 2131820988)),
                composerImpl)
        }
        composerImpl.endReplaceGroup()
        val cardModifier = baseModifier!!.fillMaxWidth(1f).wrapContentHeight()
        val colorLocal = LocalColorScheme
        // The container is transparent as in packageCard, and content defaults to the onBackground
        // colour.
        val cardColors = with(CardDefaults) { composerImpl.consume(colorLocal).defaultCardColors }.copy(containerColor = Color.Transparent, contentColor = composerImpl.consume(colorLocal).onBackground)
        val corner = 16f
        val shape = RoundedCornerShape(corner.dp, corner.dp, corner.dp, corner.dp)
        // The same border rule as packageCard: 2dp primary when selected, otherwise 1dp blended
        // halfway.
        val border = if (isSelected.element) {
            composerImpl.startReplaceGroup(98385136)
            val stroke = BorderStroke(2.dp, composerImpl.consume(colorLocal).primary)
            composerImpl.endReplaceGroup()
            stroke
        } else {
            composerImpl.startReplaceGroup(98517847)
            val stroke = BorderStroke(1.dp, lerp(composerImpl.consume(colorLocal).onSurface, composerImpl.consume(colorLocal).surface, 0.5f))
            composerImpl.endReplaceGroup()
            stroke
        }
        resultViewModel = vm
        // The card content receives both built texts and the selection flag read from their Refs
        // at this point.
        card(cardModifier, shape, cardColors, border,
            { subscriptionCard(vm, option, context, coroutineScope, from, isSelected.element, trialText.element, introPriceText.element) }, composerImpl)
    } else {
        composerImpl.skipToGroupEnd()
        baseModifier = modifier
        resultViewModel = viewModel
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // Restarts pass resultViewModel, so a view model resolved by default is reused rather than
        // looked up again.
        scope.updateScope(SubscriptionOptionLambda(baseModifier, option, resultViewModel, from, changed, 2) as (Composer, Int) -> Unit)
    }
}

/**
 * Invokes content with flags 6 inside its own restart group; content itself is not tracked for
 * changes.
 */
fun themedContent(content: ComposableLambda, composer: Composer?, changed: Int) {
    val composerImpl = composer!!
    composerImpl.startRestartGroup(1327661779)
    // The body is skipped only when the low two bits of changed read binary 10 and the composer
    // allows skipping.
    if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
        content.invoke(composerImpl, 6)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ComposableBlockLambda(content, changed, 0))
    }
}

/**
 * Screen layout: a box inset by the navigation bars plus 16dp, holding a full-width column centred
 * horizontally. The column shows the animated section and then ContentContainer with the screen's
 * content.
 */
fun paywallScreen(from: String, viewModel: PurchaseViewModel?, composer: Composer?, changed: Int) {
    val composerImpl = composer!!
    composerImpl.startRestartGroup(-2015249710)
    // from uses bits 1-3 (4 if changed, 2 if not) and viewModel is fixed at 0x10. Masking with
    // 0x13 gives 18 only when from is unchanged and bit 0 is clear.
    val dirty = (if (composerImpl.changed(from)) 4 else 2) or changed or 0x10
    val vm: PurchaseViewModel?
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        composerImpl.startDefaults()
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            vm = viewModel
        } else {
            val owner = currentViewModelStoreOwner(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            vm = viewModelOf(PurchaseViewModel::class, owner, extras, composerImpl)
        }
        composerImpl.endDefaults()
        val base = Modifier
        val layoutModifier = base.navigationBarsPadding().padding(16.dp)
        // Box children sit at the top-start corner, and false means min constraints are not forced
        // onto them.
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val keyHash = composerImpl.compositeKeyHashCode.hashCode()
        val locals = composerImpl.currentCompositionLocalMap
        val materializedModifier = composerImpl.materialize(layoutModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        // The node setters are kept in locals because the box and the nested column apply them in
        // the same order.
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        setNodeValue(setMeasurePolicy, boxPolicy, composerImpl)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        setNodeValue(setLocals, locals, composerImpl)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        setCompositeKeyHash(composerImpl, keyHash, setKeyHash)
        val onAttach = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        applyNodeUpdate(composerImpl, onAttach)
        val setModifier = ComposeUiNode.SetModifier
        setNodeValue(setModifier, materializedModifier, composerImpl)
        val columnModifier = base.fillMaxWidth(1f)
        val horizontalAlignment = Alignment.CenterHorizontally
        val columnPolicy = measurePolicyOf(composerImpl) { columnMeasurePolicy(Arrangement.Top, horizontalAlignment) }
        val columnKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val columnLocals = composerImpl.currentCompositionLocalMap
        val materializedColumnModifier = composerImpl.materialize(columnModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        setNodeValue(setMeasurePolicy, columnPolicy, composerImpl)
        setNodeValue(setLocals, columnLocals, composerImpl)
        setCompositeKeyHash(composerImpl, columnKeyHash, setKeyHash); applyNodeUpdate(composerImpl, onAttach)
        setNodeValue(setModifier, materializedColumnModifier, composerImpl)
        val columnScope = ColumnScopeInstance
        val purchaseStatus = collectState(vm!!.selectionState, composerImpl)
        // The extra content is shown for any selection except a lifetime package.
        val showContent: Boolean
        // Example: a Success holding a lifetime package hides the section. A payload that is not a
        // Package gives a null packageType, which is not LIFETIME, so the section shows.
        if (purchaseStatus.value as LoadResult? != null) {
            val value = purchaseStatus.value as LoadResult?
            val selectedPackage = if (value != null) value.payload() as? Package else null
            val packageType = selectedPackage?.packageType
            showContent = packageType != PackageType.LIFETIME
        } else {
            showContent = false
        }
        // animatedVisibility runs in the column scope so the section animates in and out inside
        // the column.
        animatedVisibility(columnScope, showContent, animatedContent, composerImpl)
        // The content lambda keyed -1727490965 captures from and the resolved view model.
        ContentContainer.render(false, 0, 0.0f, 0.0f, 0.0f, composableLambda(composerImpl, -1727490965, true, SimpleLambda(from, vm)), composerImpl, 196614)
        // The first endNode closes the column and the second closes the box, matching the order
        // the nodes were opened.
        composerImpl.endNode()
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
        vm = viewModel
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SimpleLambda(from, vm, changed) as (Composer, Int) -> Unit)
    }
}

/**
 * Holds the remembered progress flag, coroutine scope and shown flag, and draws a progress overlay
 * while progress is true. It passes everything to PaywallDialogContent through themedContent. Bit
 * 4 in defaults means dismissOnBack was not supplied and defaults to false.
 */
fun paywallDialog(modifier: Modifier?, from: String, dismissOnBack: Boolean, composer: Composer?, changed: Int, defaults: Int) {
    var effectiveDismissOnBack = dismissOnBack
    val composerImpl = composer!!
    composerImpl.startRestartGroup(1534929512)
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(from)) 32 else 16)
    }
    // With the default in use, dismissOnBack's slot is set to 0x180, which includes the 0x80
    // unchanged bit, so it never triggers a rerun.
    val dismissDefault = defaults and 4
    val flags: Int
    if (dismissDefault != 0) {
        flags = dirty or 0x180
    } else {
        flags = dirty or (if (composerImpl.changed(effectiveDismissOnBack)) 256 else 128)
    }
    val baseModifier: Modifier?
    if (composerImpl.shouldExecute((flags and 0x93) != 146, flags and 1)) {
        baseModifier = Modifier
        if (dismissDefault != 0) {
            effectiveDismissOnBack = false
        }
        // Remembered values come back in call order (progress, scope, then shown), so adding or
        // reordering these reads would hand each one another's slot.
        var rememberedProgress = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (rememberedProgress === empty) {
            rememberedProgress = mutableStateOf(false)
            composerImpl.updateRememberedValue(rememberedProgress)
        }
        val showProgress = rememberedProgress as MutableState<Boolean>
        // Separate replace-group keys keep the overlay's slots apart from the no-overlay branch,
        // so toggling progress does not disturb the slots that follow.
        if (showProgress.value) {
            composerImpl.startReplaceGroup(-1431515078)
            (@Composable { progressOverlay() } as (Composer, Int) -> Unit)(composerImpl, 0)
        } else {
            composerImpl.startReplaceGroup(-1434281766)
        }
        composerImpl.endReplaceGroup()
        val contextLocal = composerImpl.consume(LocalContext) as Context
        val navigator = composerImpl.consume(LocalNavController)
        var rememberedScope = composerImpl.rememberedValue()
        if (rememberedScope === empty) {
            rememberedScope = createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl)
            composerImpl.updateRememberedValue(rememberedScope)
        }
        val coroutineScope = rememberedScope as CoroutineScope
        var rememberedShown = composerImpl.rememberedValue()
        if (rememberedShown === empty) {
            rememberedShown = mutableStateOf(false)
            composerImpl.updateRememberedValue(rememberedShown)
        }
        val paywallShown = rememberedShown as MutableState<Boolean>
        // The content lambda captures both MutableStates, so the dialog content can show progress
        // or mark the paywall as shown.
        themedContent(composableLambda(composerImpl, 471015792, true, PaywallDialogContent(contextLocal, from, effectiveDismissOnBack, navigator, paywallShown, showProgress, coroutineScope)), composerImpl, 6)
    } else {
        composerImpl.skipToGroupEnd()
        baseModifier = modifier
    }

    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart receives the resolved dismissOnBack together with the original defaults
        // mask, so the default is applied again on each restart.
        scope.updateScope(ContentLambda(baseModifier, from, effectiveDismissOnBack, changed, defaults) as (Composer, Int) -> Unit)
    }
}
// dismissPaywall is in PaywallDismiss.kt (built), under this file's Java class name
