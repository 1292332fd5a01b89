/*
 * Holds collection settings built from a context, an optional U_2 object and an install timestamp.
 * Without the U_2 object, collection stays enabled and the other copied fields keep Java defaults.
 * With it, its fields are copied, and its bundle, when present, sets defaultCollectionEnabled.
 */
package app.ads4;

import android.content.Context;
import android.os.BaseBundle;

import app.common.Preconditions;

public final class CollectionSettings
{
	public final Context appContext;
	public boolean collectionEnabled = true;
	public com.google.android.gms.internal.measurement.U_2 remoteConfig;
	public long sessionLength;
	public String remoteAppId;
	public final Long installTimestamp;
	public Boolean defaultCollectionEnabled;
	
	public CollectionSettings(Context context, com.google.android.gms.internal.measurement.U_2 remoteConfig, Long installTimestamp)
	{
		BaseBundle baseBundle;
		Preconditions.checkNotNull(context);
		// The application context is stored instead of the passed one, and is checked for null.
		Context applicationContext = context.getApplicationContext();
		Preconditions.checkNotNull(applicationContext);
		appContext = applicationContext;
		this.installTimestamp = installTimestamp;
		if (remoteConfig != null)
		{
			this.remoteConfig = remoteConfig;
			collectionEnabled = remoteConfig.C;
			sessionLength = remoteConfig.B;
			remoteAppId = remoteConfig.E;
			baseBundle = remoteConfig.D;
			if (baseBundle != null)
			{
				// A bundle without the key yields true, so the field stays null only when the U_2
				// object or its bundle is absent.
				defaultCollectionEnabled =
				Boolean.valueOf(baseBundle.getBoolean("dataCollectionDefaultEnabled", true));
			}
		}
	}
}
