/*
 * Holds the arguments of one WidgetComposables.sizePicker call so it can be run again later as a
 * two-argument function taking a Composer and an Int of change flags. Both branches of invoke make
 * the same call with the same stored values, so mode does not alter the result.
 */
package app.widget12;

import composition.ComposeUtils;
import composition.Composer;
import app.presets.BaseWidgetEditor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CompositionRunner implements Function2 {
    public final int mode;
    public final BaseWidgetEditor context;
    public final WidgetSizeOption[] providers;
    public final WidgetSizeOption content;
    public final Function1 block;
    public final int changed;

    public CompositionRunner(BaseWidgetEditor context, WidgetSizeOption[] providers, WidgetSizeOption content, Function1 block, int changed, int mode) {
        this.mode = mode;
        this.context = context;
        this.providers = providers;
        this.content = content;
        this.block = block;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (mode) {
            case 0:
                Composer caseComposer = (Composer) p0;
                // The incoming change flags are read but not used; the flags passed on are derived
                // from the stored changed value.
                int caseChanged = ((Integer) p1).intValue();
                // Sets the lowest bit of the stored flags and passes the result through
                // ComposeUtils.updateChangedFlags before it reaches sizePicker.
                int updatedChangedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                BaseWidgetEditor context = this.context;
                WidgetSizeOption[] providers = this.providers;
                WidgetSizeOption content = this.content;
                Function1 block = (Function1) this.block;
                WidgetComposables.sizePicker(context, providers, content, block, caseComposer, updatedChangedFlags);
                // Returns Unit, the Kotlin value meaning no result.
                return Unit.INSTANCE;
        }
        Composer composer = (Composer) p0;
        int passedChanged = ((Integer) p1).intValue();
        int updateFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        BaseWidgetEditor editor = this.context;
        WidgetSizeOption[] sizes = this.providers;
        WidgetSizeOption size = this.content;
        Function1 block = (Function1) this.block;
        WidgetComposables.sizePicker(editor, sizes, size, block, composer, updateFlags);
        return Unit.INSTANCE;
    }
}
