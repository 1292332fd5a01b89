/*
 * Lets a coroutine suspend until a full-screen ad closes. Dismissal resumes the continuation with
 * Success(Unit), and a show failure resumes it with Failure(FailedToShow). Clicks and shows only
 * pass through the same logging path. Both resuming callbacks check isActive first, so whichever
 * arrives first wins and a cancelled caller is left alone.
 */
package app.ads2;

import com.google.android.gms.ads.AdError;

import kotlinx.coroutines.CancellableContinuation;

import app.option.Failure;

import app.option.Success;

import kotlin.Unit;
import timber.log.Timber;

/**
 * Forwards impressions to the mediation listener and resumes the waiting continuation
 * once the ad is dismissed or fails to show; callback failures are only logged.
 */
public final class DismissalCallback extends com.google.android.gms.ads.FullScreenContentCallback {
  /**
   * Belongs to the suspended caller; this class only resumes it and never cancels it.
   */
  public final CancellableContinuation continuation;
  /**
   * Only onAdImpression reaches this listener; clicks, shows, dismissals and show failures are not
   * forwarded to it.
   */
  public final com.google.android.gms.ads.FullScreenContentCallback mediationListener;

  public DismissalCallback(com.google.android.gms.ads.FullScreenContentCallback mediationListener, CancellableContinuation continuation) {
    this.mediationListener = mediationListener;
    this.continuation = continuation;
  }

  @Override
  public final void onAdClicked() {
    Object result;
    try {
      result = Unit.INSTANCE;
    } catch (Throwable th) {
      result = th;
    }
    Throwable failure = result instanceof Throwable ? (Throwable) result : null;
    if (failure != null) {
      Timber.Forest logger = Timber.Forest;
      logger.getClass();
      // Zero planted trees means nothing would be logged, so the message string is not even built.
      if (Timber.Forest.treeCount() != 0) {
        logger.d("showAndAwaitDismissal callback failed: " + failure);
      }
    }
  }

  @Override
  public final void onAdDismissedFullScreenContent() {
    Object result = Unit.INSTANCE;
    Throwable failure = result instanceof Throwable ? (Throwable) result : null;
    if (failure != null) {
      Timber.Forest logger = Timber.Forest;
      logger.getClass();
      if (Timber.Forest.treeCount() != 0) {
        logger.d("showAndAwaitDismissal callback failed: " + failure);
      }
    }
    // Resuming a continuation that has already been resumed throws, and a cancelled one has no use
    // for the result, so both cases are skipped.
    if (this.continuation.isActive()) {
      this.continuation.resumeWith(new Success(result));
    }
  }

  @Override
  public final void onAdFailedToShowFullScreenContent(AdError adError) {
    Object result;
    try {
      result = Unit.INSTANCE;
    } catch (Throwable th) {
      result = th;
    }
    Throwable failure = result instanceof Throwable ? (Throwable) result : null;
    if (failure != null) {
      Timber.Forest logger = Timber.Forest;
      logger.getClass();
      if (Timber.Forest.treeCount() != 0) {
        logger.d("showAndAwaitDismissal callback failed: " + failure);
      }
    }
    if (this.continuation.isActive()) {
      // The AdError is carried inside FailedToShow, so the awaiting code can read why showing
      // failed.
      this.continuation.resumeWith(new Failure(new FailedToShow(adError)));
    }
  }

  @Override
  public final void onAdImpression() {
    com.google.android.gms.ads.FullScreenContentCallback delegate = this.mediationListener;
    Object result;
    try {
      // A throw from the mediation listener is caught here and only logged, so it cannot escape
      // from this callback.
      delegate.onAdImpression();
      result = Unit.INSTANCE;
    } catch (Throwable th) {
      result = th;
    }
    Throwable failure = result instanceof Throwable ? (Throwable) result : null;
    if (failure != null) {
      Timber.Forest logger = Timber.Forest;
      logger.getClass();
      if (Timber.Forest.treeCount() != 0) {
        logger.d("showAndAwaitDismissal callback failed: " + failure);
      }
    }
  }

  @Override
  public final void onAdShowedFullScreenContent() {
    Object result;
    try {
      result = Unit.INSTANCE;
    } catch (Throwable th) {
      result = th;
    }
    Throwable failure = result instanceof Throwable ? (Throwable) result : null;
    if (failure != null) {
      Timber.Forest logger = Timber.Forest;
      logger.getClass();
      if (Timber.Forest.treeCount() != 0) {
        logger.d("showAndAwaitDismissal callback failed: " + failure);
      }
    }
  }
}
