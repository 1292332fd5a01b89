/*
 * Computes when the next retry may run. The constructor starts at attempt one and stores that
 * deadline. computeNextAttemptTime adds a doubled, capped backoff to the wall-clock time.
 */
package app.ads4;

import app.common.Preconditions;

public final class BackoffCalculator
{
	public final EventHandler measurement;
	public int attemptCount;
	public long nextAttemptTime;
	
	public BackoffCalculator(EventHandler eventHandler)
	{
		measurement = eventHandler;
		attemptCount = 1;
		nextAttemptTime = computeNextAttemptTime();
	}
	
	public final long computeNextAttemptTime()
	{
		EventHandler eventHandler = measurement;
		Preconditions.checkNotNull(eventHandler);
		long minBackoff = (Long) ConfigFlags.minBackoffMillis.getValue((String) null);
		long maxBackoff = (Long) ConfigFlags.maxBackoffMillis.getValue((String) null);
		// Double the backoff once per previous attempt, stopping at the maximum
		for (int i = 1; i < attemptCount; i++)
		{
			minBackoff += minBackoff;
			if (minBackoff >= maxBackoff)
			{
				break;
			}
		}
		// Fails if the handler has no clock, though the time itself comes from
		// System.currentTimeMillis.
		eventHandler.getClock().getClass();
		// With min 1000, max 8000 and attemptCount 3, the loop doubles twice to 4000, so the
		// result is now plus 4000; min never exceeds max in the sum.
		return System.currentTimeMillis() + Math.min(minBackoff, maxBackoff);
	}
}
