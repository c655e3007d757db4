/*
 * Receives a PDF view's messages, completion, current/total progress and errors, and supplies the
 * Context it needs.
 */
package digital.neobank.core.components.pdf;

import android.content.Context;

public interface PdfViewCallback {

    void onMessage(String message);

    void onDone();

    void onProgress(long current, long total);

    Context getContext();

    void onError(Throwable error);

}
