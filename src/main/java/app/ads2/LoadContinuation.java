/*
 * Carries the context, an AdCallback, a step counter, the last resume result and a flag word for
 * AppOpenAdLoader.preload between suspensions.
 */
package app.ads2;

import android.content.Context;

import je.AdCallback;

/** Suspended state of {@link AppOpenAdLoader#preload}; resuming re-enters it with this continuation. */
public final class LoadContinuation extends sc.c_2 {
  public Context context;
  public AdCallback L$0;
  public Object lastResult;
  public int step;
  public int suspendFlags;
  public final AppOpenAdLoader this$0;

  public LoadContinuation(AppOpenAdLoader appOpenAdLoader, sc.c_2 continuation) {
    super(continuation);
    this.this$0 = appOpenAdLoader;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.lastResult = result;
    this.suspendFlags |= Integer.MIN_VALUE;
    // preload is re-entered with a null first argument, so the context and callback come back
    // through these fields.
    return this.this$0.preload(null, this);
  }
}
