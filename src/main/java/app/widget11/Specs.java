/*
 * Holds two composable lambdas built once at class load, each wrapping an EditorComposables with a
 * different int argument; RatioSpec uses secondary.
 */
package app.widget11;

import app.palette2.EditorComposables;

import x0.ComposableLambda;

public abstract class Specs {
    public static final ComposableLambda primary = new ComposableLambda(new EditorComposables(20), false, 895828538);
    public static final ComposableLambda secondary = new ComposableLambda(new EditorComposables(21), false, 126764095);
}
