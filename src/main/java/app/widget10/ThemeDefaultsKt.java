/*
 * Gathers defaults for a bar: spacing constants, a remembered scroll handler, bar colors cached on
 * a color palette, and the window insets to apply. rememberClickHandler fills in an omitted scroll
 * state and an omitted canScroll that always answers true. It then rebuilds its AdsContext only
 * when an input changes. themeDimens builds BarColors once per palette and stores it there.
 * currentDimens, which reads the palette from the composition, therefore returns the same instance
 * on later calls.
 */
package app.widget10;

import java.util.WeakHashMap;

public abstract class ThemeDefaultsKt {
    public static final app.lambdas.Padding zeroPadding;
    public static final float smallSpacing;
    public static final float mediumSpacing;
    public static final float extraLargeSpacing;

    static {
        float zero = 0;
        // Zero padding on all four sides.
        zeroPadding = new app.lambdas.Padding(zero, zero, zero, zero);
        smallSpacing = tokens.SmallSpacingToken.VALUE;
        // These reads only make the token classes initialize.
        int mediumToken = tokens.MediumSpacingToken.VALUE;
        int largeToken = tokens.LargeSpacingToken.VALUE;
        mediumSpacing = smallSpacing;
        extraLargeSpacing = tokens.ExtraLargeSpacingToken.VALUE;
        int tinyToken = tokens.TinySpacingToken.VALUE;
    }

    public static final AdsContext rememberClickHandler(BarScrollState state, functions.ComposableFunction0 canScroll, runtime.Composer composer, int changed, int defaults) {
        if ((defaults & 1) != 0) {
            // An omitted state (defaults bit 1) is replaced by a remembered BarScrollState.
            state = BarScrollStates.remember(composer);
        }
        int canScrollDefault = defaults & 2;
        runtime.EmptyMarker emptyMarker = runtime.ComposerEmpty.EMPTY;
        // An omitted canScroll (defaults bit 2) becomes a ProviderFactory with classId 12, whose
        // invoke returns Boolean.TRUE. It is created once and afterwards read back from the
        // remembered slot.
        if (canScrollDefault != 0) {
            runtime.Composer2 composer2 = (runtime.Composer2) composer;
            Object remembered = composer2.rememberedValue();
            if (remembered == emptyMarker) {
                remembered = new ProviderFactory(12);
                composer2.updateRememberedValue(remembered);
            }
            canScroll = (functions.ComposableFunction0) remembered;
        }
        animation.MotionSpec motionSpec = MotionSchemes.spec(tokens.MotionKey.DefaultEffects, composer);
        animation.DecaySpec decaySpec = transition.DecaySpecs.rememberSplineDecay(composer);
        runtime.Composer2 composer3 = (runtime.Composer2) composer;
        // canScroll counts as changed when the caller's bits in 112 leave it open and the composer
        // sees a new instance, or when bits 48 equal 32.
        boolean z = composer3.changed(state) | (((changed & 112) ^ 48) > 32 && composer3.changed(canScroll) || (changed & 48) == 32);
        boolean z1 = z | composer3.changed(motionSpec) | composer3.changed(decaySpec);
        Object handler = composer3.rememberedValue();
        // A new AdsContext is built on first composition or when state, canScroll, the motion spec
        // or the decay spec changed. Otherwise the remembered handler is returned.
        if (z1 || handler == emptyMarker) {
            handler = new AdsContext(state, motionSpec, decaySpec, canScroll);
            composer3.updateRememberedValue(handler);
        }
        return (AdsContext) handler;
    }

    public static final BarColors themeDimens(ColorPalette palette) {
        BarColors barColors = palette.barColors;
        // The first call for a palette builds BarColors from six bar color tokens and stores it on
        // the palette, so later calls return that same instance.
        if (barColors == null) {
            barColors = new BarColors(ColorSchemes.fromToken(palette, tokens.BarColorTokens.containerColor), ColorSchemes.fromToken(palette, tokens.BarColorTokens.scrolledContainerColor), ColorSchemes.fromToken(palette, tokens.BarColorTokens.navigationIconColor), ColorSchemes.fromToken(palette, tokens.BarColorTokens.titleColor), ColorSchemes.fromToken(palette, tokens.BarColorTokens.actionIconColor), ColorSchemes.fromToken(palette, tokens.BarColorTokens.subtitleColor));
            palette.barColors = barColors;
        }
        return barColors;
    }

    public static final app.lambdas.LimitedInsets rememberColorScheme(runtime.Composer composer) {
        WeakHashMap holders = app.lambdas.InsetsHolder.holders;
        app.lambdas.InsetsHolder holder = app.lambdas.InsetsHolders.current(composer);
        app.lambdas.SystemInsets barInsets = app.lambdas.InsetsHolders.current(composer).barInsets;
        app.lambdas.SystemInsets cutoutInsets = holder.cutoutInsets;
        // Cutout and bar insets are combined, then limited to the horizontalSides flags with bit
        // 0x10 added.
        app.lambdas.CombinedInsets combined = new app.lambdas.CombinedInsets(cutoutInsets, barInsets);
        int sides = app.lambdas.LayoutSupport.horizontalSides | 0x10;
        return new app.lambdas.LimitedInsets(combined, sides);
    }

    public static final BarColors currentDimens(runtime.Composer composer) {
        runtime.CompositionLocal compositionLocal = ColorSchemes.localColorScheme;
        runtime.Composer2 composer2 = (runtime.Composer2) composer;
        return themeDimens((ColorPalette) composer2.consume(compositionLocal));
    }
}
