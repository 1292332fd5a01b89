/*
 * Callback interface that receives an ErrorInfo through its single onError method.
 */
package app.ads;

import errors.ErrorInfo;

public interface ErrorListener {
    void onError(ErrorInfo error);
}
