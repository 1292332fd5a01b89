package app.ads2;

import G5.h_2;

import app.coroutine.k_2;

import app.option.Failure;

import app.option.Success;

import mc.B_2;

/**
 * Forwards impressions to the mediation listener and resumes the waiting continuation
 * once the ad is dismissed or fails to show; callback failures are only logged.
 */
public final class DismissalCallback extends y5.s_2 {
  public final k_2 continuation;
  public final com.google.ads.mediation.d_2 mediationListener;

  public DismissalCallback(com.google.ads.mediation.d_2 mediationListener, k_2 continuation) {
    this.mediationListener = mediationListener;
    this.continuation = continuation;
  }

  /**
   * Nothing is forwarded and the continuation is not resumed; the failure check can only log.
   */
  @Override
  public final void a() {
    Object result;
    try {
      result = B_2.a;
    } catch (Throwable th) {
      result = U4.g_2.s(th);
    }
    Throwable failure = mc.o_2.a(result);
    if (failure != null) {
      xf.b_2 logger = xf.d_2.a;
      logger.getClass();
      // Logging happens only when xf.d_2.c is non-empty; otherwise failures pass silently.
      if (xf.d_2.c.length != 0) {
        logger.a("showAndAwaitDismissal callback failed: " + failure);
      }
    }
  }

  @Override
  public final void b() {
    B_2 result = B_2.a;
    Throwable failure = mc.o_2.a(result);
    if (failure != null) {
      xf.b_2 logger = xf.d_2.a;
      logger.getClass();
      if (xf.d_2.c.length != 0) {
        logger.a("showAndAwaitDismissal callback failed: " + failure);
      }
    }
    // Resumes only when continuation.v() holds; otherwise the dismissal is dropped and no second
    // resume happens.
    if (this.continuation.v()) {
      this.continuation.resumeWith(new Success(result));
    }
  }

  @Override
  public final void d(h_2 adError) {
    Object result;
    try {
      result = B_2.a;
    } catch (Throwable th) {
      result = U4.g_2.s(th);
    }
    Throwable failure = mc.o_2.a(result);
    if (failure != null) {
      xf.b_2 logger = xf.d_2.a;
      logger.getClass();
      if (xf.d_2.c.length != 0) {
        logger.a("showAndAwaitDismissal callback failed: " + failure);
      }
    }
    if (this.continuation.v()) {
      // A show failure resumes the waiter with a Failure carrying FailedToShow, which wraps the ad
      // error.
      this.continuation.resumeWith(new Failure(new FailedToShow(adError)));
    }
  }

  /**
   * Only this callback forwards to the mediation listener; anything it throws is caught and
   * logged, never propagated.
   */
  @Override
  public final void e() {
    y5.s_2 delegate = this.mediationListener;
    Object result;
    try {
      delegate.e();
      result = B_2.a;
    } catch (Throwable th) {
      result = U4.g_2.s(th);
    }
    Throwable failure = mc.o_2.a(result);
    if (failure != null) {
      xf.b_2 logger = xf.d_2.a;
      logger.getClass();
      if (xf.d_2.c.length != 0) {
        logger.a("showAndAwaitDismissal callback failed: " + failure);
      }
    }
  }

  @Override
  public final void g() {
    Object result;
    try {
      result = B_2.a;
    } catch (Throwable th) {
      result = U4.g_2.s(th);
    }
    Throwable failure = mc.o_2.a(result);
    if (failure != null) {
      xf.b_2 logger = xf.d_2.a;
      logger.getClass();
      if (xf.d_2.c.length != 0) {
        logger.a("showAndAwaitDismissal callback failed: " + failure);
      }
    }
  }
}
