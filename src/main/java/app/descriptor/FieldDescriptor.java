/*
 * An immutable pair of a name and a property map that compares by value. Two descriptors are equal
 * when both name and map are equal. `of` builds a descriptor with the shared empty map.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;

    /**
     * Stored as given, not copied. Name and properties must both be non-null, because equals,
     * hashCode and toString dereference them.
     */
    public final Map properties;

    public FieldDescriptor(final String name, final Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor of(final String name) {
        return new FieldDescriptor(name, Collections.EMPTY_MAP);
    }

    @Override
    public final boolean equals(final Object other) {
        if(this != other) {
            if(other instanceof FieldDescriptor) {
                FieldDescriptor that = (FieldDescriptor)other;
                // A null argument fails the instanceof test and returns false. Only the same
                // instance short-circuits to true.
                return this.name.equals(that.name) && this.properties.equals(that.properties);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.name.hashCode();
        // Mixes the two hashes as name × 31 + properties, so equal descriptors always hash alike.
        return result * 31 + this.properties.hashCode();
    }

    @Override
    public final String toString() {
        // Prints only the map's values, not its keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + '}';
    }
}
