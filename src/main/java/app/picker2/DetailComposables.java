/*
 * Holds composables in the Compose runtime's restart-group form: each one opens a group under a
 * constant key, builds a dirty mask from which arguments changed, then either emits content or
 * skips to the group end. Last, it gives the returned scope a block that can run it again.
 * ShowDetail hosts a view through ContainerKt.hostView, using a remembered factory and an update
 * block bound to the renderer, item and size. ShowDetailList passes the items to
 * LazyItems.HorizontalDataList with a remembered click handler built around onItemClick. Both get
 * the renderer from BaseWidgetEditor.getRenderer. DEFAULT_STYLE is the shared host composable that
 * AnalogSimpleDetailType passes to its editor.
 */
package app.picker2;

import app.compose2.ComposeLambda;
import app.presets.BaseWidgetEditor;
import app.ui.badge.LazyItems;
import app.ui.compose.DispatchingLambda;
import app.widget12.WidgetSize;
import app.widget7.WidgetContentDefinition;
import bindings.BindingLambda;
import composables.ComposableLambda;
import db.ItemModel;
import functions.Function1;
import handlers.ClickLambda;
import java.util.List;
import runtime.Composer;
import runtime.Composer2;
import runtime.ComposerEmpty;
import runtime.EmptyMarker;
import runtime.RecomposeScope;
import styles.StyleLambda;
import viewinterop.ContainerKt;

public abstract class DetailComposables {

    public static final ComposableLambda DEFAULT_STYLE;

    static {
        StyleLambda content = new StyleLambda(12);
        DEFAULT_STYLE = new ComposableLambda(content, false, -671259365);
    }

    public static final void ShowDetail(ItemModel item, WidgetSize widgetSize, Composer composer, int $changed) {
        Composer2 composerImpl = (Composer2) composer;
        composerImpl.startRestartGroup(-1793608142);
        // Item flags sit in bits 1 to 3 (mask 14) and size flags in bits 4 to 6 (mask 112). For
        // example, an unchanged item gives 2 and an unchanged size gives 16, so with $changed 0
        // the mask is 18.
        int dirty = (composerImpl.changed(item) ? 4 : 2) | $changed | (composerImpl.changed(widgetSize) ? 32 : 16);
        // Mask 19 tests the two "unchanged" bits plus bit 0. A dirty value of 18 gives 18 & 19 ==
        // 18, so composing is not required and the group may be skipped. A 4 or a 32 in the mask
        // forces composing.
        if (composerImpl.shouldCompose(dirty & 1, (dirty & 19) != 18)) {
            WidgetContentDefinition renderer = BaseWidgetEditor.getRenderer(composerImpl);
            // Remembered values are read by slot position, so the factory slot must stay before
            // the update slot on every composition. The factory is created once, on first
            // composition, and kept afterwards.
            Object factory = composerImpl.rememberedValue();
            EmptyMarker emptyMarker = ComposerEmpty.EMPTY;
            if (factory == emptyMarker) {
                factory = new SwitchLambda(1);
                composerImpl.updateRememberedValue(factory);
            }
            Function1 function1 = (Function1) factory;
            // The update block is rebuilt when the item, the size or the renderer changes.
            boolean invalid = (((dirty & 14) == 4) | composerImpl.changedInstance(renderer)) | ((dirty & 112) == 32);
            Object update = composerImpl.rememberedValue();
            if (invalid || update == emptyMarker) {
                update = new BindingLambda(renderer, item, widgetSize, 21);
                composerImpl.updateRememberedValue(update);
            }
            ContainerKt.hostView(function1, null, (Function1) update, composerImpl, 6, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A scope is returned only when this group can be recomposed. The block handed to it
        // captures the same arguments and $changed so the function can run again later.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new DispatchingLambda(item, widgetSize, $changed, 15);
        }
    }

    public static final void ShowDetailList(List items, ItemModel selectedId, Function1 onItemClick, Composer composer, int $changed) {
        Composer2 composerImpl = (Composer2) composer;
        composerImpl.startRestartGroup(1132468256);
        // The items list is compared by instance, not by equality, so a new list object with the
        // same contents still counts as changed.
        int dirty = (composerImpl.changedInstance(items) ? 4 : 2) | $changed | (composerImpl.changed(selectedId) ? 32 : 16);
        // Mask 147 also tests bit 128, which comes only from the caller's $changed. Skipping is
        // therefore possible only when the caller marks onItemClick as unchanged.
        if (composerImpl.shouldCompose(dirty & 1, (dirty & 147) != 146)) {
            WidgetContentDefinition renderer = BaseWidgetEditor.getRenderer(composerImpl);
            boolean rendererChanged = composerImpl.changedInstance(renderer) | composerImpl.changedInstance(onItemClick);
            Object onClick = composerImpl.rememberedValue();
            // The click handler is rebuilt only when the renderer or callback instance changes or
            // on first composition.
            if (rendererChanged || onClick == ComposerEmpty.EMPTY) {
                onClick = new ClickLambda(20, onItemClick, renderer);
                composerImpl.updateRememberedValue(onClick);
            }
            // Mask 126 keeps only bits 1 to 6, the change flags of items and selectedId, and
            // passes them on in the same positions.
            LazyItems.HorizontalDataList(items, selectedId, null, (Function1) onClick, composerImpl, dirty & 126);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeLambda(items, selectedId, onItemClick, $changed, 26);
        }
    }
}
