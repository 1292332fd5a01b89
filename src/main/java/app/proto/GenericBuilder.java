/*
 * One builder class serves two message types: variant 0 builds and merges PairFirst, and any other
 * variant builds and merges PairSecond. It keeps the two int fields with presence bits 1 and 2.
 * mergeFirst and mergeSecond copy in only the fields a message marks as set. buildFirst and
 * buildSecond copy them out into a new message, which also receives this builder's A as its
 * unknownFields. Parsing, merging and cloning all end in the merge methods, so a builder given the
 * other message type fails on the cast.
 */
package app.proto;

import com.google.android.gms.internal.ads.AJ;

import qd.n_2;
import qd.q_2;
import qd.u_2;

public final class GenericBuilder extends qd.i_2 implements u_2 {

    /**
     * Fixed at construction. Every switch treats 0 as PairFirst and any other value as PairSecond,
     * so cloning a variant-5 builder returns a variant-1 builder.
     */
    public final int variant;

    public int presenceBits;
    public int firstField;
    public int secondField;

    public GenericBuilder(int variant) {
        this.variant = variant;
    }

    @Override
    public final qd.b_2 a() {
        switch (this.variant) {
            case 0:
                PairFirst buildFirst = buildFirst();
                // The return of isInitialized is not checked, and PairFirst's version answers true
                // in every case.
                buildFirst.isInitialized();
                return buildFirst;
            default:
                PairSecond buildSecond = buildSecond();
                buildSecond.isInitialized();
                return buildSecond;
        }
    }

    @Override
    public final qd.i_2 b(AJ aj, qd.g_2 registry) throws q_2 {
        switch (this.variant) {
            case 0: {
                PairFirst partialFirst = null;
                PairFirst parsedFirst;
                try {
                    try {
                        PairFirst.parser.getClass();
                        parsedFirst = new PairFirst(aj);
                    } catch (q_2 e) {
                        // On a q_2 the error carries the half-read message in its A field;
                        // merging it keeps fields read before the error, then the error is
                        // rethrown.
                        partialFirst = (PairFirst) e.A;
                        throw e;
                    }
                } catch (Throwable th) {
                    // partialFirst is set only in the q_2 handler, so any other Throwable is
                    // rethrown without merging anything.
                    if (partialFirst != null) {
                        mergeFirst(partialFirst);
                    }
                    throw th;
                }
                // Reached only after a parse that did not throw.
                mergeFirst(parsedFirst);
                return this;
            }
            default: {
                PairSecond partialSecond = null;
                PairSecond parsedSecond;
                try {
                    try {
                        PairSecond.parser.getClass();
                        parsedSecond = new PairSecond(aj);
                    } catch (q_2 e) {
                        // Same partial-merge handling as variant 0, here for PairSecond.
                        partialSecond = (PairSecond) e.A;
                        throw e;
                    }
                } catch (Throwable th) {
                    if (partialSecond != null) {
                        mergeSecond(partialSecond);
                    }
                    throw th;
                }
                mergeSecond(parsedSecond);
                return this;
            }
        }
    }

    @Override
    public final qd.i_2 c(n_2 message) {
        switch (this.variant) {
            case 0:
                // A message of the other type fails here with ClassCastException.
                mergeFirst((PairFirst) message);
                return this;
            default:
                mergeSecond((PairSecond) message);
                return this;
        }
    }

    @Override
    public final Object clone() {
        switch (this.variant) {
            case 0:
                GenericBuilder builder = new GenericBuilder(0);
                // The copy starts from a snapshot built from this builder and then holds its own
                // field values.
                builder.mergeFirst(buildFirst());
                return builder;
            default:
                GenericBuilder builder2 = new GenericBuilder(1);
                builder2.mergeSecond(buildSecond());
                return builder2;
        }
    }

    public PairFirst buildFirst() {
        // The constructor gives the new message this builder's A as its unknownFields before the
        // fields are filled in.
        PairFirst pairFirst = new PairFirst(this);
        int bits = this.presenceBits;
        // Only bits 1 and 2 survive. Both fields are copied even when unset, so an unset field
        // carries whatever the builder last held, or 0 if it was never set.
        int result = (bits & 1) != 1 ? 0 : 1;
        pairFirst.firstField = this.firstField;
        if ((bits & 2) == 2) {
            result |= 2;
        }
        pairFirst.secondField = this.secondField;
        pairFirst.presenceBits = result;
        return pairFirst;
    }

    public PairSecond buildSecond() {
        PairSecond pairSecond = new PairSecond(this);
        int bits = this.presenceBits;
        int result = (bits & 1) != 1 ? 0 : 1;
        pairSecond.firstField = this.firstField;
        if ((bits & 2) == 2) {
            result |= 2;
        }
        pairSecond.secondField = this.secondField;
        pairSecond.presenceBits = result;
        return pairSecond;
    }

    public void mergeFirst(PairFirst pairFirst) {
        // The shared default instance is skipped by identity; an empty message that is a different
        // object still goes through the steps below.
        if (pairFirst == PairFirst.defaultInstance) {
            return;
        }
        int bits = pairFirst.presenceBits;
        // A field is copied only if the message marks it set, so unset fields never clear values
        // already held here. Example: a builder with firstField 3 (bits 1), merged with a message
        // holding only secondField 9 (bits 2), ends with 3, 9 and bits 3.
        if ((bits & 1) == 1) {
            int value = pairFirst.firstField;
            this.presenceBits |= 1;
            this.firstField = value;
        }
        if ((bits & 2) == 2) {
            int value = pairFirst.secondField;
            this.presenceBits |= 2;
            this.secondField = value;
        }
        // The message's unknown fields are folded into A through c, and the next built message
        // receives that result.
        this.A = this.A.c(pairFirst.unknownFields);
    }

    public void mergeSecond(PairSecond pairSecond) {
        // Mirrors mergeFirst for PairSecond, including the identity check against PairSecond's
        // default instance.
        if (pairSecond == PairSecond.defaultInstance) {
            return;
        }
        int bits = pairSecond.presenceBits;
        if ((bits & 1) == 1) {
            int value = pairSecond.firstField;
            this.presenceBits |= 1;
            this.firstField = value;
        }
        if ((bits & 2) == 2) {
            int value = pairSecond.secondField;
            this.presenceBits |= 2;
            this.secondField = value;
        }
        this.A = this.A.c(pairSecond.unknownFields);
    }
}
