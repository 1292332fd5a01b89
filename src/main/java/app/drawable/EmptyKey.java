/*
 * A subtype of i6.e_2 that adds no fields or methods.
 */
package app.drawable;

public final class EmptyKey extends i6.e_2 {
}
