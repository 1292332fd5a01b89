package app.presets;

import Bc.k_2;

import x0.c_2;

import y.E0_2;

public final class ColorPreset extends BaseWidgetEditor
{
    public static final ColorPreset defaultPreset;

    /**
     * Built once at class initialization, so every reader of defaultPreset shares this single
     * instance.
     */
    static
    {
        defaultPreset = new ColorPreset("5be24c60", new E0_2(22), WidgetEditorKt.presetContent);
    }

    public ColorPreset(String str, k_2 function1, c_2 composableLambda)
    {
        super(str, function1, composableLambda);
    }
}
