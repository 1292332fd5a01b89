/*
 * Immutable pair of a crop request and the callback that receives its CropResult, with value
 * equality over both.
 */
package app.core3;

import app.crop.CropImageRequest;
import app.crop.CropResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CropNavEntry {
    public final CropImageRequest request;
    public final Function1<CropResult, Unit> onResult;

    public CropNavEntry(CropImageRequest cropImageRequest, Function1<CropResult, Unit> widgetRepository) {
        this.request = cropImageRequest;
        this.onResult = widgetRepository;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CropNavEntry) {
                CropNavEntry cropNavEntry = (CropNavEntry) obj;
                // Both the request and the callback must be equal for two entries to match.
                return this.request.equals(cropNavEntry.request) && this.onResult.equals(cropNavEntry.onResult);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computes 31 times the request hash plus the callback hash, wrapping on overflow; hashes
        // 2 and 5 give 67.
        return this.onResult.hashCode() + (this.request.hashCode() * 31);
    }

    public String toString() {
        return "CropNavEntry(request=" + this.request + ", onResult=" + this.onResult + ")";
    }
}
