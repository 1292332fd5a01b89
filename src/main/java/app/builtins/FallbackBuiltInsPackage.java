/*
 * Builds one shared instance when the class loads, from an Fd.l made with the string
 * "FallbackBuiltIns", and calls c() before assigning it to instance.
 */
package app.builtins;

public final class FallbackBuiltInsPackage extends Oc.h_2 {

    public static final FallbackBuiltInsPackage instance;

    static {
        FallbackBuiltInsPackage builtIns = new FallbackBuiltInsPackage(new Fd.l("FallbackBuiltIns"));
        builtIns.c();
        instance = builtIns;
    }

    @Override
    public final Tc.d_2 p() {
        return Tc.a_2.c;
    }

    public FallbackBuiltInsPackage(Fd.l storageManager) {
        super(storageManager);
    }
}
