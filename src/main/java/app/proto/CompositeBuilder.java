/*
 * Accumulates an nd.e_2 message made of five sub-messages: one PairFirst and four PairSecond, each
 * with its own presence bit in presenceBits. Parsing, merging another message and cloning all
 * funnel into mergeComposite. It replaces a member that is unset or default, and field-merges a
 * member that is already set through a GenericBuilder. buildComposite then copies the members and
 * the five bits into a new nd.e_2. newBuilder fills every member slot with a default instance; a
 * bare constructor leaves those slots null.
 */
package app.proto;

import com.google.android.gms.internal.ads.AJ;

import qd.n_2;
import qd.q_2;
import qd.u_2;

public final class CompositeBuilder
        extends qd.i_2
        implements u_2 {

    /**
     * Bit 1 marks firstMember as set, 2 secondMember, 4 thirdMember, 8 fourthMember and 16
     * fifthMember.
     */
    public int presenceBits;
    public PairFirst firstMember;
    public PairSecond secondMember;
    public PairSecond thirdMember;
    public PairSecond fourthMember;
    public PairSecond fifthMember;

    /**
     * The four PairSecond slots all start out holding the same shared default object.
     */
    public static CompositeBuilder newBuilder() {
        CompositeBuilder builder = new CompositeBuilder();
        builder.firstMember = PairFirst.defaultInstance;
        PairSecond defaultSecond = PairSecond.defaultInstance;
        builder.secondMember = defaultSecond;
        builder.thirdMember = defaultSecond;
        builder.fourthMember = defaultSecond;
        builder.fifthMember = defaultSecond;
        return builder;
    }

    @Override
    public final qd.b_2 a() {
        // The result of isInitialized is not checked; the built message is returned either way.
        nd.e_2 build = buildComposite();
        build.isInitialized();
        return build;
    }

    @Override
    public final qd.i_2 b(AJ aj, qd.g_2 registry) throws q_2 {
        // Same partial-merge path as GenericBuilder: on a q_2 the half-read message in the error's
        // A field is merged, then the error is rethrown.
        nd.e_2 partial = null;
        nd.e_2 composite;
        try {
            try {
                nd.e_2.K.getClass();
                composite = new nd.e_2(aj, registry);
            } catch (q_2 e) {
                partial = (nd.e_2) e.A;
                throw e;
            }
        } catch (Throwable th) {
            if (partial != null) {
                mergeComposite(partial);
            }
            throw th;
        }
        // Reached only when parsing finished without throwing, so the whole parsed message is
        // merged.
        mergeComposite(composite);
        return this;
    }

    @Override
    public final qd.i_2 c(n_2 message) {
        // The cast fails with ClassCastException unless the message is an nd.e_2.
        mergeComposite((nd.e_2) message);
        return this;
    }

    @Override
    public final Object clone() {
        // Snapshots the current state and merges it into a fresh builder, so the copy shares the
        // member objects. A member whose bit is clear is not carried over, and the copy keeps the
        // default there.
        CompositeBuilder builder = newBuilder();
        builder.mergeComposite(buildComposite());
        return builder;
    }

    public final nd.e_2 buildComposite() {
        nd.e_2 msg = new nd.e_2(this);
        int messagePresence = this.presenceBits;
        // Only the five known bits are carried into the message. Every member is copied whether or
        // not its bit is set.
        int pres = (messagePresence & 1) != 1 ? 0 : 1;
        msg.C = this.firstMember;
        if ((messagePresence & 2) == 2) {
            pres |= 2;
        }
        msg.D = this.secondMember;
        if ((messagePresence & 4) == 4) {
            pres |= 4;
        }
        msg.E = this.thirdMember;
        if ((messagePresence & 8) == 8) {
            pres |= 8;
        }
        msg.F = this.fourthMember;
        if ((messagePresence & 0x10) == 16) {
            pres |= 0x10;
        }
        msg.G = this.fifthMember;
        msg.B = pres;
        return msg;
    }

    public final void mergeComposite(nd.e_2 other) {
        // Merging the object held in nd.e_2.J leaves this builder untouched, so it is skipped
        // before any bit is read.
        if (other == nd.e_2.J) return;

        if ((other.B & 1) == 1) {
            PairFirst src = other.C;
            // A set, non-default member is merged field by field: the existing value goes into a
            // PairFirst builder first and src second, so src's set fields win. Example: existing
            // firstField 5 (bit 1) and src secondField 7 (bit 2) give a member holding 5 and 7
            // with both bits set.
            if ((this.presenceBits & 1) == 1 && this.firstMember != PairFirst.defaultInstance) {
                GenericBuilder inner = new GenericBuilder(0);
                inner.mergeFirst(this.firstMember);
                inner.mergeFirst(src);
                this.firstMember = inner.buildFirst();
            } else {
                // A member that is unset or default is replaced by the src object itself, not by a
                // copy.
                this.firstMember = src;
            }
            this.presenceBits |= 1;
        }
        if ((other.B & 2) == 2) {
            PairSecond src = other.D;
            // Same rule as the first member, seeded through PairSecond.toBuilder. The third to
            // fifth members repeat it with bits 4, 8 and 16.
            if ((this.presenceBits & 2) == 2 && this.secondMember != PairSecond.defaultInstance) {
                GenericBuilder inner = PairSecond.toBuilder(this.secondMember);
                inner.mergeSecond(src);
                this.secondMember = inner.buildSecond();
            } else {
                this.secondMember = src;
            }
            this.presenceBits |= 2;
        }
        if ((other.B & 4) == 4) {
            PairSecond src = other.E;
            if ((this.presenceBits & 4) == 4 && this.thirdMember != PairSecond.defaultInstance) {
                GenericBuilder inner = PairSecond.toBuilder(this.thirdMember);
                inner.mergeSecond(src);
                this.thirdMember = inner.buildSecond();
            } else {
                this.thirdMember = src;
            }
            this.presenceBits |= 4;
        }
        if ((other.B & 8) == 8) {
            PairSecond src = other.F;
            if ((this.presenceBits & 8) == 8 && this.fourthMember != PairSecond.defaultInstance) {
                GenericBuilder inner = PairSecond.toBuilder(this.fourthMember);
                inner.mergeSecond(src);
                this.fourthMember = inner.buildSecond();
            } else {
                this.fourthMember = src;
            }
            this.presenceBits |= 8;
        }
        if ((other.B & 0x10) == 16) {
            PairSecond src = other.G;
            if ((this.presenceBits & 0x10) == 16 && this.fifthMember != PairSecond.defaultInstance) {
                GenericBuilder inner = PairSecond.toBuilder(this.fifthMember);
                inner.mergeSecond(src);
                this.fifthMember = inner.buildSecond();
            } else {
                this.fifthMember = src;
            }
            this.presenceBits |= 0x10;
        }

        // Runs even when other has no member bits set, as long as it is not nd.e_2.J.
        this.A = this.A.c(other.A);
    }
}
