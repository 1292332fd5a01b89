/*
 * Weak reference to a Throwable that compares and hashes by the referent's identity, so it can key
 * the map in WeakMapSuppressionStrategy without keeping the exception alive. A lookup key built
 * with a null queue matches a stored key built with a queue.
 */
package suppression;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * {@code WeakReference} with the identity semantics.
 */
public final class IdentityWeakReference extends WeakReference<Throwable> {

  public final int identityHash;

  public IdentityWeakReference(final Throwable referent, final ReferenceQueue<Throwable> queue) {
    super(referent, queue);
    // Captured at construction so hashCode stays the same after the referent is cleared, which
    // keeps a cleared key findable for removal.
    identityHash = System.identityHashCode(referent);
  }

  @Override
  public final boolean equals(final Object obj) {
    if (obj != null && obj.getClass() == IdentityWeakReference.class) {
      // Lets a cleared reference still equal itself, which removing a queued key from the map
      // depends on.
      if (this == obj) {
        return true;
      }
      final IdentityWeakReference that = (IdentityWeakReference) obj;
      if (this.identityHash == that.identityHash && get() == that.get()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return identityHash;
  }
}
