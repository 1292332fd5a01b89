package app.catalog;

import P9.DispatchLambda;

import app.mapping.MappingIndex;

import java.util.List;

public abstract class CatalogKt {

    public static final List catalog;

    static {
        // Each element is assigned inside the call, so it is in the array before invoke runs on
        // it.
        DispatchLambda firstSetup = new DispatchLambda(17);
        MappingIndex[] entries = new MappingIndex[2];
        firstSetup.invoke(entries[0] = new MappingIndex());
        new DispatchLambda(18).invoke(entries[1] = new MappingIndex());
        // catalog always holds exactly two entries, set up by DispatchLambda 17 and 18 in that
        // order.
        catalog = g6.a_2.H(entries);
    }
}
