/*
 * Adapts an EventCallback2 event to a remote listener by passing the id, extras, name and origin
 * through unchanged. A RemoteException from that call is caught and logged through the service's
 * context instead of propagating to the caller.
 */
package app.ads4;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.Objects;

public final class ForwardingEventListener implements EventCallback2 {
	public final com.google.android.gms.internal.measurement.Q_2 listener;
	public final AppMeasurementDynamiteService service;

	public ForwardingEventListener(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.Q_2 listener) {
		this.service = Objects.requireNonNull(service);
		this.listener = listener;
	}

	@Override
	public final void onEvent(long eventId, Bundle extras, String name, String origin) {
		try {
			this.listener.d1(eventId, extras, name, origin);
		} catch (RemoteException e) {
			// When the service's A field is null, the exception is swallowed with no log entry at
			// all.
			AdsContext ctx = this.service.A;
			if (ctx != null) {
				DebugLogger logger = ctx.logger;
				AdsContext.requireActive(logger);
				logger.error.log(e, "Event listener threw exception");
			}
		}
	}
}
