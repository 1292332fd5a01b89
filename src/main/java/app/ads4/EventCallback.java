/*
 * Single-method callback taking an event name, its argument Bundle and a type string.
 */
package app.ads4;

import android.os.Bundle;

public interface EventCallback {
	void onCallback(String event, Bundle args, String type);
}
