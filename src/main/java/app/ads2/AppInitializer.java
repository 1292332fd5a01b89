/*
 * A coroutine body that hands the stored Application and a new InitializationListener to
 * L0_2.d().e and then finishes at once, returning B_2.a without suspending.
 */
package app.ads2;

import E5.L0_2;

import app.coroutine.z_2;

import android.app.Application;

import mc.B_2;

public final class AppInitializer extends sc.i_2 implements Bc.n_2 {
  public final Application application;

  public AppInitializer(Application application, qc.c_2 continuation) {
    super(2, continuation);
    this.application = application;
  }

  @Override
  public final qc.c_2 create(Object obj, qc.c_2 continuation) {
    return new AppInitializer(application, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // invoke always works on a fresh copy made by create, so this instance's state is left
    // untouched, and the copy's body runs with B_2.a as its input.
    AppInitializer initializer = (AppInitializer) create((z_2) obj, (qc.c_2) obj2);
    B_2 result = B_2.a;
    initializer.invokeSuspend(result);
    return result;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    rc.a_2 coroutineSingletons = rc.a_2.COROUTINE_SUSPENDED;
    U4.g_2.I(result);
    InitializationListener listener = new InitializationListener();
    L0_2.d().e(application, listener);
    return B_2.a;
  }
}
