/*
 * Asks ConsentInformation.canRequestAds and passes the Boolean to the payload's callback. The
 * payload's owner must be a NativeAdStyler whose target is a ConsentInformation, or the casts
 * throw.
 */
package app.ads2;

import app.shared.EventPayload;

import kotlin.jvm.functions.Function1;

import com.google.android.ump.ConsentInformation;

public final class StateReporter {
  public final EventPayload state;

  public StateReporter(EventPayload eventPayload) {
    this.state = eventPayload;
  }

  public final void reportState() {
    Boolean value = ((ConsentInformation) ((NativeAdStyler) this.state.owner)
        .target).canRequestAds();
    ((Function1<Object, Object>) this.state.callback).invoke(value);
  }
}
