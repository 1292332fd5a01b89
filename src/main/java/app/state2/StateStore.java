/*
 * Holds a Repository next to a HashMap that starts empty; the Context argument is not stored.
 */
package app.state2;

import J7.Repository;

import android.content.Context;

import java.util.HashMap;

public final class StateStore {
  public final Repository repository;
  public final HashMap entries = new HashMap();

  public StateStore(Context context, Repository repository) {
    this.repository = repository;
  }
}
