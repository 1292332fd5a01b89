/*
 * Supplies configuration values chosen by an integer index, and also serves as a realtime clock.
 * getValue switches on the index, reads one flag's b() value and returns it as Long, int, String
 * or Boolean. Two static helpers handle HTTP responses: one clears a response body, the other
 * tells end-to-end headers from connection-level ones. Instances are shared through the FLAG_
 * constants, and only the index differs between them.
 */
package app.ads4;

import android.os.SystemClock;

import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.K3_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.S3_2;
import com.google.android.gms.internal.measurement.T3_2;
import com.google.android.gms.internal.measurement.U3_2;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.d4;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.m3;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.v3_2;
import com.google.android.gms.internal.measurement.w3_2;

import app.http.HttpResponse;
import app.http.HttpResponseBuilder;
import app.keys.Keys;
import app.time.RealtimeClock;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagSupplier implements ValueSource, RealtimeClock
{
	/**
	 * Picks the getValue branch; indexes 0 to 19 have their own cases, and every other value uses
	 * the default branch.
	 */
	public final int index;
	
	/**
	 * FLAG_20 has no case of its own, so it reads the same default Boolean as the Keys
	 * constructor's index 25.
	 */
	public static final FlagSupplier FLAG_0 = new FlagSupplier(0);
	public static final FlagSupplier FLAG_1 = new FlagSupplier(1);
	public static final FlagSupplier FLAG_2 = new FlagSupplier(2);
	public static final FlagSupplier FLAG_3 = new FlagSupplier(3);
	public static final FlagSupplier FLAG_4 = new FlagSupplier(4);
	public static final FlagSupplier FLAG_5 = new FlagSupplier(5);
	public static final FlagSupplier FLAG_6 = new FlagSupplier(6);
	public static final FlagSupplier FLAG_7 = new FlagSupplier(7);
	public static final FlagSupplier FLAG_8 = new FlagSupplier(8);
	public static final FlagSupplier FLAG_9 = new FlagSupplier(9);
	public static final FlagSupplier FLAG_10 = new FlagSupplier(10);
	public static final FlagSupplier FLAG_11 = new FlagSupplier(11);
	public static final FlagSupplier FLAG_12 = new FlagSupplier(12);
	public static final FlagSupplier FLAG_13 = new FlagSupplier(13);
	public static final FlagSupplier FLAG_14 = new FlagSupplier(14);
	public static final FlagSupplier FLAG_15 = new FlagSupplier(15);
	public static final FlagSupplier FLAG_16 = new FlagSupplier(16);
	public static final FlagSupplier FLAG_17 = new FlagSupplier(17);
	public static final FlagSupplier FLAG_18 = new FlagSupplier(18);
	public static final FlagSupplier FLAG_19 = new FlagSupplier(19);
	public static final FlagSupplier FLAG_20 = new FlagSupplier(20);
	
	public FlagSupplier(int i) { this.index = i; }
	
	public FlagSupplier(Keys keys)
	{
		// Index 25 sends getValue to its default branch.
		index = 25;
		String str = Keys.DEFAULT;
		new ConcurrentHashMap(3, 1.0F, 2);
	}
	
	/**
	 * Returns null for null input and returns the response itself when it has no body. Otherwise
	 * it rebuilds the response through newBuilder with body set to null.
	 */
	public static final HttpResponse stripResponseBody(HttpResponse response)
	{
		HttpResponse client1 = response;
		if ((client1 != null ? client1.body : null) != null)
		{
			HttpResponseBuilder clones = client1.newBuilder();
			clones.body = null;
			client1 = clones.build();
		}
		return client1;
	}
	
	/**
	 * Case-insensitive, and returns false for eight header names. For example "keep-alive" gives
	 * false and "Content-Type" gives true. A null name gives true, because equalsIgnoreCase(null)
	 * is false.
	 */
	public static boolean isEndToEndHeader(String service)
	{
		return (!"Connection".equalsIgnoreCase(service) && !"Keep-Alive".equalsIgnoreCase(service)
				&& !"Proxy-Authenticate".equalsIgnoreCase(service) && !"Proxy-Authorization".equalsIgnoreCase(service)
				&& !"TE".equalsIgnoreCase(service) && !"Trailers".equalsIgnoreCase(service)
				&& !"Transfer-Encoding".equalsIgnoreCase(service)
				&& !"Upgrade".equalsIgnoreCase(service));
	}
	
	@Override
	public Object getValue()
	{
		// Most cases first touch a provider object, through B.get() or a cast of B.A.A, before
		// reading the flag with b().
		switch (index)
		{
			case 1:
				List flags = ConfigFlags.allFlags;
				M3_2.B.get();
				// Calling getClass on the boxed result throws NullPointerException when b()
				// returned null, so a null is never returned from this case.
				Long longValue = ((Long) O3_2.b.b());
				longValue.getClass();
				return longValue;
			case 2:
				flags = ConfigFlags.allFlags;
				c3_2.B.get();
				// The Long is narrowed to int by keeping its low 32 bits, so 5000L returns 5000.
				return (int) ((Long) e3_2.s.b()).longValue();
			case 3:
				flags = ConfigFlags.allFlags;
				c3_2.B.get();
				return (int) ((Long) e3_2.d.b()).longValue();
			case 4:
				flags = ConfigFlags.allFlags;
				c3_2.B.get();
				return (int) ((Long) e3_2.j0.b()).longValue();
			case 5:
				flags = ConfigFlags.allFlags;
				c3_2.B.get();
				// String cases are returned without a null check, unlike the Long and Boolean
				// ones.
				return (String) e3_2.c0.b();
			case 6:
				flags = ConfigFlags.allFlags;
				c3_2.B.get();
				longValue = ((Long) e3_2.j.b());
				longValue.getClass();
				return longValue;
			case 7:
				flags = ConfigFlags.allFlags;
				c3_2.B.get();
				return (String) e3_2.k.b();
			case 8:
				flags = ConfigFlags.allFlags;
				c3_2.B.get();
				longValue = ((Long) e3_2.Z.b());
				longValue.getClass();
				return longValue;
			case 9:
				flags = ConfigFlags.allFlags;
				c3_2.B.get();
				return (int) ((Long) e3_2.w.b()).longValue();
			case 10:
				flags = ConfigFlags.allFlags;
				c3_2.B.get();
				Boolean bool = ((Boolean) e3_2.C.b());
				bool.getClass();
				return bool;
			case 11:
				flags = ConfigFlags.allFlags;
				// The cast throws ClassCastException if the held object is not a v3_2; the value
				// itself comes from w3_2.a.
				v3_2 v3Flag = (v3_2) u3_2.B.A.A;
				bool = ((Boolean) w3_2.a.b());
				bool.getClass();
				return bool;
			case 12:
				flags = ConfigFlags.allFlags;
				K3_2 v3Flag2 = (K3_2) J3_2.B.A.A;
				bool = ((Boolean) L3_2.a.b());
				bool.getClass();
				return bool;
			case 13:
				flags = ConfigFlags.allFlags;
				g3_2 v3Flag3 = (g3_2) f3_2.B.A.A;
				// Also narrowed from Long to int, after the cast of the f3_2 provider's held
				// object.
				return (int) ((Long) h3_2.a.b()).longValue();
			case 14:
				flags = ConfigFlags.allFlags;
				c4_2 v3Flag4 = (c4_2) b4_2.B.A.A;
				bool = ((Boolean) d4.a.b());
				bool.getClass();
				return bool;
			case 15:
				flags = ConfigFlags.allFlags;
				c3_2.B.get();
				return (int) ((Long) e3_2.m0.b()).longValue();
			case 16:
				flags = ConfigFlags.allFlags;
				P3_2.B.get();
				bool = ((Boolean) R3_2.g.b());
				bool.getClass();
				return bool;
			case 17:
				flags = ConfigFlags.allFlags;
				m3 v3Flag5 = (m3) l3_2.B.A.A;
				bool = ((Boolean) n3_2.b.b());
				bool.getClass();
				return bool;
			case 18:
				flags = ConfigFlags.allFlags;
				P3_2.B.get();
				bool = ((Boolean) R3_2.d.b());
				bool.getClass();
				return bool;
			case 19:
				flags = ConfigFlags.allFlags;
				c3_2.B.get();
				longValue = ((Long) e3_2.a.b());
				longValue.getClass();
				return longValue;
			// Index 0 reads a String from O3_2.f, using the same M3_2 provider as case 1.
			case 0:
				flags = ConfigFlags.allFlags;
				M3_2.B.get();
				return (String) O3_2.f.b();
			default:
				T3_2 v3Flag6 = (T3_2) S3_2.B.A.A;
				// Unboxing throws NullPointerException if the flag yields null; otherwise a new
				// Boolean wraps the value.
				boolean booleanValue = ((Boolean) U3_2.a.b());
				return new Boolean(booleanValue);
		}
	}
	
	@Override
	public long getElapsedRealtime()
	{
		// Milliseconds since boot, counting deep sleep, so the value keeps rising when the wall
		// clock is changed.
		return SystemClock.elapsedRealtime();
	}
}
