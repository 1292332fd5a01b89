/*
 * Records suppressed exceptions in a ConcurrentHashMap keyed by identity weak references to the
 * main exception, so entries don't keep exceptions reachable. PairHolder's first is read as that
 * map and its second as the ReferenceQueue that stored keys register with. Each add first purges
 * keys whose exceptions were collected, then finds or creates the exception's list and appends to
 * it.
 */
package suppression;

import app.widget.support.PairHolder;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Uses {@code ConcurrentHashMap} for tracking suppressed exceptions.
 */
public final class WeakMapSuppressionStrategy extends SuppressionStrategy {

  public final PairHolder suppressedMap = new PairHolder(21);

  @Override
  public final void addSuppressed(final Throwable exception, final Throwable suppressed) {
    // Rejects only the same instance; an equal but distinct Throwable is accepted.
    if (suppressed == exception) {
      throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
    }
    final PairHolder map = suppressedMap;
    final ReferenceQueue<Throwable> refQueue = (ReferenceQueue<Throwable>) map.second;
    // Drop entries whose exceptions have been garbage collected.
    for(
            Reference weakKey = refQueue.poll();
            weakKey != null;
            weakKey = refQueue.poll()
    ) {
      (( ConcurrentHashMap ) map.first).remove(weakKey);
    }

    // The lookup key gets no queue, so it is never enqueued after use.
    List suppressedList = ( (List) ( (ConcurrentHashMap) map.first ).get(new IdentityWeakReference( exception, null)) );
    if (suppressedList == null) {
      // Vector synchronizes add, so threads appending to one list do not interleave inside it.
      suppressedList = new Vector(2);
      // If another thread inserted a list first, its list is used instead, so neither caller's
      // suppressed exception is lost.
      final List existing = ( (List) ( (ConcurrentHashMap) map.first ).putIfAbsent(new IdentityWeakReference( exception, refQueue), suppressedList) );

      if (existing != null) {
        suppressedList = existing;
      }
    }
    suppressedList.add(suppressed);
  }
}
