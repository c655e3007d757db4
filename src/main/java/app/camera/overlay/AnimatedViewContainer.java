/*
 * Overlay layout that keeps its child views in a map keyed by integer id. setView replaces the
 * child under an id with a view from a ViewProvider. translateView recenters the child registered
 * under MOVE_ID on a target point. A view must be registered through setView before translateView
 * can move it.
 */
package app.camera.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public class AnimatedViewContainer extends FrameLayout {
    public static final int MOVE_ID = 1;
    @SuppressLint({"UseSparseArrays"})
    private final HashMap<Integer, View> views;

    public AnimatedViewContainer(Context context) {
        super(context);
        this.views = new HashMap<>();
    }

    public void translateView(int id, PointF[] targetCoordinates) {
        View view = this.views.get(id);
        if (view != null) {
            view.clearAnimation();
            if (id == MOVE_ID) {
                PointF target = targetCoordinates[0];
                // Centers the view on the point, then truncates. For example, a width of 41 gives
                // 41/2 = 20 by integer division, and a target x of 100.7 gives (int) 80.7 = 80.
                float x = (int) (target.x - (view.getWidth() / 2));
                float y = (int) (target.y - (view.getHeight() / 2));
                view.setTranslationX(x);
                view.setTranslationY(y);
            }
        }
    }

    public void setView(int id, ViewProvider viewProvider) {
        View view = this.views.get(id);
        if (view != null) {
            removeView(view);
        }
        if (viewProvider != null) {
            View provided = viewProvider.getView();
            if (provided != null) {
                this.views.put(id, provided);
                addView(provided);
            }
        }
    }
}
