/*
 * Draws a selection indicator as a composable: a canvas whose color and inner dot radius animate
 * with the selected and enabled flags. When onClick is given, the indicator also becomes a
 * selectable element. Parameter changes are collected into a bitmask from the caller's changed and
 * defaults bits, and shouldExecute uses it to run or skip the body. Omitted modifier, colors and
 * enabled are resolved inside a defaults group, with colors taken from the current color scheme
 * and cached on it. The restart scope stored at the end recalls the function with these resolved
 * values.
 */
package app.widget10;

public abstract class SelectableCardKt {
    /**
     * cornerRadius / 2 is the selected dot radius, and strokeWidth is the padding around the drawn
     * area.
     */
    public static final float strokeWidth = 2;
    public static final float cornerRadius = 12;
    public static final float outlineWidth = strokeWidth;

    /**
     * defaults bit 4 marks an omitted modifier and bit 8 an omitted enabled. A null onClick leaves
     * the indicator display-only, with no selectable or touch-target modifier.
     */
    public static final void selectableCard(boolean selected, functions.ComposableFunction0 onClick, ui.UiModifier modifier, boolean enabled, SelectionColors colors, runtime.Composer composer, int changed, int defaults) {
        runtime.Composer2 composer2 = (runtime.Composer2) composer;
        composer2.startRestartGroup(408580840);
        // The lowest bits record selected: 4 when the composer reports a change, 2 when it does
        // not, merged with the caller's changed bits.
        int dirty = (composer2.changedBoolean(selected) ? 4 : 2) | changed;
        if ((changed & 48) == 0) {
            // onClick is compared only when the caller left bits 48 clear; 32 marks a changed
            // instance and 16 an unchanged one.
            dirty |= composer2.changedInstance(onClick) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        ui.UiModifier currentModifier;
        if (modifierDefault != 0) {
            // An omitted modifier is marked with 384 and replaced by the empty modifier once
            // defaults are resolved.
            dirty |= 384;
            currentModifier = modifier;
        } else if ((changed & 384) == 0) {
            currentModifier = modifier;
            dirty |= composer2.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        int dirtyAll = dirty | 207872;
        SelectionColors currentColors;
        if (composer2.shouldExecute(dirtyAll & 1, (74899 & dirtyAll) != 74898)) {
            composer2.startDefaults();
            ui.UiModifier baseModifier = ui.AdSettings.EMPTY;
            // With bit 1 of changed set and defaults still valid, earlier defaults stand and the
            // passed colors are reused. Otherwise, omitted defaults are filled in.
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                currentColors = colors;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = baseModifier;
                }
                // Colors come from the palette's cached selectionColors. The first use builds them
                // from the selection tokens, with both disabled colors at alpha 0.38, and stores
                // them so later calls share one instance.
                ColorPalette palette = (ColorPalette) composer2.consume(ColorSchemes.localColorScheme);
                currentColors = palette.selectionColors;
                if (currentColors == null) {
                    currentColors = new SelectionColors(ColorSchemes.fromToken(palette, tokens.SelectionTokens.selectedIconColor), ColorSchemes.fromToken(palette, tokens.SelectionTokens.unselectedIconColor), graphics.ColorValue.withAlpha(0.38F, ColorSchemes.fromToken(palette, tokens.SelectionTokens.disabledSelectedIconColor)), graphics.ColorValue.withAlpha(0.38F, ColorSchemes.fromToken(palette, tokens.SelectionTokens.disabledUnselectedIconColor)));
                    palette.selectionColors = currentColors;
                }
                // On this path enabled becomes true when the caller left it at its default.
                if ((defaults & 8) != 0) {
                    enabled = true;
                }
            }
            composer2.endDefaults();
            // The dot radius animates toward cornerRadius / 2, that is 6, when selected and toward
            // 0 otherwise, using the fast spatial motion spec.
            runtime.State dotRadius = animation.DpAnimations.animateAsState(selected ? cornerRadius / 2 : 0, MotionSchemes.spec(tokens.MotionKey.FastSpatial, composer2), composer2, 0, 12);
            long color;
            // Picks one of four colors from the enabled and selected pair. For example, enabled
            // false with selected true gives disabledSelectedColor.
            if (enabled && selected) {
                color = currentColors.selectedColor;
            } else if (enabled && !selected) {
                color = currentColors.unselectedColor;
            } else if (!enabled && selected) {
                color = currentColors.disabledSelectedColor;
            } else {
                color = currentColors.disabledUnselectedColor;
            }
            runtime.State animatedColor;
            // Only an enabled indicator animates color changes; a disabled one switches at once
            // through a remembered updated state. The two replace groups use different keys so a
            // change of enabled does not mix their remembered slots.
            if (enabled) {
                composer2.startReplaceGroup(1194671677);
                animatedColor = transition.ColorAnimations.animateAsState(color, MotionSchemes.spec(tokens.MotionKey.DefaultEffects, composer2), null, composer2, 0, 12);
                composer2.end(false);
            } else {
                composer2.startReplaceGroup(1194849338);
                animatedColor = runtime.SnapshotStates.rememberUpdated(new graphics.ColorValue(color), composer2);
                composer2.end(false);
            }
            ui.UiModifier selectableModifier;
            if (onClick != null) {
                selectableModifier = foundation.Selectables.selectable(baseModifier, selected, null, Ripples.create(tokens.SelectionTokens.stateLayerSize / 2, 4, 0L, false), enabled, new semantics.AccessibilityRole(3), onClick);
            } else {
                selectableModifier = baseModifier;
            }
            // baseModifier is swapped for the touch-target modifier only after selectableModifier
            // is built. So selectableModifier still wraps the empty modifier, and the chain runs
            // caller modifier, touch target, then selectable.
            if (onClick != null) {
                locals.StaticLocal enforcement = TouchTargetLocals.enforcement;
                baseModifier = MinimumTouchTarget.MODIFIER;
            }
            // The chain is then centered by wrapContentSize, padded by strokeWidth and sized to
            // the token icon size.
            ui.UiModifier finalModifier = app.lambdas.SizeModifiers.size(app.lambdas.LayoutSupport.padding(app.lambdas.SizeModifiers.wrapContentSize(currentModifier.then(baseModifier).then(selectableModifier), ui.Alignments.CENTER, 2), strokeWidth), tokens.SelectionTokens.iconSize);
            boolean statesChanged = composer2.changed(animatedColor) | composer2.changed(dotRadius);
            Object drawBlock = composer2.rememberedValue();
            // The draw lambda reads both animated states. It is rebuilt only on first composition
            // or when either state object changes; otherwise the remembered one is reused.
            if (statesChanged || drawBlock == runtime.ComposerEmpty.EMPTY) {
                drawBlock = new callbacks.StateDrawLambda(27, animatedColor, dotRadius);
                composer2.updateRememberedValue(drawBlock);
            }
            drawing.Canvases.canvas(finalModifier, (functions.Function1) drawBlock, composer2, 0);
        } else {
            composer2.skipToGroupEnd();
            currentColors = colors;
        }
        runtime.RestartScope scope = composer2.endRestartGroup();
        if (scope != null) {
            // The restart block gets currentModifier, enabled and currentColors as resolved above,
            // together with the original changed and defaults bits.
            scope.updateBlock = new SelectableCardRestart(selected, onClick, currentModifier, enabled, currentColors, changed, defaults);
        }
    }
}
