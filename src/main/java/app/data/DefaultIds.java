package app.data;

import java.util.List;

public final class DefaultIds {

    /**
     * Creates seven new TwoTonePaletteScheme objects on every call, always in this fixed order.
     */
    public static List defaultIds() {
        return kotlin.collections.CollectionsKt.listOf(new TwoTonePaletteScheme[]{
                new TwoTonePaletteScheme("cf46631c"),
                new TwoTonePaletteScheme("dc4a738f"),
                new TwoTonePaletteScheme("20de685d"),
                new TwoTonePaletteScheme("7bb4a2a6"),
                new TwoTonePaletteScheme("2c1524f0"),
                new TwoTonePaletteScheme("29024b93"),
                new TwoTonePaletteScheme("bfe53144")
        });
    }

    /**
     * Returns the shared SchemeSerializer.INSTANCE, not a new serializer.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return SchemeSerializer.INSTANCE;
    }

}
