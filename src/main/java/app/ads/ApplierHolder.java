/*
 * Holds one mutable ParamsApplier reference that callers can read or replace.
 */
package app.ads;

public final class ApplierHolder {
    public ParamsApplier applier;
}
