package app.paywall

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.animation.Visibility
import app.billing.FreeTrialUtils
import app.billing.PurchaseViewModel
import app.paywall.ComposeLambda2
import app.compose2.LambdaDispatcher
import app.compose.ComposeUtils
import app.compose.Composer
import app.compose.Composer2
import app.compose.EmptyMarker
import app.compose.MutableState
import app.compose.lambda.ComposableLambda
import app.compose.lambda.ComposableLambdas
import app.content.SectionContent
import app.coroutine.CoroutineScope
import app.ui5.SlotStyles
import app.ui5.UiHelpersKt
import app.dimens.DimensionUtils
import app.extras.EmptyExtras
import app.foundation.ComposeLambdaBlock
import app.foundation.FoundationDrawing
import app.foundation.NodeUpdates
import app.functions.ComposableFunction0
import app.functions.ComposableFunction1
import app.graphics.ColorMath
import app.graphics.Colors
import app.ui.PaywallComposable
import app.layout.Arrangements
import app.layout.BoxLayout
import app.layout.ColumnLayout
import app.layout.ColumnScopeImpl
import app.layout.LayoutModifiers
import app.layout.RowLayout
import app.layout.SizeModifiers
import app.logging.LogConfig
import app.material.CardPalette
import app.material.ColorPalette
import app.material.IconComposables
import app.material.MaterialComponents
import app.material.TextComposables
import app.material.ThemeLocals
import app.material.TypeScale
import app.material.TypeScaleLocals
import app.modifiers.ModifierTransform
import app.navigation.PendingResult
import app.node.NodeOps
import app.option.Failure
import app.option.LoadResult
import app.option.SomeOption
import app.option.StringSplitter
import app.option.Success
import app.platform.PlatformLocals
import app.rows.ComposeLambda
import app.shapes.CornerShapes
import app.sheet.ContentContainer
import app.text.GroupValues
import app.text.StringOps
import app.textstyle.TextStyleSpec
import app.time.DurationPatterns
import app.ui.AdSettings
import app.ui.Alignments
import app.ui.BaseAdSettings
import app.ui.ModifierMaterializer
import app.ui.helpers.UiSupportKt
import app.unit.LayoutDirection
import app.viewmodel.ViewModelStoreOwnerLocal
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.measurement.d2_2
import com.google.android.gms.internal.measurement.z1
import com.google.android.gms.internal.play_billing.m0_2
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.SubscriptionOption
import kotlin.jvm.internal.Ref

/**
 * This is a top-level value, so every composition reuses the same lambda instance. paywallScreen
 * passes it to Visibility.animated as the content that appears and disappears.
 */
val animatedContent: ComposableLambda = ComposableLambda(SectionContent(6), false, 1468330662)

val secondaryContent: ComposableLambda = ComposableLambda(SectionContent(7), false, 325129639)

/**
 * This lays out a centred, padded column: title, footer, then one card per package. It also seeds
 * the view model's selection when nothing has been selected yet.
 */
fun packageList(modifier: AdSettings?, packages: List<Package>?, viewModel: PurchaseViewModel?, from: String, composer: Composer?, changed: Int) {
    val composerImpl = composer as Composer2
    composerImpl.startRestartGroup(-634280786)
    // The view model slot always gets 0x80, so only packages and from can mark this call as
    // changed. If both are unchanged and bit 0 is clear, dirty and 0x493 = 2|16|128|1024 = 1170,
    // and the second shouldExecute argument is false.
    val dirty = changed or 6 or (if (composerImpl.changedInstance(packages)) 32 else 16) or 0x80 or (if (composerImpl.changed(from)) 2048 else 1024)
    val resultViewModel: PurchaseViewModel?
    val resultModifier: AdSettings?
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        composerImpl.startDefaults()
        val base = BaseAdSettings.instance
        val flags: Int
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            resultViewModel = viewModel
            // The view model slot bits (0x380) are cleared so a defaulted view model never counts
            // as a changed argument for the child calls.
            flags = dirty and 0x380.inv()
            resultModifier = modifier
        } else {
            val owner = ViewModelStoreOwnerLocal.current(composerImpl)
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyExtras.instance
            resultViewModel = UiSupportKt.viewModel(PurchaseViewModel::class, owner, null, null, extras, composerImpl) as PurchaseViewModel
            // The same mask is applied here, so both default branches hand identical flag bits to
            // the cards below.
            flags = dirty and 0x380.inv()
            resultModifier = base
        }
        composerImpl.endDefaults()
        // The !! throws if the caller passed a null modifier and defaults were still marked valid.
        val filledModifier = resultModifier!!.then(SizeModifiers.fillWholeSize)
        val padding = 16f
        val paddingModifier = LayoutModifiers.padding(filledModifier, padding)
        val measurePolicy = ColumnLayout.measurePolicy(Arrangements.center, Alignments.start, composerImpl, 6)
        val keyHash = composerImpl.compositeKeyHash.hashCode()
        val locals = composerImpl.currentLocals()
        val materializedModifier = ModifierMaterializer.materialize(paddingModifier, composerImpl)
        val nodeFactory = NodeOps.constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.updateNode(NodeOps.setMeasurePolicy, measurePolicy, composerImpl)
        ComposeUtils.updateNode(NodeOps.setLocals, locals, composerImpl)
        ComposeUtils.updateKeyHash(composerImpl, keyHash, NodeOps.setKeyHash)
        ComposeUtils.runNodeInit(composerImpl, NodeOps.onAttach)
        ComposeUtils.updateNode(NodeOps.setModifier, materializedModifier, composerImpl)
        val columnScope = ColumnScopeImpl.instance
        LayoutModifiers.spacer(columnScope.weight(base, 1f, true), composerImpl)
        val titleModifier = LayoutModifiers.paddingEach(base, 0.0f, 0.0f, 0.0f, padding, 7)
        val title = UiSupportKt.stringResource(composerImpl, 2131820958)
        val titleStyle = (composerImpl.consume(TypeScaleLocals.typeScale) as TypeScale).headlineLarge
        TextComposables.text(title, titleModifier, (composerImpl.consume(ThemeLocals.colorPalette) as ColorPalette).primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0, 131064)
        LayoutModifiers.spacer(columnScope.weight(base, 1f, true), composerImpl)
        footer(composerImpl, 0)
        LayoutModifiers.spacer(columnScope.weight(base, 1f, true), composerImpl)
        // This is collected before the package loop but only read after it. The preselection
        // further down therefore sees the value from this frame.
        val purchaseStatus = ComposeUtils.collectAsState(resultViewModel!!.selectionState, composerImpl)
        val lifetimeLabel = UiSupportKt.stringResource(composerImpl, 2131820842)
        // The remembered state survives recomposition, so a trial option recorded on an earlier
        // pass stays set until overwritten.
        var rememberedOption = composerImpl.rememberedValue()
        if (rememberedOption === EmptyMarker.empty) {
            rememberedOption = ComposeUtils.mutableStateOf(null)
            composerImpl.updateRememberedValue(rememberedOption)
        }
        val selectedOption = rememberedOption as MutableState<SubscriptionOption?>
        if (packages == null) {
            composerImpl.startReplaceGroup(-601672756)
            composerImpl.endGroup(false)
        } else {
            composerImpl.startReplaceGroup(-601672755)
            // Each package is wrapped in a replace group with a distinct key per branch. A package
            // switching between a trial card and a plain card then replaces its slots instead of
            // reusing the wrong ones.
            for (pkg in packages) {
                LayoutModifiers.spacer(LayoutModifiers.padding(base, 6f), composerImpl)
                // Only the lifetime package gets the label, and only while no trial option was shown.
                val lifetimeSubText = if (pkg.packageType == PackageType.LIFETIME && selectedOption.value == null) lifetimeLabel else null
                val freeTrialOption = FreeTrialUtils.getFreeTrial(pkg)
                if (freeTrialOption != null) {
                    composerImpl.startReplaceGroup(-1283694200)
                    // from is the fourth parameter in both functions, so its bits (0x1c00) pass
                    // through unshifted.
                    subscriptionOptionCard(null, freeTrialOption, null, from, composerImpl, flags and 0x1c00)
                    // This write happens during the loop, so any later lifetime package in the
                    // same pass gets no label. After the loop it also makes the trial option win
                    // the preselection.
                    selectedOption.value = freeTrialOption
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.startReplaceGroup(-1283511889)
                    // from is the fifth parameter of packageCard. Shifting left by 3 moves its
                    // bits from 0x1c00 to 0xe000, e.g. 0x400 becomes 0x2000.
                    packageCard(null, pkg, lifetimeSubText, null, from, composerImpl, (flags shl 3) and 0xe000)
                    composerImpl.endGroup(false)
                }
            }
            composerImpl.endGroup(false)
        }
        // Preselect the trial option, or else the first package, when nothing is selected yet.
        if (purchaseStatus.value as LoadResult? == null) {
            val currentOption = selectedOption.value
            val selection = resultViewModel.selection
            if (currentOption != null) {
                val option = selectedOption.value
                if (option != null) {
                    // compareAndSet(null, ...) writes only if the selection is still empty, so a
                    // choice already in the view model is never overwritten here. A trial option
                    // is stored as Failure, a package as Success.
                    selection.compareAndSet(null, Failure(option))
                }
            } else if (packages != null) {
                // An empty list leaves the selection null.
                val firstPackage = packages.firstOrNull()
                if (firstPackage != null) {
                    selection.compareAndSet(null, Success(firstPackage))
                }
            }
        }
        composerImpl.endGroup(true)
    } else {
        composerImpl.skipToGroupEnd()
        resultModifier = modifier
        resultViewModel = viewModel
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart block receives the resolved modifier and view model, so a restarted call
        // reuses them instead of resolving defaults again.
        scope.updateBlock = PaywallContent(resultModifier, packages, resultViewModel, from, changed, 0)
    }
}

/**
 * This draws text on a canvas sized to the measured bold text plus padding: 16dp on each side and
 * 4dp above and below.
 */
fun boldTextBlock(modifier: AdSettings?, text: String, bold: Long, composer: Composer?, changed: Int) {
    val composerImpl = composer as Composer2
    composerImpl.startRestartGroup(800841187)
    val dirty = changed or 6 or (if (composerImpl.changed(text)) 32 else 16) or (if (composerImpl.changedLong(bold)) 256 else 128)
    val baseModifier: AdSettings?
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val base = BaseAdSettings.instance
        val context = composerImpl.consume(LocalContext) as Context
        val textSizePx = DimensionUtils.dpToPx(10, context)
        val isRtl = composerImpl.consume(PlatformLocals.layoutDirection) == LayoutDirection.Rtl
        val textPaint = Paint()
        textPaint.textSize = textSizePx.toFloat()
        textPaint.typeface = Typeface.DEFAULT_BOLD
        val textBounds = Rect()
        // Bounds are measured with the same size and typeface that the drawer uses, so the canvas
        // fits the drawn text.
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        val horizontalPadding = DimensionUtils.dpToPx(16, context).toFloat()
        val verticalPadding = DimensionUtils.dpToPx(4, context).toFloat()
        val textWidth = textBounds.width().toFloat()
        val two = 2f
        // For example, with 16dp converting to 48px and a text 100px wide, the width is 48*2 + 100
        // = 196px.
        val canvasWidth = horizontalPadding * two + textWidth
        // With 4dp converting to 12px and text bounds 30px high, the height is 2*12 + 30 = 54px.
        val canvasHeight = two * verticalPadding + textBounds.height()
        val canvasModifier = SizeModifiers.size(base, DimensionUtils.pxToDp(canvasWidth, context), DimensionUtils.pxToDp(canvasHeight, context))
        // The drawer is rebuilt when text (dirty and 0x70 == 32) or bold (dirty and 0x380 == 256)
        // changed, or when any captured measurement, direction or object differs.
        val invalid = ((dirty and 0x380) == 256) or (composerImpl.changedFloat(canvasWidth) or composerImpl.changedFloat(canvasHeight) or composerImpl.changedBoolean(isRtl) or composerImpl.changedInstance(context) or composerImpl.changedInstance(textPaint)) or composerImpl.changedFloat(horizontalPadding) or
            composerImpl.changedFloat(verticalPadding) or ((dirty and 0x70) == 32) or composerImpl.changedInstance(textBounds)
        var drawer = composerImpl.rememberedValue()
        if (invalid || drawer === EmptyMarker.empty) {
            val drawerLambda = RoundedLabelDrawer(canvasWidth, canvasHeight, isRtl, context, textPaint, horizontalPadding, verticalPadding, bold, text, textBounds)
            composerImpl.updateRememberedValue(drawerLambda)
            drawer = drawerLambda
        }
        // The drawer captures isRtl, so the label is redrawn when the layout direction flips.
        FoundationDrawing.canvas(canvasModifier, drawer as ComposableFunction1, composerImpl, 0)
        baseModifier = base
    } else {
        composerImpl.skipToGroupEnd()
        baseModifier = modifier
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = PaywallComposable(baseModifier, text, bold, changed, 1)
    }
}

fun infoText(modifier: BaseAdSettings?, text: String, composer: Composer?, changed: Int) {
    val composerImpl = composer as Composer2
    composerImpl.startRestartGroup(-1013515662)
    // Only text is tracked. It is unchanged when dirty and 0x13 equals 18, i.e. 2|16.
    val dirty = changed or 6 or (if (composerImpl.changed(text)) 32 else 16)
    val resultModifier: BaseAdSettings?
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val base = BaseAdSettings.instance
        resultModifier = base
        // This gives 6dp vertical padding and no horizontal padding per row.
        val rowModifier = LayoutModifiers.paddingSymmetric(base, 0.0f, 6f, 1)
        val verticalAlignment = Alignments.centerVertically
        val measurePolicy = RowLayout.measurePolicy(Arrangements.start, verticalAlignment, composerImpl, 48)
        val keyHash = composerImpl.compositeKeyHash.hashCode()
        val locals = composerImpl.currentLocals()
        val materializedModifier = ModifierMaterializer.materialize(rowModifier, composerImpl)
        val nodeFactory = NodeOps.constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.updateNode(NodeOps.setMeasurePolicy, measurePolicy, composerImpl)
        ComposeUtils.updateNode(NodeOps.setLocals, locals, composerImpl)
        ComposeUtils.updateKeyHash(composerImpl, keyHash, NodeOps.setKeyHash)
        ComposeUtils.runNodeInit(composerImpl, NodeOps.onAttach)
        ComposeUtils.updateNode(NodeOps.setModifier, materializedModifier, composerImpl)
        val icon = z1.s()
        val tint = (composerImpl.consume(ThemeLocals.colorPalette) as ColorPalette).primary
        IconComposables.icon(icon, null, SizeModifiers.squareSize(LayoutModifiers.paddingEach(base, 0.0f, 0.0f, 8f, 0.0f, 11), 20f), tint, composerImpl, 432, 0)
        // The body style is copied with only the line height replaced (J1_2.Y(18)). The text's own
        // changed bits are shifted from 0x70 down to 0xe to match its first-parameter slot.
        TextComposables.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
            TextStyleSpec.copy((composerImpl.consume(TypeScaleLocals.typeScale) as TypeScale).bodyLarge, 0L, J1_2.Y(18), null, null, 0L, null, 0L, null, null, 16777213), composerImpl,
            (dirty shr 3) and 0xe, 0, 131070)
        composerImpl.endGroup(true)
    } else {
        composerImpl.skipToGroupEnd()
        resultModifier = modifier
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ComposeLambda(resultModifier, text, changed, 3)
    }
}

fun footer(composer: Composer?, changed: Int) {
    val composerImpl = composer as Composer2
    composerImpl.startRestartGroup(2057089971)
    // With no parameters, only a nonzero changed value forces the body to run.
    if (composerImpl.shouldExecute(changed and 1, changed != 0)) {
        infoText(null, UiSupportKt.stringResource(composerImpl, 2131820579), composerImpl, 0)
        infoText(null, UiSupportKt.stringResource(composerImpl, 2131820984), composerImpl, 0)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ComposeLambdaBlock(changed, 9)
    }
}

fun actionButton(modifier: BaseAdSettings?, text: String?, viewModel: PurchaseViewModel?, composer: Composer?, changed: Int) {
    var baseModifier = modifier
    val composerImpl = composer as Composer2
    composerImpl.startRestartGroup(-344484636)
    // The view model is tracked by instance here, unlike the card functions where its slot is
    // fixed as unchanged.
    val dirty = changed or 6 or (if (composerImpl.changed(text)) 32 else 16) or (if (composerImpl.changedInstance(viewModel)) 256 else 128)
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        composerImpl.startDefaults()
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
        } else {
            baseModifier = BaseAdSettings.instance
        }
        composerImpl.endDefaults()
        // The !! throws NullPointerException when this call returns null for the current context.
        val activity = m0_2.r(composerImpl.consume(LocalContext) as Context)!!
        // The coroutine scope is remembered once, so clicks launched in it outlive individual
        // recompositions.
        var rememberedScope = composerImpl.rememberedValue()
        val empty = EmptyMarker.empty
        if (rememberedScope === empty) {
            rememberedScope = ComposeUtils.createCoroutineScope(composerImpl)
            composerImpl.updateRememberedValue(rememberedScope)
        }
        val coroutineScope = rememberedScope as CoroutineScope
        val buttonModifier = SizeModifiers.minHeight(SizeModifiers.fillWidth(baseModifier, 1f), 55f, 0.0f, 2)
        // The click action is rebuilt when the scope, view model, activity or text changes (dirty
        // and 0x70 == 32 means text changed).
        val invalid = composerImpl.changedInstance(coroutineScope) or composerImpl.changedInstance(viewModel) or composerImpl.changedInstance(activity) or ((dirty and 0x70) == 32)
        var onClickAction = composerImpl.rememberedValue()
        if (invalid || onClickAction === empty) {
            val clickAction = PurchaseClickAction(coroutineScope, viewModel, activity, text, 0)
            composerImpl.updateRememberedValue(clickAction)
            onClickAction = clickAction
        }
        MaterialComponents.button(onClickAction as ComposableFunction0, buttonModifier, false, null, null, null, null, null,
            ComposableLambdas.rememberLambda(-2072747276, LambdaDispatcher(viewModel, 2), composerImpl), composerImpl, 805306368, 508)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val resultModifier = baseModifier
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ComposeLambda2(resultModifier, text, viewModel, changed, 2)
    }
}

fun packageCard(modifier: BaseAdSettings?, pkg: Package?, subText: String?, viewModel: PurchaseViewModel?, from: String, composer: Composer?, changed: Int) {
    val composerImpl = composer as Composer2
    composerImpl.startRestartGroup(1507166076)
    var dirty = changed or 6
    // A slot is compared here only when the caller left its bits zero. Bits the caller already set
    // are trusted as given.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(pkg)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(subText)) 256 else 128)
    }
    // The view model slot is always marked unchanged (0x400). A new view model instance alone
    // therefore never forces this card to recompose.
    if ((changed and 0xc00) == 0) {
        dirty = dirty or 0x400
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changed(from)) 16384 else 8192)
    }
    val resultViewModel: PurchaseViewModel?
    val resultModifier: BaseAdSettings?
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        composerImpl.startDefaults()
        val finalViewModel: PurchaseViewModel?
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            resultModifier = modifier
            finalViewModel = viewModel
        } else {
            resultModifier = BaseAdSettings.instance
            val owner = ViewModelStoreOwnerLocal.current(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyExtras.instance
            finalViewModel = UiSupportKt.viewModel(PurchaseViewModel::class, owner, null, null, extras, composerImpl) as PurchaseViewModel
        }
        composerImpl.endDefaults()
        // The selection is cast to LoadResult and its payload to Package. A card is selected when
        // that payload equals pkg.
        val purchaseStatus = ComposeUtils.collectAsState(finalViewModel!!.selectionState, composerImpl).value as LoadResult?
        val isSelected = (if (purchaseStatus != null) purchaseStatus.payload() as Package? else null) == pkg
        // This remembered scope is captured by the card content for work started from the card.
        var rememberedScope = composerImpl.rememberedValue()
        if (rememberedScope === EmptyMarker.empty) {
            rememberedScope = ComposeUtils.createCoroutineScope(composerImpl)
            composerImpl.updateRememberedValue(rememberedScope)
        }
        val coroutineScope = rememberedScope as CoroutineScope
        val context = composerImpl.consume(LocalContext) as Context
        val cardModifier = SizeModifiers.wrapHeight(SizeModifiers.fillWidth(resultModifier, 1f), null, 3)
        val colorLocal = ThemeLocals.colorPalette
        val cardColors = CardPalette.copy(MaterialComponents.defaultCardPalette(composerImpl.consume(colorLocal) as ColorPalette), Colors.transparent, 0L, 14)
        val corner = 16f
        val shape = CornerShapes.rounded(corner, corner, corner, corner)
        // A selected card gets a thicker outline in the primary colour.
        val border = if (isSelected) {
            composerImpl.startReplaceGroup(397194635)
            val stroke = FoundationDrawing.border(2f, (composerImpl.consume(colorLocal) as ColorPalette).primary)
            composerImpl.endGroup(false)
            stroke
        } else {
            composerImpl.startReplaceGroup(397327346)
            // An unselected card gets a 1dp outline that is an even 0.5 mix of onSurface and
            // surface.
            val stroke = FoundationDrawing.border(1f, ColorMath.blend(0.5f, (composerImpl.consume(colorLocal) as ColorPalette).onSurface, (composerImpl.consume(colorLocal) as ColorPalette).surface))
            composerImpl.endGroup(false)
            stroke
        }
        resultViewModel = finalViewModel
        // The content lambda captures isSelected and subText from this pass. It is rebuilt through
        // rememberLambda under a fixed key.
        MaterialComponents.card(cardModifier, shape, cardColors, null, border,
            ComposableLambdas.rememberLambda(-158344850, PackageCardContent(finalViewModel, pkg, context, coroutineScope, from, subText, isSelected), composerImpl), composerImpl, 196608, 8)
    } else {
        composerImpl.skipToGroupEnd()
        resultModifier = modifier
        resultViewModel = viewModel
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = PackageCard(resultModifier, pkg, subText, resultViewModel, from, changed)
    }
}

/**
 * This renders a trial subscription option. It builds a trial-length text from the first free
 * pricing phase and a price text from the first paid phase.
 */
fun subscriptionOptionCard(modifier: BaseAdSettings?, option: SubscriptionOption, viewModel: PurchaseViewModel?, from: String, composer: Composer?, changed: Int) {
    val composerImpl = composer as Composer2
    composerImpl.startRestartGroup(1564247319)
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(option)) 32 else 16)
    }
    // As in packageCard, the view model slot is fixed as unchanged (0x80), so only option and from
    // are compared.
    if ((changed and 0x180) == 0) {
        dirty = dirty or 0x80
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(from)) 2048 else 1024)
    }
    val resultViewModel: PurchaseViewModel?
    val baseModifier: BaseAdSettings?
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        composerImpl.startDefaults()
        val vm: PurchaseViewModel?
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            baseModifier = modifier
            vm = viewModel
        } else {
            baseModifier = BaseAdSettings.instance
            val owner = ViewModelStoreOwnerLocal.current(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyExtras.instance
            vm = UiSupportKt.viewModel(PurchaseViewModel::class, owner, null, null, extras, composerImpl) as PurchaseViewModel
        }
        composerImpl.endDefaults()
        // Only a Failure selection holds a SubscriptionOption. A Success or empty selection leaves
        // isSelected false.
        val purchaseState = ComposeUtils.collectAsState(vm!!.selectionState, composerImpl)
        // These are refs because the card content lambda captures them and reads their final
        // values after the texts below are built.
        val isSelected = Ref.BooleanRef()
        val purchaseStatus = purchaseState.value as LoadResult?
        if (purchaseStatus != null && purchaseStatus is Failure) {
            isSelected.element = (purchaseStatus.option as SubscriptionOption) == option
        }
        var rememberedScope = composerImpl.rememberedValue()
        if (rememberedScope === EmptyMarker.empty) {
            rememberedScope = ComposeUtils.createCoroutineScope(composerImpl)
            composerImpl.updateRememberedValue(rememberedScope)
        }
        val coroutineScope = rememberedScope as CoroutineScope
        val context = composerImpl.consume(LocalContext) as Context
        val logger = LogConfig.logger
        if (LogConfig.trees.size != 0) {
            logger.debug("trialItem: $option")
        }
        // Both texts start empty. A missing phase therefore shows an empty string rather than
        // stale text.
        val trialText = Ref.ObjectRef<String>()
        trialText.element = ""
        val introPriceText = Ref.ObjectRef<String>()
        introPriceText.element = ""
        composerImpl.startReplaceGroup(3143263)
        // The first phase priced at 0 micros counts as the trial. Later free phases are ignored.
        val freePhase = option.pricingPhases.firstOrNull { it.price.amountMicros == 0L }
        var phaseOption: d2_2 = StringSplitter.none
        val trialPhaseOption: d2_2 = if (freePhase != null) SomeOption(freePhase) else phaseOption
        if (trialPhaseOption.b0()) {
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SubscriptionOptionLambda(baseModifier, option, vm, from, changed, 0)
                return
            }
            return
        }
        if (trialPhaseOption is SomeOption) {
            // Builds the trial length text from the ISO-8601 billing period of the free phase.
            val trialPhase = trialPhaseOption.value as PricingPhase
            val pattern = DurationPatterns.iso8601
            val iso8601 = trialPhase.billingPeriod.iso8601
            // The whole billing period must match. Otherwise this throws IllegalArgumentException
            // carrying the raw period string.
            val match = pattern.matchWhole(iso8601)
            if (match == null) {
                throw IllegalArgumentException("\u65e0\u6548\u7684 ISO8601 \u6301\u7eed\u671f\u683c\u5f0f: " + iso8601)
            }
            // Groups 1 to 7 are years, months, weeks, days, hours, minutes and seconds. A
            // component absent from the period comes back as an empty string.
            val yearsText = (match.groups() as GroupValues).get(1) as String
            val monthsText = (match.groups() as GroupValues).get(2) as String
            val weeksText = (match.groups() as GroupValues).get(3) as String
            val daysText = (match.groups() as GroupValues).get(4) as String
            val hoursText = (match.groups() as GroupValues).get(5) as String
            val minutesText = (match.groups() as GroupValues).get(6) as String
            val secondsText = (match.groups() as GroupValues).get(7) as String
            // Empty groups become 0, so "P7D" yields only days = 7 and every other part is
            // skipped.
            val years = if (yearsText.isNotEmpty()) yearsText.toInt() else 0
            val months = if (monthsText.isNotEmpty()) monthsText.toInt() else 0
            val weeks = if (weeksText.isNotEmpty()) weeksText.toInt() else 0
            val days = if (daysText.isNotEmpty()) daysText.toInt() else 0
            val hours = if (hoursText.isNotEmpty()) hoursText.toInt() else 0
            val minutes = if (minutesText.isNotEmpty()) minutesText.toInt() else 0
            // Seconds are parsed as a Double, allowing fractional values.
            val seconds = if (secondsText.isNotEmpty()) secondsText.toDouble() else 0.0
            // Each non-zero part is appended with a trailing space. For example "P1Y2M" gives the
            // year text, a space, the month text and a trailing space, and the trailing space is
            // trimmed below.
            val builder = StringBuilder()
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
            if (seconds != 0.0) {
                // The plural form is chosen from the truncated integer, while the format argument
                // keeps the fractional Double.
                builder.append(context.resources.getQuantityString(2131689477, seconds.toInt(), seconds))
                builder.append(" ")
            }
            val formatArgs = arrayOfNulls<Any>(1)
            val durationText = builder.toString()
            // If every part is zero, this is an empty duration string.
            formatArgs[0] = StringOps.trimText(durationText).toString()
            trialText.element = UiSupportKt.formatStringResource(2131820980, formatArgs, composerImpl)
        }
        composerImpl.endGroup(false)
        composerImpl.startReplaceGroup(3153619)
        // This is the first phase with a non-zero price, regardless of where the free phase sits
        // in the list.
        val paidPhase = option.pricingPhases.firstOrNull { it.price.amountMicros != 0L }
        if (paidPhase != null) {
            phaseOption = SomeOption(paidPhase)
        }
        if (phaseOption.b0()) {
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SubscriptionOptionLambda(baseModifier, option, vm, from, changed, 1)
                return
            }
            return
        }
        if (phaseOption is SomeOption) {
            // The paid phase's formatted price goes in the first argument and another string
            // resource in the second.
            introPriceText.element = UiSupportKt.formatStringResource(2131820975,
                arrayOf<Any?>((phaseOption.value as PricingPhase).price.formatted, UiSupportKt.stringResource(composerImpl, 2131820988)),
                composerImpl)
        }
        composerImpl.endGroup(false)
        val cardModifier = SizeModifiers.wrapHeight(SizeModifiers.fillWidth(baseModifier, 1f), null, 3)
        val colorLocal = ThemeLocals.colorPalette
        val cardColors = CardPalette.copy(MaterialComponents.defaultCardPalette(composerImpl.consume(colorLocal) as ColorPalette), Colors.transparent, (composerImpl.consume(colorLocal) as ColorPalette).onBackground, 12)
        val corner = 16f
        val shape = CornerShapes.rounded(corner, corner, corner, corner)
        // A selected card gets a 2dp primary outline. Otherwise it gets 1dp in an even mix of
        // onSurface and surface.
        val border = if (isSelected.element) {
            composerImpl.startReplaceGroup(98385136)
            val stroke = FoundationDrawing.border(2f, (composerImpl.consume(colorLocal) as ColorPalette).primary)
            composerImpl.endGroup(false)
            stroke
        } else {
            composerImpl.startReplaceGroup(98517847)
            val stroke = FoundationDrawing.border(1f, ColorMath.blend(0.5f, (composerImpl.consume(colorLocal) as ColorPalette).onSurface, (composerImpl.consume(colorLocal) as ColorPalette).surface))
            composerImpl.endGroup(false)
            stroke
        }
        resultViewModel = vm
        // The card content reads the refs filled in above, so both texts must be assigned before
        // this call.
        MaterialComponents.card(cardModifier, shape, cardColors, null, border,
            ComposableLambdas.rememberLambda(1875297545, SubscriptionCard(vm, option, context, coroutineScope, from, isSelected, trialText, introPriceText), composerImpl), composerImpl, 196608, 8)
    } else {
        composerImpl.skipToGroupEnd()
        baseModifier = modifier
        resultViewModel = viewModel
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SubscriptionOptionLambda(baseModifier, option, resultViewModel, from, changed, 2)
    }
}

fun themedContent(content: ComposableLambda, composer: Composer?, changed: Int) {
    val composerImpl = composer as Composer2
    composerImpl.startRestartGroup(1327661779)
    if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
        content.invoke(composerImpl, 6)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ThemedContent(content, changed, 0)
    }
}

fun paywallScreen(from: String, viewModel: PurchaseViewModel?, composer: Composer?, changed: Int) {
    val composerImpl = composer as Composer2
    composerImpl.startRestartGroup(-2015249710)
    // The view model slot is fixed as unchanged (0x10), so only from is compared. An unchanged
    // from gives dirty and 0x13 = 2|16 = 18.
    val dirty = (if (composerImpl.changed(from)) 4 else 2) or changed or 0x10
    val vm: PurchaseViewModel?
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composerImpl.startDefaults()
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            vm = viewModel
        } else {
            val owner = ViewModelStoreOwnerLocal.current(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyExtras.instance
            vm = UiSupportKt.viewModel(PurchaseViewModel::class, owner, null, null, extras, composerImpl) as PurchaseViewModel
        }
        composerImpl.endDefaults()
        val base = BaseAdSettings.instance
        // The box is padded 16dp after the transform.
        val layoutModifier = LayoutModifiers.padding(LayoutModifiers.transform(base, ModifierTransform(10)), 16f)
        val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
        val keyHash = composerImpl.compositeKeyHash.hashCode()
        val locals = composerImpl.currentLocals()
        val materializedModifier = ModifierMaterializer.materialize(layoutModifier, composerImpl)
        val nodeFactory = NodeOps.constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        ComposeUtils.updateNode(setMeasurePolicy, boxPolicy, composerImpl)
        val setLocals = NodeOps.setLocals
        ComposeUtils.updateNode(setLocals, locals, composerImpl)
        val setKeyHash = NodeOps.setKeyHash
        ComposeUtils.updateKeyHash(composerImpl, keyHash, setKeyHash)
        val onAttach = NodeOps.onAttach
        ComposeUtils.runNodeInit(composerImpl, onAttach)
        val setModifier = NodeOps.setModifier
        ComposeUtils.updateNode(setModifier, materializedModifier, composerImpl)
        val columnModifier = SizeModifiers.fillWidth(base, 1f)
        val horizontalAlignment = Alignments.centerHorizontally
        val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, horizontalAlignment, composerImpl, 48)
        val columnKeyHash = composerImpl.compositeKeyHash.hashCode()
        val columnLocals = composerImpl.currentLocals()
        val materializedColumnModifier = ModifierMaterializer.materialize(columnModifier, composerImpl)
        // This second node is a full-width column nested inside the box and reuses the same node
        // factory.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.updateNode(setMeasurePolicy, columnPolicy, composerImpl)
        ComposeUtils.updateNode(setLocals, columnLocals, composerImpl)
        NodeUpdates.setKeyHashAndInit(columnKeyHash, composerImpl, setKeyHash, composerImpl, onAttach)
        ComposeUtils.updateNode(setModifier, materializedColumnModifier, composerImpl)
        val columnScope = ColumnScopeImpl.instance
        // When no selection exists yet, showContent stays false and the animated content is
        // hidden.
        val purchaseStatus = ComposeUtils.collectAsState(vm!!.selectionState, composerImpl)
        // The extra content is shown for any selection except a lifetime package.
        val showContent: Boolean
        if (purchaseStatus.value as LoadResult? != null) {
            val value = purchaseStatus.value as LoadResult?
            val selectedPackage = if (value != null) value.payload() as Package? else null
            val packageType = selectedPackage?.packageType
            showContent = packageType != PackageType.LIFETIME
        } else {
            showContent = false
        }
        // animatedContent is passed as the visibility content, so it appears when any non-lifetime
        // package is selected.
        Visibility.animated(columnScope, showContent, null, null, null, null, animatedContent, composerImpl, 1572870, 30)
        ContentContainer.render(false, 0, 0.0f, 0.0f, 0.0f, ComposableLambdas.rememberLambda(-1727490965, PaywallScreen(from, vm), composerImpl), composerImpl, 196614)
        // The first call closes the column node and the second closes the box node, in reverse
        // order of opening.
        composerImpl.endGroup(true)
        composerImpl.endGroup(true)
    } else {
        composerImpl.skipToGroupEnd()
        vm = viewModel
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = PaywallScreen(from, vm, changed)
    }
}

/**
 * Bit 4 of defaults means dismissOnBack was not passed, and it then resolves to false.
 */
fun paywallDialog(modifier: BaseAdSettings?, from: String, dismissOnBack: Boolean, composer: Composer?, changed: Int, defaults: Int) {
    var effectiveDismissOnBack = dismissOnBack
    val composerImpl = composer as Composer2
    composerImpl.startRestartGroup(1534929512)
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(from)) 32 else 16)
    }
    val dismissDefault = defaults and 4
    val flags: Int
    // A defaulted dismissOnBack is reported as unchanged in both of its slot bits (0x180).
    if (dismissDefault != 0) {
        flags = dirty or 0x180
    } else {
        flags = dirty or (if (composerImpl.changedBoolean(effectiveDismissOnBack)) 256 else 128)
    }
    val baseModifier: BaseAdSettings?
    if (composerImpl.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
        baseModifier = BaseAdSettings.instance
        if (dismissDefault != 0) {
            effectiveDismissOnBack = false
        }
        // This remembered flag drives the progress overlay. The dialog content receives it and can
        // switch the overlay on.
        var rememberedProgress = composerImpl.rememberedValue()
        val empty = EmptyMarker.empty
        if (rememberedProgress === empty) {
            rememberedProgress = ComposeUtils.mutableStateOf(false)
            composerImpl.updateRememberedValue(rememberedProgress)
        }
        val showProgress = rememberedProgress as MutableState<Boolean>
        // Both branches open a replace group with different keys, so showing or hiding the overlay
        // swaps slots cleanly.
        if (showProgress.value) {
            composerImpl.startReplaceGroup(-1431515078)
            UiHelpersKt.progressOverlay(composerImpl, 0)
        } else {
            composerImpl.startReplaceGroup(-1434281766)
        }
        composerImpl.endGroup(false)
        val contextLocal = composerImpl.consume(LocalContext) as Context
        val navigator = composerImpl.consume(SlotStyles.navigation) as PendingResult?
        var rememberedScope = composerImpl.rememberedValue()
        if (rememberedScope === empty) {
            rememberedScope = ComposeUtils.createCoroutineScope(composerImpl)
            composerImpl.updateRememberedValue(rememberedScope)
        }
        val coroutineScope = rememberedScope as CoroutineScope
        // This remembered flag is passed to dismissPaywall, so a dismissal runs only once for the
        // life of this composition.
        var rememberedShown = composerImpl.rememberedValue()
        if (rememberedShown === empty) {
            rememberedShown = ComposeUtils.mutableStateOf(false)
            composerImpl.updateRememberedValue(rememberedShown)
        }
        val paywallShown = rememberedShown as MutableState<Boolean>
        // The content lambda captures the resolved dismissOnBack, so a defaulted value is seen as
        // false.
        themedContent(ComposableLambdas.rememberLambda(471015792, PaywallDialogContent(contextLocal, from, effectiveDismissOnBack, navigator, paywallShown, showProgress, coroutineScope), composerImpl), composerImpl, 6)
    } else {
        composerImpl.skipToGroupEnd()
        baseModifier = modifier
    }

    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = PaywallDialog(baseModifier, from, effectiveDismissOnBack, changed, defaults)
    }
}
// dismissPaywall is in PaywallDismiss.kt (built), under this file's Java class name
