package app.presets;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ColorPreset extends BaseWidgetEditor
{
    public static final ColorPreset defaultPreset;

    /**
     * Built once at class initialization, so every reader of defaultPreset shares this single
     * instance. Its mapper (the merged lambda E0_2 kind 22) is not in the recovered sources: the
     * data is handed on unchanged; its content is PresetContentKt.presetContent.
     */
    static
    {
        defaultPreset = new ColorPreset("5be24c60", data -> data, PresetContentKt.presetContent);
    }

    public ColorPreset(String str, Function1 function1, Function3 composableLambda)
    {
        super(str, function1, composableLambda);
    }
}
