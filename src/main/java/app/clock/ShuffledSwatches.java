package app.clock;

import app.widget7.UnitIWData;

import java.util.Collections;
import java.util.List;

import kotlin.collections.ArrayDeque;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public abstract class ShuffledSwatches {

    public static final ArrayDeque<UnitIWData> shuffledSwatches;

    static {
        final List<UnitIWData> swatches = CollectionsKt.toMutableList(ArraysKt.asList(new UnitIWData[]{
                new UnitIWData("01"), new UnitIWData("02"), new UnitIWData("03"),
                new UnitIWData("04"), new UnitIWData("05"), new UnitIWData("06")
        }));
        // Shuffled once at class load, so the order stays fixed for the whole process; the copy
        // is a mutable list for shuffle.
        Collections.shuffle(swatches);
        shuffledSwatches = new ArrayDeque<UnitIWData>(swatches);
    }

}
