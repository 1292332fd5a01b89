/*
 * Serves several small roles, chosen by the kind field. The eighteen public constants, kinds 12 to
 * 29, each read one configuration value in a() and return it as a Boolean, String, Integer or
 * Long; the RecyclerView constructor fixes kind 9. The other methods ignore kind. They log
 * profile-install results and a diagnostic, log a form-loading error, answer two boolean queries
 * with false, and turn any result into the value Functions.forResult builds from Boolean.TRUE.
 */
package profileinstaller;

import android.content.ComponentName;
import android.os.Looper;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.internal.measurement.A3_2;
import com.google.android.gms.internal.measurement.B3_2;
import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.m4_2;

import common.Functions;

import java.io.Serializable;
import java.util.List;

import app.ads4.A_2;
import app.ads4.t_2;

import y6.o_2;

public final class FlagProvider implements ValueSupplier, W6.c_2, y6.h_2, r3.b_2, t_2 {
    public static final FlagProvider FIRST_BOOLEAN_FLAG = new FlagProvider(12);
    public static final FlagProvider SECOND_BOOLEAN_FLAG = new FlagProvider(13);
    public static final FlagProvider THIRD_BOOLEAN_FLAG = new FlagProvider(14);
    public static final FlagProvider STRING_FLAG = new FlagProvider(15);
    public static final FlagProvider INT_FLAG = new FlagProvider(16);
    public static final FlagProvider SECOND_INT_FLAG = new FlagProvider(17);
    public static final FlagProvider SECOND_STRING_FLAG = new FlagProvider(18);
    public static final FlagProvider LONG_FLAG = new FlagProvider(19);
    public static final FlagProvider SECOND_LONG_FLAG = new FlagProvider(20);
    public static final FlagProvider THIRD_INT_FLAG = new FlagProvider(21);
    public static final FlagProvider THIRD_LONG_FLAG = new FlagProvider(22);
    public static final FlagProvider FOURTH_LONG_FLAG = new FlagProvider(23);
    public static final FlagProvider FIFTH_LONG_FLAG = new FlagProvider(24);
    public static final FlagProvider SIXTH_LONG_FLAG = new FlagProvider(25);
    public static final FlagProvider SEVENTH_LONG_FLAG = new FlagProvider(26);
    public static final FlagProvider FOURTH_INT_FLAG = new FlagProvider(27);
    public static final FlagProvider FIFTH_INT_FLAG = new FlagProvider(28);
    public static final FlagProvider EIGHTH_LONG_FLAG = new FlagProvider(29);
    /**
     * Selects the branch of a(): values 12 to 28 each have a case, and every other value, 29
     * included, uses the default branch.
     */
    public final int kind;

    public FlagProvider(int kind) {
        this.kind = kind;
    }

    /**
     * The view argument is not stored; only kind 9 is kept.
     */
    public FlagProvider(RecyclerView view) {
        this.kind = 9;
    }

    /**
     * True only when the calling thread's looper is the main looper; a thread without a looper
     * gets null from myLooper and so gets false.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * The argument is cast to Void, so anything but null fails the cast; the returned value does
     * not depend on it.
     */
    @Override
    public o_2 N(Object result) {
        Void ignored = (Void) result;
        return Functions.forResult(Boolean.TRUE);
    }

    // Reads the configuration flag selected by kind.
    @Override
    public Object a() {
        switch (kind) {
            case 12:
                {
                    j3_2 flags = (j3_2) i3_2.B.A.A;
                    // Cases 12 and 13 box the read value into a new Boolean; case 14 returns the
                    // stored Boolean as it is.
                    boolean booleanValue = (Boolean) k3_2.b.b();
                    return new Boolean(booleanValue);
                }
            case 13:
                {
                    B3_2 flags = (B3_2) A3_2.B.A.A;
                    boolean booleanValue = (Boolean) C3_2.a.b();
                    return new Boolean(booleanValue);
                }
            case 14:
                {
                    List flagList = A_2.a;
                    l4_2 flags = (l4_2) k4_2.B.A.A;
                    Boolean value = (Boolean) m4_2.a.b();
                    return value;
                }
            case 15:
                {
                    List flagList = A_2.a;
                    c3_2.B.get();
                    return (String) e3_2.l.b();
                }
            case 16:
                {
                    List flagList = A_2.a;
                    c3_2.B.get();
                    // Integer cases narrow the stored Long with (int) and keep only its low 32
                    // bits: 4294967297 becomes 1, and 2147483648 becomes -2147483648.
                    return (int) ((Long) e3_2.o0.b()).longValue();
                }
            case 17:
                {
                    List flagList = A_2.a;
                    c3_2.B.get();
                    return (int) ((Long) e3_2.r.b()).longValue();
                }
            case 18:
                {
                    List flagList = A_2.a;
                    c3_2.B.get();
                    return (String) e3_2.M.b();
                }
            case 19:
                {
                    List flagList = A_2.a;
                    c3_2.B.get();
                    // Long cases return the stored Long object without conversion.
                    Long value = (Long) e3_2.A.b();
                    return value;
                }
            case 20:
                {
                    List flagList = A_2.a;
                    c3_2.B.get();
                    Long value = (Long) e3_2.L.b();
                    return value;
                }
            case 21:
                {
                    List flagList = A_2.a;
                    c3_2.B.get();
                    return (int) ((Long) e3_2.O.b()).longValue();
                }
            case 22:
                {
                    List flagList = A_2.a;
                    c3_2.B.get();
                    Long value = (Long) e3_2.Q.b();
                    return value;
                }
            case 23:
                {
                    List flagList = A_2.a;
                    c3_2.B.get();
                    Long value = (Long) e3_2.f0.b();
                    return value;
                }
            case 24:
                {
                    List flagList = A_2.a;
                    c3_2.B.get();
                    Long value = (Long) e3_2.E.b();
                    return value;
                }
            case 25:
                {
                    List flagList = A_2.a;
                    c3_2.B.get();
                    Long value = (Long) e3_2.y.b();
                    return value;
                }
            case 26:
                {
                    List flagList = A_2.a;
                    c3_2.B.get();
                    Long value = (Long) e3_2.g0.b();
                    return value;
                }
            case 27:
                {
                    List flagList = A_2.a;
                    c3_2.B.get();
                    return (int) ((Long) e3_2.s0.b()).longValue();
                }
            case 28:
                {
                    List flagList = A_2.a;
                    c3_2.B.get();
                    return (int) ((Long) e3_2.o.b()).longValue();
                }
            default:
                {
                    List flagList = A_2.a;
                    c3_2.B.get();
                    // Reached by kind 29 and by any kind outside 12 to 28, such as 9 from the
                    // RecyclerView constructor or 1 from TraceSection.
                    Long value = (Long) e3_2.H.b();
                    return value;
                }
        }
    }

    @Override
    public void c(B2.t_2 error) {
        // String.valueOf keeps this from throwing when B is a null reference and logs the text
        // null instead.
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=".concat(String.valueOf(error.B)));
    }

    @Override
    public void d(int code, Serializable data) {
        String message;
        // Codes 1 to 8, 10 and 11 have names; 9 and any other code log an empty message.
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Only the error results carry a throwable.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
            return;
        }
        // For codes 6, 7 and 8, data is cast to Throwable, so callers must pass a Throwable or
        // null there; other codes ignore data.
        Log.e("ProfileInstaller", message, (Throwable) data);
    }

    @Override
    public boolean f(OneoffTask task) {
        return false;
    }

    @Override
    public void h() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public boolean i(String s, ComponentName name) {
        return false;
    }
}
