package app.presets;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ColorPreset extends BaseWidgetEditor
{
    public static final ColorPreset defaultPreset;

    /**
     * Built once at class initialization, so every reader of defaultPreset shares this single
     * instance. Its mapper and editor content (the merged lambda E0_2 kind 22 and
     * WidgetEditorKt.presetContent) are not in the recovered sources: the data is handed on
     * unchanged, and the preset draws no content of its own.
     */
    static
    {
        defaultPreset = new ColorPreset("5be24c60", data -> data, null);
    }

    public ColorPreset(String str, Function1 function1, Function3 composableLambda)
    {
        super(str, function1, composableLambda);
    }
}
