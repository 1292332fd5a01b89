/*
 * Continuation for SessionManager.refresh that stores the resumed value, flags labelBits, and
 * calls refresh again with itself. Its other fields hold two maps, an iterator, a listener, a
 * result and an a_2 value across that call.
 */
package app.session;

import java.util.Iterator;
import java.util.Map;

import je.a_2;

import sc.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public Object input;
    public int labelBits;
    public Map pending;
    public SessionListener listener;
    public Object result;
    public Iterator iterator;
    public Map attributes;
    public a_2 session;
    public final SessionManager owner;

    public StateMachineContinuation(SessionManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        input = obj;
        // OR with 0x80000000 sets only the sign bit and keeps any lower label bits before refresh
        // is re-entered.
        labelBits |= 0x80000000;
        return owner.refresh(this);
    }
}
