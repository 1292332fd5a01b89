/*
 * Client-side Binder proxy for MeasurementService: each method fills the Parcel obtained from C0
 * with its arguments, then hands it to e1 with an integer code when nothing is returned, or to k0
 * when a result is expected. Value-returning calls read their result from the Parcel that k0
 * returns and recycle it before returning. The write order in every method must match what the
 * service reads, so reordering or adding an argument misaligns the whole call.
 */
package app.ads4;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.b6_2;
import com.google.android.gms.internal.measurement.y_2;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends b6_2 implements MeasurementService {

	public MeasurementServiceProxy(IBinder binder) {
		// The binder and the service's interface descriptor string are handed to the base class
		// together with the constant 1.
		super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 1);
	}

	@Override
	public final void clearListener(ServiceRequest request) {
		Parcel data = this.C0();
		y_2.b(data, request);
		this.e1(data, 6);
	}

	@Override
	public final List getUserProperties(String origin, String name, boolean includeInternal, ServiceRequest request) {
		Parcel data = this.C0();
		data.writeString(origin);
		data.writeString(name);
		ClassLoader classLoader = y_2.a;
		data.writeInt(includeInternal ? 1 : 0);
		y_2.b(data, request);
		Parcel reply = this.k0(data, 14);
		// The list is built before recycle because a Parcel must not be read after it has been
		// recycled.
		ArrayList list = reply.createTypedArrayList(EventBundle.CREATOR);
		reply.recycle();
		return list;
	}

	@Override
	public final ParcelableBundle getInstanceState(ServiceRequest request) {
		Parcel data = this.C0();
		y_2.b(data, request);
		Parcel reply = this.k0(data, 21);
		ParcelableBundle bundle = (ParcelableBundle) y_2.a(reply, ParcelableBundle.CREATOR);
		reply.recycle();
		return bundle;
	}

	@Override
	public final void logEvent(Bundle eventArgs, ServiceRequest request) {
		Parcel data = this.C0();
		y_2.b(data, eventArgs);
		// The event Bundle is written before the request; swapping them would misalign what the
		// service reads.
		y_2.b(data, request);
		this.e1(data, 19);
	}

	@Override
	public final void registerEventHandler(MeasurementEvent handler, ServiceRequest request) {
		Parcel data = this.C0();
		y_2.b(data, handler);
		y_2.b(data, request);
		this.e1(data, 1);
	}

	@Override
	public final void resetData(ServiceRequest request) {
		Parcel data = this.C0();
		y_2.b(data, request);
		this.e1(data, 18);
	}

	@Override
	public final void endSession(ServiceRequest request) {
		Parcel data = this.C0();
		y_2.b(data, request);
		this.e1(data, 25);
	}

	@Override
	public final void startSession(ServiceRequest request) {
		Parcel data = this.C0();
		y_2.b(data, request);
		this.e1(data, 27);
	}

	@Override
	public final void disableCollection(ServiceRequest request) {
		Parcel data = this.C0();
		y_2.b(data, request);
		this.e1(data, 20);
	}

	@Override
	public final byte[] performRequest(String name, MeasurementEvent handler) {
		Parcel data = this.C0();
		// The handler is written before the name, the reverse of the parameter order, and the
		// reply comes back as a raw byte array.
		y_2.b(data, handler);
		data.writeString(name);
		Parcel reply = this.k0(data, 9);
		byte[] result = reply.createByteArray();
		reply.recycle();
		return result;
	}

	@Override
	public final List getConditionalProperties(String p1, String p2, ServiceRequest appId) {
		Parcel in = this.C0();
		in.writeString(p1);
		in.writeString(p2);
		y_2.b(in, appId);
		Parcel out = this.k0(in, 16);
		ArrayList list1 = out.createTypedArrayList(ConditionalProperty.CREATOR);
		out.recycle();
		return list1;
	}

	@Override
	public final void logScreenView(long timestamp, String screenName, String screenClass, String event) {
		Parcel data = this.C0();
		data.writeLong(timestamp);
		data.writeString(screenName);
		data.writeString(screenClass);
		data.writeString(event);
		this.e1(data, 10);
	}

	@Override
	public final String getAppInstanceId(ServiceRequest request) {
		Parcel data = this.C0();
		y_2.b(data, request);
		Parcel reply = this.k0(data, 11);
		// readString yields null when the other side wrote a null string, so the instance id may
		// be null.
		String instanceId = reply.readString();
		reply.recycle();
		return instanceId;
	}

	@Override
	public final void registerCallback(ServiceRequest request, CallbackData callback) {
		Parcel data = this.C0();
		y_2.b(data, request);
		y_2.b(data, callback);
		this.e1(data, 30);
	}

	@Override
	public final void flushQueue(ServiceRequest request) {
		Parcel data = this.C0();
		y_2.b(data, request);
		this.e1(data, 4);
	}

	@Override
	public final List getConditionalPropertiesByOrigin(String p1, String p2, String p3) {
		Parcel in = this.C0();
		in.writeString(p1);
		in.writeString(p2);
		in.writeString(p3);
		Parcel out = this.k0(in, 17);
		ArrayList list = out.createTypedArrayList(ConditionalProperty.CREATOR);
		out.recycle();
		return list;
	}

	@Override
	public final void initialize(ServiceRequest request, RequestOptions options, WidgetViewUpdateCoroutine initArgs) {
		Parcel in = this.C0();
		// initArgs is written with y_2.c while the first two use y_2.b; setConsentDefaults follows
		// the same split for its callback.
		y_2.b(in, request);
		y_2.b(in, options);
		y_2.c(in, initArgs);
		this.e1(in, 29);
	}

	@Override
	public final void storeUserProperty(EventBundle property, ServiceRequest appId) {
		Parcel data = this.C0();
		y_2.b(data, property);
		y_2.b(data, appId);
		this.e1(data, 2);
	}

	@Override
	public final List getUserPropertiesByName(String p1, String p2, String p3, boolean includeInternal) {
		Parcel in = this.C0();
		in.writeString(p1);
		in.writeString(p2);
		in.writeString(p3);
		ClassLoader classLoader = y_2.a;
		in.writeInt(includeInternal ? 1 : 0);
		Parcel out = this.k0(in, 15);
		ArrayList list = out.createTypedArrayList(EventBundle.CREATOR);
		out.recycle();
		return list;
	}

	@Override
	public final void setConsentDefaults(ServiceRequest request, Bundle defaults, ConsentCallback consentSettings) {
		Parcel data = this.C0();
		y_2.b(data, request);
		y_2.b(data, defaults);
		y_2.c(data, consentSettings);
		this.e1(data, 31);
	}

	@Override
	public final void resetAnalyticsData(ServiceRequest request) {
		Parcel data = this.C0();
		y_2.b(data, request);
		this.e1(data, 26);
	}

	@Override
	public final void setConditionalProperty(ConditionalProperty conditionalProperty, ServiceRequest appId) {
		Parcel data = this.C0();
		// The property precedes the request, matching storeUserProperty's order of payload first,
		// then request.
		y_2.b(data, conditionalProperty);
		y_2.b(data, appId);
		this.e1(data, 12);
	}
}
