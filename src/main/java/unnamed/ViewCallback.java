/*
 * Declares a single callback taking a View and a String.
 */
package unnamed;

import android.view.View;

public interface ViewCallback {
   void handle(View view, String value);
}
