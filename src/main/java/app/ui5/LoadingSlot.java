package app.ui5;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.ColorKt;

/**
 * The parts of a widget's loading skeleton, each placed in its frame by its spec: the picture on
 * the left, the title and a line of text beside it, in light greys.
 */
public enum LoadingSlot {
    IMAGE(new LoadingSlotSpec(0.2f, OffsetKt.Offset(0.22f, 0.5f), SizeKt.Size(0.32f, 0.7f), ColorKt.Color(0xFFD0D0D0))),
    TITLE(new LoadingSlotSpec(0.5f, OffsetKt.Offset(0.66f, 0.36f), SizeKt.Size(0.5f, 0.14f), ColorKt.Color(0xFFD0D0D0))),
    LINE(new LoadingSlotSpec(0.5f, OffsetKt.Offset(0.59f, 0.62f), SizeKt.Size(0.36f, 0.1f), ColorKt.Color(0xFFE2E2E2)));

    public final LoadingSlotSpec spec;

    LoadingSlot(LoadingSlotSpec spec) {
        this.spec = spec;
    }
}
