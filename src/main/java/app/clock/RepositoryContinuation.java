/*
 * Holds the suspended state of ClockPageSource.load between resumptions: saved items, counters and
 * the last result. invokeSuspend stores the result, then re-enters load with itself as the
 * continuation.
 */
package app.clock;

import java.util.List;

public final class RepositoryContinuation extends sc.c_2 {
    public final ClockPageSource repository;
    public List items;
    public Object result;
    public int total;
    public int index;
    public int stateBits;

    public RepositoryContinuation(final ClockPageSource repository, final sc.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return repository.load(null, this);
    }
}
