/*
 * An optional that always reports present and holds one value, with equality by that value, a hash
 * offset from the value's hash and an Optional.of(value) string form.
 */
package app.functional;

public final class PresentOptional<T> extends AbstractOptional<T> {
    public final T value;

    public PresentOptional(T reference) {
        this.value = reference;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final T get() {
        return this.value;
    }

    public final boolean equals(Object object) {
        if (object instanceof PresentOptional) {
            PresentOptional<?> other = (PresentOptional<?>) object;
            // Equal only to another PresentOptional whose value is equal; other AbstractOptional
            // subtypes never match.
            return this.value.equals(other.value);
        }
        return false;
    }

    public final int hashCode() {
        // The fixed constant is added to the value's hash, so equal values give equal hashes.
        return this.value.hashCode() + 1502476572;
    }

    public final String toString() {
        String v = String.valueOf(this.value);
        // 13 is the 12-character "Optional.of(" plus ")".
        StringBuilder sb = new StringBuilder(v.length() + 13);
        sb.append("Optional.of(");
        sb.append(v);
        sb.append(")");
        return sb.toString();
    }
}
