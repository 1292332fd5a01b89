/*
 * Carries a Context, a View, a String, four ints, the last resume result and a flag word for
 * Block.run between suspensions.
 */
package app.ads2;

import android.content.Context;
import android.view.View;

/** Suspended state of {@link Block#run}; resuming re-enters it with this continuation. */
public final class InvokeContinuation extends sc.c_2 {
  public Context L$0;
  public View L$1;
  public String L$2;
  public int I$0;
  public int I$1;
  public int I$2;
  public int I$3;
  public Object lastResult;
  public int suspendFlags;
  public final Block block;

  public InvokeContinuation(Block block, sc.c_2 impl) {
    super(impl);
    this.block = block;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    lastResult = result;
    suspendFlags |= Integer.MIN_VALUE;
    // Re-entry passes null for run's first three arguments, so on this path run has only what this
    // object holds.
    return block.run(null, null, null, this);
  }
}
