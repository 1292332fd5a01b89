package app.clock;

import app.widget7.UnitIWData;

import java.util.Collections;
import java.util.List;

import nc.m_2;
import nc.p_2;

public abstract class ShuffledSwatches {

    public static final m_2 shuffledSwatches;

    static {
        final List<UnitIWData> swatches = p_2.B1(g6.a_2.H(new UnitIWData[]{
                new UnitIWData("01"), new UnitIWData("02"), new UnitIWData("03"),
                new UnitIWData("04"), new UnitIWData("05"), new UnitIWData("06")
        }));
        // Shuffled once at class load, so the order stays fixed for the whole process; B1 must
        // return a mutable list.
        Collections.shuffle(swatches);
        shuffledSwatches = new m_2(swatches);
    }

}
