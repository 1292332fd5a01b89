/*
 * Carries a completion source, a RemoteViewsState of options and a VersionResolver into an ApiCall
 * whose code comes from the caller. doExecute unwraps a PageableCompanion from
 * options.payload.payload and runs it with the holder's client and the completion source. Errors
 * reach completer.b, with a RemoteException first turned into a Status. shouldAutoResolve and
 * getRequiredFeatures read the enabled flag and views straight from options, and notifyListener
 * links the completer into a Dispatcher2.
 */
package api.call;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.core.VersionResolver;

import app.widget.support.Dispatcher2;

import com.google.android.gms.common.api.Status;

import profileinstaller.ServiceHelper;

import java.util.Map;

public final class ResolvingCall extends ApiCall {
    public final y6.i_2 completer;
    public final RemoteViewsState options;
    public final VersionResolver listenerHolder;

    public ResolvingCall(int i, RemoteViewsState state, y6.i_2 completionSource, VersionResolver resolver) {
        super(i);
        this.completer = completionSource;
        this.options = state;
        this.listenerHolder = resolver;
        // Code 2 combined with enabled options is rejected at construction, so no such call can be
        // built.
        if (i == 2 && state.enabled) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final boolean shouldAutoResolve(AppContextHolder holder) {
        return this.options.enabled;
    }

    @Override
    public final Y5.d_2[] getRequiredFeatures(AppContextHolder holder) {
        return (Y5.d_2[]) this.options.views;
    }

    @Override
    public final void onFailure(Status status) {
        // getClass() throws NullPointerException if listenerHolder is null, before any exception
        // is built.
        this.listenerHolder.getClass();
        // A status whose C field is set is wrapped in Z5.j_2, any other in Z5.d_2.
        Z5.d_2 exception = status.C != null ? new Z5.j_2(status) : new Z5.d_2(status);
        this.completer.b(exception);
    }

    @Override
    public final void onException(RuntimeException runtimeException) {
        this.completer.b(runtimeException);
    }

    @Override
    public final void doExecute(AppContextHolder holder) throws DeadObjectException {
        try {
            y6.i_2 completionSource = this.completer;
            RemoteViewsState options = this.options;
            Z5.c_2 apiClient = holder.client;
            ((PageableCompanion) ((RemoteViewsState) options.payload).payload).execute(apiClient, completionSource);
        } catch (DeadObjectException e) {
            // Unlike other remote errors, a dead binder skips onFailure and propagates unchanged.
            throw e;
        } catch (RemoteException e2) {
            onFailure(ApiCall.toStatus(e2));
        } catch (RuntimeException runtimeException) {
            this.completer.b(runtimeException);
        }
    }

    @Override
    public final void notifyListener(Dispatcher2 dispatcher2, boolean flag) {
        Boolean bool = flag;
        ((Map) dispatcher2.pendingTasks).put(this.completer, bool);
        ServiceHelper callback = new ServiceHelper(dispatcher2, this.completer, false);
        y6.o_2 task = this.completer.a;
        task.getClass();
        y6.m_2 listener = new y6.m_2(y6.j_2.a, callback);
        task.b.i(listener);
        task.p();
    }
}
