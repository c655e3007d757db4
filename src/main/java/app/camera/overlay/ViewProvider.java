/*
 * Supplies a view on demand; AnimatedViewContainer.setView skips registration when it returns
 * null.
 */
package app.camera.overlay;

import android.view.View;

public interface ViewProvider {
    View getView();
}
