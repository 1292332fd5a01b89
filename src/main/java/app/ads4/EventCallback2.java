/*
 * Declares a callback taking a timestamp, an extras bundle, an event name and an app id.
 */
package app.ads4;

import android.os.Bundle;

public interface EventCallback2
{
	void onEvent(long timestamp, Bundle extras, String eventName, String appId);
}
