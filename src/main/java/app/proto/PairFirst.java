/*
 * A message of two optional int fields, each tracked by a presence bit (1 and 2), plus unknown
 * fields held as qd.e_2. It is made in three ways. The static default instance has empty unknown
 * fields. The AJ constructor reads tags until tag 0, or until aj.q returns false. The
 * GenericBuilder constructor leaves the fields for buildFirst to fill in. a() computes and caches
 * the encoded size, and d writes the present fields and then the unknown fields.
 */
package app.proto;

import com.google.android.gms.internal.ads.AJ;
import com.google.android.gms.internal.ads.w1_2;

import java.io.IOException;

import qd.n_2;
import qd.q_2;

public final class PairFirst extends n_2 {

    public static final kd.a_2 parser = new kd.a_2(24);

    /**
     * Shared empty message; the merge code compares against it by identity to skip work.
     */
    public static final PairFirst defaultInstance;

    /**
     * -1 means the check has not yet run; isInitialized sets it to 1.
     */
    public byte memoizedInit = -1;
    /**
     * -1 means the size is not yet computed; a() stores the total here and returns it on later
     * calls.
     */
    public int memoizedSize = -1;
    public final qd.e_2 unknownFields;

    public int firstField;
    public int secondField;
    public int presenceBits;

    static {
        PairFirst pairFirst = new PairFirst();
        defaultInstance = pairFirst;
        pairFirst.firstField = 0;
        pairFirst.secondField = 0;
    }

    public PairFirst() {
        this.unknownFields = qd.e_2.A;
    }

    public PairFirst(AJ aj) throws q_2 {
        this.firstField = 0;
        this.secondField = 0;
        qd.d_2 output = new qd.d_2();
        // Unrecognized fields are written through codedOutput into output, whose contents become
        // unknownFields.
        w1_2 codedOutput = w1_2.r(output, 1);
        try {
            boolean done = false;
            // Tag 8 is field 1, tag 16 is field 2; other tags go to the unknown fields.
            while (!done) {
                int tag = aj.n();
                if (tag == 0) {
                    done = true;
                } else if (tag == 8) {
                    this.presenceBits |= 1;
                    this.firstField = aj.k();
                } else if (tag == 16) {
                    this.presenceBits |= 2;
                    this.secondField = aj.k();
                } else if (!aj.q(tag, codedOutput)) {
                    // A false return from aj.q ends the read just as tag 0 does.
                    done = true;
                }
            }
        } catch (q_2 e) {
            // The error carries the partial message in its A field so the builder can merge what
            // was read.
            e.A = this;
            throw e;
        } catch (IOException e) {
            // An IOException is wrapped as q_2 carrying the partial message in its A field too.
            q_2 wrapped = new q_2(e.getMessage());
            wrapped.A = this;
            throw wrapped;
        } finally {
            // Runs on success and on both error paths, so even a partial message keeps the unknown
            // fields read so far. An IOException from codedOutput.j() is ignored here.
            try {
                codedOutput.j();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = output.h();
            }
        }
    }

    public PairFirst(GenericBuilder genericBuilder) {
        // The fields and presence bits stay at their defaults here; buildFirst sets them
        // afterwards.
        this.unknownFields = genericBuilder.A;
    }

    @Override
    public final int a() {
        int cached = this.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int fieldsSize = 0;
        if ((this.presenceBits & 1) == 1) {
            // Example: with only bit 2 set, fieldsSize is just field 2's size; with neither bit
            // set it stays 0, and the size is the unknown fields alone.
            fieldsSize = w1_2.c(1, this.firstField);
        }
        if ((this.presenceBits & 2) == 2) {
            fieldsSize += w1_2.c(2, this.secondField);
        }
        int size = this.unknownFields.size() + fieldsSize;
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final qd.i_2 b() {
        return new GenericBuilder(0);
    }

    @Override
    public final qd.i_2 c() {
        GenericBuilder builder = new GenericBuilder(0);
        builder.mergeFirst(this);
        return builder;
    }

    @Override
    public final void d(w1_2 codedOutput) {
        // Fills memoizedSize before any field is written.
        a();
        if ((this.presenceBits & 1) == 1) {
            codedOutput.x(1, this.firstField);
        }
        if ((this.presenceBits & 2) == 2) {
            codedOutput.x(2, this.secondField);
        }
        codedOutput.C(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedInit;
        if (initialized == 1) {
            return true;
        }
        // No field is checked, so the answer is true on every call; the method only records that
        // it has run.
        this.memoizedInit = (byte) 1;
        return true;
    }
}
