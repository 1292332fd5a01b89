/*
 * Declares no members of its own and only extends lc.a_2 with the same type parameter.
 */
package app.injection;

public interface ScopedProviderApi<T> extends lc.a_2<T> {
}
