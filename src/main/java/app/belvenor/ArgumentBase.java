/*
 * Empty abstract root for Value types; it adds no members.
 */
package app.belvenor;

import reflectstructure.Value;

public abstract class ArgumentBase implements Value {}
