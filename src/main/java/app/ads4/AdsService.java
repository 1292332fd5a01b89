/*
 * Holds the state used for ad work: an observer, a timer and a dispatcher, each bound back to this
 * component, plus a handler created lazily on the main looper. ensureHandler calls
 * ensureInitialized before it builds the handler.
 */
package app.ads4;

import android.os.Looper;
import android.os.SystemClock;

import app.widget.support.Dispatcher2;

import com.google.android.gms.internal.ads.Ku;

import events.Observer;
import timing.Timer;

public final class AdsService extends ManagedComponent {
    public boolean enabled;
    public final Observer eventObserver;
    public Ku handler;
    public final Timer timer;
    public final Dispatcher2 dispatcher;

    public AdsService(MeasurementService2 service) {
        super(service);
        this.enabled = true;
        this.eventObserver = new Observer(this);
        Timer timer = new Timer();
        timer.owner = this;
        // The callback gets the inherited host cast to MeasurementService2, so the cast fails if
        // host is of another type.
        timer.callback = new TimerCallback(timer, (MeasurementService2) host);
        // Start and last timestamps both begin at the current elapsed time.
        timer.lastTime = timer.startTime = SystemClock.elapsedRealtime();
        this.timer = timer;
        this.dispatcher = new Dispatcher2(this);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    public final void ensureHandler() {
        this.ensureInitialized();
        // Only the first call creates the handler; later calls reuse the same instance.
        if (this.handler == null) {
            this.handler = new Ku(Looper.getMainLooper(), 1);
        }
    }
}
