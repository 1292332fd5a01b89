package app.ads2;

import app.shared.EventPayload;

import app.picker2.SwitchLambda;

import q6.N_2;

public final class StateReporter {
  public final EventPayload state;

  public StateReporter(EventPayload eventPayload) {
    this.state = eventPayload;
  }

  /**
   * Passes the consent Boolean from the owning NativeAdStyler to the callback; the payload must
   * hold exactly these types, or the casts throw.
   */
  public final void reportState() {
    Boolean value = ((N_2) ((NativeAdStyler) this.state.owner)
        .consentInfo).a();
    ((SwitchLambda) this.state.callback).invoke(value);
  }
}
