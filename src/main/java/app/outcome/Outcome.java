package app.outcome;

/**
 * Base of the outcomes that a timed operation reports. Timeout, the outcome of running out of time,
 * is the one kind declared in this package.
 */
public abstract class Outcome {
}
