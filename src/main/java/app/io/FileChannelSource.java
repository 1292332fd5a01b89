/*
 * Two unrelated roles share the same three fields, chosen by the constructor. Built from a
 * FileChannel, the fields hold the channel, a start offset and a length: a() reports the length,
 * and m() maps that range and feeds it to each digest. Built with no arguments, handleError keeps
 * the first exception in source, arms a 200 ms deadline and sets nextRetryTime 50 ms ahead. Once
 * the deadline has passed, it throws.
 */
package app.io;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.C3_2;
import com.google.android.gms.internal.ads.GJ;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public final class FileChannelSource implements C3_2 {
    public Object source;
    public long deadline;
    public long nextRetryTime;

    public FileChannelSource() {
        this.deadline = -9223372036854775807L;
        this.nextRetryTime = -9223372036854775807L;
    }

    public FileChannelSource(FileChannel fileChannel, long offset, long length) {
        this.source = fileChannel;
        this.deadline = offset;
        this.nextRetryTime = length;
    }

    @Override // com.google.android.gms.internal.ads.C3_2
    public final long a() {
        return this.nextRetryTime;
    }

    public final void handleError(Exception error) {
        long now = SystemClock.elapsedRealtime();
        if (((Exception) this.source) == null) {
            this.source = error;
        }
        // The deadline is armed only on a call where GJ.g0 is not positive, and while it stays
        // unset nothing is thrown. Example: a first error at 1000 ms arms 1200; a later error at
        // 1250 is added as suppressed to the first one, which is then thrown.
        if (this.deadline == -9223372036854775807L) {
            boolean busy;
            synchronized (GJ.e0) {
                busy = GJ.g0 > 0;
            }
            if (!busy) {
                this.deadline = now + 200;
            }
        }
        long currentDeadline = this.deadline;
        if (currentDeadline != -9223372036854775807L && now >= currentDeadline) {
            Exception first = (Exception) this.source;
            if (first != error) {
                first.addSuppressed(error);
            }
            Exception pending = (Exception) this.source;
            this.source = null;
            // All three fields return to the unset sentinel, so the next failure starts a fresh
            // window.
            this.deadline = -9223372036854775807L;
            this.nextRetryTime = -9223372036854775807L;
            throw sneakyThrow(pending);
        }
        this.nextRetryTime = now + 50;
    }

    @Override // com.google.android.gms.internal.ads.C3_2
    public final void m(MessageDigest[] digests, long position, int length) throws IOException {
        MappedByteBuffer buffer = ((FileChannel) this.source).map(FileChannel.MapMode.READ_ONLY, this.deadline + position, length);
        buffer.load();
        // digest.update drains the buffer to its limit, so the position is reset to 0 before each
        // digest and every digest sees the whole range.
        for (int index = 0; index < digests.length; index++) {
            MessageDigest digest = digests[index];
            ((Buffer) buffer).position(0);
            digest.update(buffer);
        }
    }

    /**
     * Leaves source null and both longs at 0 rather than at the sentinel.
     */
    public FileChannelSource(int unused) {}

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
