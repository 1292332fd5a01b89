/*
 * Pairs a key with the elapsed-realtime milliseconds at construction, after checking that the
 * handler and its clock are non-null.
 */
package app.ads4;

import android.os.SystemClock;

import java.util.Objects;

public final class TimedValue
{
	public final String key;
	public final long createdElapsedRealtime;
	
	public TimedValue(EventHandler eventHandler, String key)
	{
		Objects.requireNonNull(eventHandler);
		this.key = key;
		eventHandler.getClock().getClass();
		createdElapsedRealtime = SystemClock.elapsedRealtime();
	}
}
