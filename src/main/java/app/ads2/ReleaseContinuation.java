package app.ads2;

/** Suspended state of {@link AppOpenAdLoader#runWithLoadingFlag}; resuming re-enters it with this continuation. */
public final class ReleaseContinuation extends sc.c_2 {
  public Object lastResult;
  public int suspendFlags;

  public ReleaseContinuation(qc.c_2 continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    lastResult = result;
    // The sign bit marks a resumption; runWithLoadingFlag then reads its state from this object,
    // not the null argument.
    suspendFlags |= Integer.MIN_VALUE;
    AppOpenAdLoader loader = AppOpenAdLoader.INSTANCE;
    return loader.runWithLoadingFlag(null, this);
  }
}
