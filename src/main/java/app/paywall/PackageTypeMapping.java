/*
 * Builds a lookup from RevenueCat PackageType ordinals to case numbers 1 to 7, sized to the enum
 * present at runtime so a switch can index it by ordinal.
 */
package app.paywall;

import com.revenuecat.purchases.PackageType;

public abstract class PackageTypeMapping {
    public static final int[] $SwitchMap$com$revenuecat$purchases$PackageType;

    static {
        int[] mapping = new int[PackageType.values().length];
        // Each entry has its own try. A constant absent from the runtime enum throws
        // NoSuchFieldError, is skipped and leaves its slot 0 without breaking class
        // initialisation; unlisted enum values also map to 0.
        try {
            mapping[PackageType.ANNUAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PackageType.MONTHLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PackageType.LIFETIME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PackageType.SIX_MONTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PackageType.THREE_MONTH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PackageType.TWO_MONTH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PackageType.WEEKLY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$revenuecat$purchases$PackageType = mapping;
    }
}
