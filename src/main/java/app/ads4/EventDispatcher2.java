/*
 * Forwards work to a shared EventHandler. onCallback queues a LogEventTask on the handler's
 * executor once an app id is known. onNetworkResult passes network results straight to the
 * handler.
 */
package app.ads4;

import android.os.Bundle;
import android.text.TextUtils;

import app.tasks.LogEventTask;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

public final class EventDispatcher2 implements EventCallback, ResponseHandler
{
	public final EventHandler service;
	
	/**
	 * Flag 1 stores the handler unchecked; any other flag first throws NullPointerException on a
	 * null handler.
	 */
	public EventDispatcher2(EventHandler eventHandler, int flag)
	{
		switch (flag)
		{
			case 1:
				service = eventHandler;
				break;
			default:
				Objects.requireNonNull(eventHandler);
				service = eventHandler;
				break;
		}
	}
	
	@Override
	public void onCallback(String appId, Bundle bundle, String origin)
	{
		// A null or empty app id drops the event, with a warning only when the handler has an
		// AdsContext.
		if (TextUtils.isEmpty(appId))
		{
			AdsContext adsContext = service.adsContext;
			if (adsContext != null)
			{
				DebugLogger logger = adsContext.logger;
				AdsContext.ensureInitialized(logger);
				logger.logger.warn(origin, "AppId not known when logging event");
			}
			return;
		}
		service.getExecutor().execute(new LogEventTask(this, appId, origin, bundle));
	}
	
	@Override
	public void onNetworkResult(String url, int statusCode, IOException error, byte[] body, Map headers)
	{
		service.handleNetworkResult(url, statusCode, error, body, headers);
	}
}
