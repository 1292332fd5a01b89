/*
 * Sits in front of a delegate held in an AtomicReference: queries go to the delegate once one is
 * present and fall back to EMPTY or false before that. Opening a session never touches the
 * delegate. Instead, an event describing the session is handed to the provider, the same object
 * the constructor registered its listener with.
 */
package app.process;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import callbacks.ProviderListener;
import deferred.AppContextHolder;
import handlers.OpenSessionEvent;
import session.SessionInfo;
import app.util2.CommonHelpers;

public final class DeferredNativeComponent {
    public static final ProcessInfoUtils EMPTY = new ProcessInfoUtils();

    public final AtomicReference delegateRef;
    public final AppContextHolder provider;

    public DeferredNativeComponent(AppContextHolder provider) {
        // Starts empty, so until a delegate is stored every query answers from the fallbacks
        // below.
        this.delegateRef = new AtomicReference(null);
        this.provider = provider;
        provider.register(new ProviderListener(this, 16));
    }

    public final ProcessInfoUtils getSessionComponent(String sessionId) {
        // The reference is read once, so the null check and the call use the same delegate even if
        // another thread swaps it in between.
        DeferredNativeComponent delegate = (DeferredNativeComponent) delegateRef.get();
        return delegate == null ? EMPTY : delegate.getSessionComponent(sessionId);
    }

    public final boolean hasDelegate() {
        DeferredNativeComponent delegate = (DeferredNativeComponent) delegateRef.get();
        return delegate != null && delegate.hasDelegate();
    }

    public final boolean hasNativeSession(String sessionId) {
        DeferredNativeComponent delegate = (DeferredNativeComponent) delegateRef.get();
        return delegate != null && delegate.hasNativeSession(sessionId);
    }

    public final void openSession(String sessionId, long timestamp, SessionInfo sessionData) {
        String message = CommonHelpers.concat2("Deferring native open session: ", sessionId);
        int logLevel = 2;
        {
            boolean isLoggable = Log.isLoggable("FirebaseCrashlytics", logLevel);

            if (isLoggable) {
                Log.v("FirebaseCrashlytics", message, null);
            }

            OpenSessionEvent deferredEvent = new OpenSessionEvent(sessionId, timestamp, sessionData);
            AppContextHolder provider = this.provider;
            provider.register(deferredEvent);
        }
    }
}
