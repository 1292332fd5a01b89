/*
 * Exposes one shared ClockEditorBase, INSTANCE, built from three factories each given a fixed
 * integer; the constructor only forwards them to the base class.
 */
package app.editor3;

import presets.PresetLambda;

import app.widget13.ProviderFactory;

import app.widget14.ScreenLambda;

public final class DefaultLayout extends ClockEditorBase {
    public static final DefaultLayout INSTANCE = new DefaultLayout(new ScreenLambda(7), new PresetLambda(18), new ProviderFactory(14));

    public DefaultLayout(ScreenLambda layoutEntry, PresetLambda clockPresetFactory, ProviderFactory glyphProviderFactory) {
        super(layoutEntry, clockPresetFactory, glyphProviderFactory);
    }
}
