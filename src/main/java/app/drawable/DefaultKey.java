package app.drawable;

public final class DefaultKey {

    public final je.i_2 cacheSpec;

    public DefaultKey() {
        // Reads the static holder so it is initialised before the spec is built.
        int ignored = je.j_2.a;
        this.cacheSpec = new je.i_2(4, 0);
    }

    @Override
    public final boolean equals(Object o) {
        // Every DefaultKey equals every other, so all instances share one fixed hash code.
        return o instanceof DefaultKey;
    }

    @Override
    public final int hashCode() {
        return DefaultKey.class.hashCode();
    }
}
