/*
 * Keeps a long in J$0 and the last resume result for HomeListAdLoader.loadWithTimeout. Resuming
 * calls that method with 0L, null and this object, so the original first two arguments are not
 * passed again.
 */
package app.homelist.ad;

/** Suspended state of {@link HomeListAdLoader#loadWithTimeout}; resuming re-enters it with this continuation. */
public final class DelayContinuation extends sc.c_2 {
  public long J$0;
  public Object lastResult;
  public int suspendFlags;
  public final HomeListAdLoader owner;

  public DelayContinuation(HomeListAdLoader owner, sc.c_2 continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.lastResult = result;
    this.suspendFlags |= Integer.MIN_VALUE;
    return owner.loadWithTimeout(0L, null, this);
  }
}
