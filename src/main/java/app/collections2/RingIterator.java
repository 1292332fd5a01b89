/*
 * Walks a ring buffer from the buffer's C slot and yields its D elements in order, wrapping around
 * past the end.
 */
package app.collections2;

public final class RingIterator extends nc.b_2 {
    public final app.collections2.E_2 buffer;
    public int remaining;
    public int nextIndex;

    public RingIterator(app.collections2.E_2 ringBuffer) {
        this.buffer = ringBuffer;
        this.remaining = ringBuffer.D;
        this.nextIndex = ringBuffer.C;
    }

    @Override
    public final void a() {
        if (this.remaining == 0) {
            this.A = 2; // DONE
            return;
        }
        // Example: with B = 4, C = 3 and D = 2, this reads A[3], then A[0], and the next call
        // reports done.
        this.B = this.buffer.A[this.nextIndex];
        this.A = 1; // READY
        this.nextIndex = (this.nextIndex + 1) % this.buffer.B;
        this.remaining--;
    }
}
