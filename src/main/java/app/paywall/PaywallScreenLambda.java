/*
 * Builds the body of two composables from one lambda type; the constructor fixes which branch
 * invoke takes, and the Object fields are cast back per branch. The paywall branch remembers a
 * nullable state, then registers a run of launched effects (service check, show tracking, restore
 * sync, purchase restore, item fetch, permission check, paywall load) before drawing a full-size
 * surface. Each effect's block is remembered and rebuilt only when its inputs change. The grid
 * branch derives columns, spacing, padding and a width limit from the config and hands a
 * remembered item-content lambda to a vertical staggered grid. Both branches skip their work when
 * the composer reports nothing to do.
 */
package app.paywall;

import android.content.Context;

import ads2.StaggeredGridConfig;
import grid.GridCells;
import grid.ListAction;
import grid.ListState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import lambdas.ComposableLambdas;
import layout.FillElement;
import layout.LayoutDefaults;
import layout.PaddingValues;
import layout.SizeModifiers;
import layout.SpacedArrangement;
import app.lambdas.ThemeState;
import layout.TopArrangement;
import lazygrid.StaggeredGridKt;
import material.ColorScheme;
import material.ColorSchemeKt;
import material.SurfaceKt;
import app.navigation.PendingResult;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.ComposerImpl;
import runtime.EmptyValue;
import runtime.MutableState;
import runtime.ScopeHolder;
import styles.CombinedPadding;
import app.ui5.SlotStyles;
import app.ui5.UiHelpersKt;
import ui.Modifier;
import ui.ModifierCompanion;
import widgetgrid.GridLambda;
import app.widget18.WidgetViewModel;

// Case 0 renders the paywall screen, case 1 the staggered widget grid.
public final class PaywallScreenLambda implements Function2 {
    /**
     * 0 comes from the paywall constructor and 1 from the grid constructor; any other value also
     * takes the grid branch.
     */
    public final int caseIndex;
    /**
     * Each Object field holds a different type per case, e.g. context is a Context in case 0 but a
     * StaggeredGridConfig in case 1, so the casts in invoke must follow caseIndex.
     */
    public final Object context;
    public final Object payload;
    public final boolean flag;
    public final Object state;
    public final Object navigator;
    public final Object extra;
    public final Object scope;

    public PaywallScreenLambda(Context context, String placement, boolean flag, PendingResult pendingResult, MutableState navigatorState, MutableState extraState, CoroutineScope coroutineScope) {
        this.caseIndex = 0;
        this.context = context;
        this.payload = placement;
        this.flag = flag;
        this.state = pendingResult;
        this.navigator = navigatorState;
        this.extra = extraState;
        this.scope = coroutineScope;
    }

    public PaywallScreenLambda(StaggeredGridConfig staggeredGridConfig, ThemeState themeState, ListState listState, boolean flag, WidgetViewModel widgetViewModel, ListAction listAction, ScopeHolder scopeHolder) {
        this.caseIndex = 1;
        this.context = staggeredGridConfig;
        this.payload = themeState;
        this.state = listState;
        this.flag = flag;
        this.navigator = widgetViewModel;
        this.extra = listAction;
        this.scope = scopeHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object state = this.state;
        EmptyValue empty = ComposerDefaults.EMPTY;
        Object scope = this.scope;
        Object extra = this.extra;
        Object navigator = this.navigator;
        Object payload = this.payload;
        Object context = this.context;
        // Used only in case 1, where it is the value chosen when the low two bits read 2.
        boolean fallback = false;
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                // Skipping is possible only when the low two bits equal 2. For example, flags 6
                // (binary 110) give false, while 0, 1 or 3 require work.
                boolean shouldRun = (changedFlags & 3) != 2;
                int forceFlag = 1 & changedFlags;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When execution is not needed the whole group is skipped, so none of the effects
                // below are registered on that pass.
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    Object remembered = composerImpl.rememberedValue();
                    // On the first pass the slot holds the empty marker, so a null-holding state
                    // is created once and reused afterwards. The same object goes to FetchItemsJob
                    // and to the content lambda below, so both work on one state.
                    if (remembered == empty) {
                        remembered = ComposeUtils.mutableStateOf(null);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    MutableState mutableState = (MutableState) remembered;
                    // The same constant key is passed to every launchedEffect call in this branch.
                    Boolean effectKey = Boolean.TRUE;
                    Context appContext = (Context) context;
                    boolean contextChanged = composerImpl.changedInstance(appContext);
                    String placement = (String) payload;
                    // Uses | rather than || so every changed check runs on each pass, not only
                    // until the first true one.
                    boolean placementOrContextChanged = composerImpl.changed(placement) | contextChanged;
                    boolean flag = this.flag;
                    boolean flagChanged = placementOrContextChanged | composerImpl.changedBoolean(flag);
                    PendingResult pendingResult = (PendingResult) state;
                    boolean serviceKeysChanged = flagChanged | composerImpl.changedInstance(pendingResult);
                    // The remember blocks run in a fixed order on every pass; moving or dropping
                    // one shifts which stored value each later rememberedValue call returns.
                    Object serviceCheck = composerImpl.rememberedValue();
                    MutableState navigatorState = (MutableState) navigator;
                    // The service-check block is rebuilt when context, placement, flag or
                    // pendingResult changed, or on the first pass.
                    if (serviceKeysChanged || serviceCheck == empty) {
                        serviceCheck = new ServiceCheckCoroutine(appContext, placement, flag, pendingResult, navigatorState, null);
                        composerImpl.updateRememberedValue(serviceCheck);
                    }
                    ComposeUtils.launchedEffect((Function2) serviceCheck, effectKey, composerImpl);
                    boolean placementChanged = composerImpl.changed(placement);
                    Object trackShow = composerImpl.rememberedValue();
                    // Show tracking depends only on placement, so a new context or flag alone does
                    // not rebuild it.
                    if (placementChanged || trackShow == empty) {
                        trackShow = new TrackPaywallShow(placement, null);
                        composerImpl.updateRememberedValue(trackShow);
                    }
                    ComposeUtils.launchedEffect((Function2) trackShow, effectKey, composerImpl);
                    Object restoreSync = composerImpl.rememberedValue();
                    // Has no inputs, so it is created once and then reused while this group stays
                    // in the composition.
                    if (restoreSync == empty) {
                        restoreSync = new PurchaseRestoreSync(2, null);
                        composerImpl.updateRememberedValue(restoreSync);
                    }
                    ComposeUtils.launchedEffect((Function2) restoreSync, effectKey, composerImpl);
                    // The next four blocks share the keys flag, pendingResult and appContext.
                    // navigatorState and extraState are not checked, so replacing only those keeps
                    // the old block.
                    boolean restoreKeysChanged = composerImpl.changedBoolean(flag) | composerImpl.changedInstance(pendingResult) | composerImpl.changedInstance(appContext);
                    Object restorePurchases = composerImpl.rememberedValue();
                    if (restoreKeysChanged || restorePurchases == empty) {
                        restorePurchases = new RestorePurchasesCoroutine(flag, pendingResult, appContext, navigatorState, null);
                        composerImpl.updateRememberedValue(restorePurchases);
                    }
                    ComposeUtils.launchedEffect((Function2) restorePurchases, effectKey, composerImpl);
                    boolean fetchKeysChanged = composerImpl.changedBoolean(flag) | composerImpl.changedInstance(pendingResult) | composerImpl.changedInstance(appContext);
                    Object fetchItems = composerImpl.rememberedValue();
                    MutableState extraState = (MutableState) extra;
                    if (fetchKeysChanged || fetchItems == empty) {
                        FetchItemsJob fetchItemsJob = new FetchItemsJob(extraState, flag, pendingResult, appContext, navigatorState, mutableState, null);
                        composerImpl.updateRememberedValue(fetchItemsJob);
                        fetchItems = fetchItemsJob;
                    }
                    ComposeUtils.launchedEffect((Function2) fetchItems, effectKey, composerImpl);
                    boolean permissionKeysChanged = composerImpl.changedBoolean(flag) | composerImpl.changedInstance(pendingResult) | composerImpl.changedInstance(appContext);
                    Object permissionCheck = composerImpl.rememberedValue();
                    if (permissionKeysChanged || permissionCheck == empty) {
                        permissionCheck = new PermissionCheckJob(flag, pendingResult, appContext, navigatorState, null);
                        composerImpl.updateRememberedValue(permissionCheck);
                    }
                    ComposeUtils.launchedEffect((Function2) permissionCheck, effectKey, composerImpl);
                    boolean loadKeysChanged = composerImpl.changedBoolean(flag) | composerImpl.changedInstance(pendingResult) | composerImpl.changedInstance(appContext);
                    Object paywallLoad = composerImpl.rememberedValue();
                    if (loadKeysChanged || paywallLoad == empty) {
                        paywallLoad = new PaywallLoadJob(flag, pendingResult, appContext, navigatorState, null);
                        composerImpl.updateRememberedValue(paywallLoad);
                    }
                    ComposeUtils.launchedEffect((Function2) paywallLoad, effectKey, composerImpl);
                    FillElement fillElement = SizeModifiers.fillMaxSizeElement;
                    // Reads the surface color from the current color scheme, so the surface
                    // follows theme changes.
                    long surfaceColor = ((ColorScheme) composerImpl.consume(ColorSchemeKt.LocalColorScheme)).surfaceColor;
                    // Both slots are built through composableLambda with fixed keys. The content
                    // lambda receives the shared state, the scope, the extra state and the
                    // navigator state.
                    SurfaceKt.surface(fillElement, null, ComposableLambdas.composableLambda(2123771829, new PaywallTextLambda(placement, 0), composerImpl), null, null, 0, 0L, surfaceColor, null,
                            ComposableLambdas.composableLambda(-1247676545, new PaywallContentLambda(placement, flag, pendingResult, appContext, mutableState, (CoroutineScope) scope, extraState, navigatorState), composerImpl), composerImpl,
                            805306752, 378);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                // Uses the same skip test as case 0, written with the fallback value.
                boolean shouldRun = (changedFlags & 3) != 2 ? true : fallback;
                int forceFlag = changedFlags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    StaggeredGridConfig staggeredGridConfig = (StaggeredGridConfig) context;
                    // The column count comes straight from the config.
                    GridCells gridCells = new GridCells(staggeredGridConfig.columns);
                    TopArrangement topArrangement = LayoutDefaults.TOP;
                    float itemSpacing = staggeredGridConfig.itemSpacing;
                    // The config's item spacing is used both for this arrangement and as the
                    // grid's spacing argument.
                    SpacedArrangement spacedArrangement = LayoutDefaults.spacedBy(itemSpacing);
                    float padding = 16;
                    // Applies 16 on every side, combined with the theme state.
                    CombinedPadding contentPadding = UiHelpersKt.combinePadding(new PaddingValues(padding, padding, padding, padding), (ThemeState) payload);
                    // Fills the available size but caps the width at the config's maxWidth, then
                    // appends the modifier supplied by SlotStyles.
                    Modifier modifier = SizeModifiers.widthIn(SizeModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1.0F), 0.0F, staggeredGridConfig.maxWidth, 1).then((Modifier) composerImpl.consume(SlotStyles.localModifier));
                    boolean flag = this.flag;
                    boolean flagChanged = composerImpl.changedBoolean(flag);
                    WidgetViewModel widgetViewModel = (WidgetViewModel) navigator;
                    boolean viewModelChanged = flagChanged | composerImpl.changedInstance(widgetViewModel);
                    ListAction listAction = (ListAction) extra;
                    boolean configChanged = viewModelChanged | composerImpl.changedInstance(listAction) | composerImpl.changed(staggeredGridConfig);
                    ScopeHolder scopeHolder = (ScopeHolder) scope;
                    // GridLambda is rebuilt when flag, view model, list action, config or scope
                    // holder changed, or on the first pass; otherwise the stored instance is
                    // reused and the grid sees the same content lambda.
                    boolean keysChanged = configChanged | composerImpl.changed(scopeHolder);
                    Object itemContent = composerImpl.rememberedValue();
                    if (keysChanged || itemContent == empty) {
                        itemContent = new GridLambda(flag, widgetViewModel, listAction, staggeredGridConfig, scopeHolder, 0);
                        composerImpl.updateRememberedValue(itemContent);
                    }
                    Function1 gridContent = (Function1) itemContent;
                    // The list state comes from the constructor, so the caller owns it.
                    StaggeredGridKt.verticalStaggeredGrid(gridCells, modifier, (ListState) state, contentPadding, itemSpacing, spacedArrangement, null, false, null, gridContent, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
