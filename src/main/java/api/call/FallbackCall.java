/*
 * Wraps a completion source in an ApiCall built with code 4 whose only work is to complete that
 * source. doExecute runs removeAndComplete, which passes Boolean.FALSE to completer.c. Failures
 * take the other route: remote errors are turned into a Status by ApiCall.toStatus and wrapped in
 * Z5.d_2 by onFailure, then handed to completer.b, and runtime errors go straight to completer.b.
 * The feature hooks report no auto-resolve and no required features, and notifyListener does
 * nothing.
 */
package api.call;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.widget.support.Dispatcher2;

import com.google.android.gms.common.api.Status;

public final class FallbackCall extends ApiCall {
    public final y6.i_2 completer;

    public FallbackCall(y6.i_2 completionSource) {
        super(4);
        this.completer = completionSource;
    }

    @Override
    public final boolean shouldAutoResolve(AppContextHolder holder) {
        if (holder.listeners.get(null) != null) {
            throw new ClassCastException();
        }
        return false;
    }

    @Override
    public final Y5.d_2[] getRequiredFeatures(AppContextHolder holder) {
        if (holder.listeners.get(null) != null) {
            throw new ClassCastException();
        }
        return null;
    }

    @Override
    public final void onFailure(Status status) {
        Z5.d_2 exception = new Z5.d_2(status);
        this.completer.b(exception);
    }

    @Override
    public final void onException(RuntimeException runtimeException) {
        this.completer.b(runtimeException);
    }

    @Override
    public final void doExecute(AppContextHolder holder) throws DeadObjectException {
        try {
            removeAndComplete(holder);
        } catch (DeadObjectException e) {
            onFailure(ApiCall.toStatus(e));
            throw e;
        } catch (RemoteException e2) {
            onFailure(ApiCall.toStatus(e2));
        } catch (RuntimeException runtimeException) {
            this.completer.b(runtimeException);
        }
    }

    @Override
    public final void notifyListener(Dispatcher2 dispatcher2, boolean flag) {
    }

    public final void removeAndComplete(AppContextHolder holder) throws RemoteException {
        if (holder.listeners.remove(null) != null) {
            throw new ClassCastException();
        }
        Boolean result = Boolean.FALSE;
        this.completer.c(result);
    }
}
