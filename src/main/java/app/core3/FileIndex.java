/*
 * LinkedHashMap from String to File whose lookups, removals and membership tests answer absent for
 * keys or values of the wrong type.
 */
package app.core3;

import java.io.File;
import java.util.LinkedHashMap;

public final class FileIndex extends LinkedHashMap<String, File> {
    @Override
    public boolean containsKey(Object obj) {
        if (obj instanceof String) {
            return super.containsKey(obj);
        }
        return false;
    }

    @Override
    public boolean containsValue(Object obj) {
        if (obj instanceof File) {
            return super.containsValue(obj);
        }
        return false;
    }

    @Override
    public File getOrDefault(Object obj, File file) {
        return !(obj instanceof String) ? file : (File) super.getOrDefault((String) obj, file);
    }

    @Override
    public File remove(Object obj) {
        if (obj instanceof String) {
            return (File) super.remove(obj);
        }
        return null;
    }

    @Override
    public boolean remove(Object obj, Object obj2) {
        if (obj instanceof String) {
            // Removes only when the key is a String, the value is a File and the current mapping
            // matches.
            return (obj2 instanceof File) && super.remove((String) obj, (File) obj2);
        }
        return false;
    }

    @Override
    public File get(Object obj) {
        if (obj instanceof String) {
            return (File) super.get((String) obj);
        }
        return null;
    }

    /**
     * Arguments are initial capacity, load factor and access order. With access order true, get
     * moves an entry to the end of iteration.
     */
    public FileIndex(int i, float f, boolean z) {
        super(i, f, z);
    }
}
