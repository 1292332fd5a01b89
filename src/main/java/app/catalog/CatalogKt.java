/*
 * Builds catalog once at class load from two new Modules, in order: the first is passed to a
 * DispatchLambda made with 17, the second to one made with 18.
 */
package app.catalog;

import app.palette.ui.DispatchLambda;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.koin.core.module.Module;

public abstract class CatalogKt {

    public static final List<Module> catalog;

    static {
        DispatchLambda firstSetup = new DispatchLambda(17);
        Module[] entries = new Module[2];
        firstSetup.invoke(entries[0] = new Module());
        new DispatchLambda(18).invoke(entries[1] = new Module());
        catalog = CollectionsKt.listOf(entries);
    }
}
