/*
 * Empty final class declaring no fields or methods of its own.
 */
package app.core3;

public final class NoOpMarker {
}
