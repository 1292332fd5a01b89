/*
 * Binder interface for the measurement service; MeasurementServiceProxy implements each call by
 * writing the arguments into a Parcel, and the list-returning calls come back as EventBundle or
 * ConditionalProperty lists.
 */
package app.ads4;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface MeasurementService extends IInterface{
	void clearListener(ServiceRequest request);
	/**
	 * The proxy sends the boolean as an int, 1 for true and 0 for false, and returns EventBundle
	 * entries.
	 */
	List getUserProperties(String name, String screenClass, boolean p3, ServiceRequest request);
	ParcelableBundle getInstanceState(ServiceRequest query);
	void logEvent(Bundle a_p, ServiceRequest request);
	void registerEventHandler(MeasurementEvent event, ServiceRequest spec);
	void resetData(ServiceRequest request);
	void endSession(ServiceRequest request);
	void startSession(ServiceRequest request);
	void disableCollection(ServiceRequest request);
	/**
	 * Returns the raw bytes read from the reply; the proxy writes the hook before the event
	 * string.
	 */
	byte[] performRequest(String event, MeasurementEvent hook);
	List getConditionalProperties(String event, String screenClass, ServiceRequest request);
	void logScreenView(long timestamp, String screenName, String screenClass, String schema);
	String getAppInstanceId(ServiceRequest request);
	void registerCallback(ServiceRequest request, CallbackData callback);
	void flushQueue(ServiceRequest request);
	/**
	 * Unlike getConditionalProperties, this takes three strings and no ServiceRequest.
	 */
	List getConditionalPropertiesByOrigin(String schema, String screenName, String screenClass);
	void initialize(ServiceRequest request, RequestOptions flags, WidgetViewUpdateCoroutine version);
	void storeUserProperty(EventBundle property, ServiceRequest spec);
	List getUserPropertiesByName(String origin, String name, String schema, boolean p3);
	void setConsentDefaults(ServiceRequest request, Bundle defaults, ConsentCallback settings);
	void resetAnalyticsData(ServiceRequest request);
	void setConditionalProperty(ConditionalProperty property, ServiceRequest request);
}
