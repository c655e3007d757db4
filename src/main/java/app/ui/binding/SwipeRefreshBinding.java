/*
 * Binds a list screen under a ConstraintLayout root: an image, a RecyclerView, a
 * SwipeRefreshLayout, a text view and a LinearLayout. Callers get a binding from inflate or
 * inflateWithParent, or by calling bind on an existing root. bind searches for the five views in
 * the order image, recycler, refresh layout, text, footer, and throws with the name of the first
 * absent id. Each view is searched for from the root by id, so a view nested deeper inside another
 * container is still found.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwipeRefreshBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialTextView emptyText;

    public final LinearLayout footerLayout;

    public final AppCompatImageView imageView;

    public final RecyclerView recyclerView;

    /**
     * Looked up by its own id like the list, so callers hold separate references to the refresh
     * container and the RecyclerView.
     */
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The parameter order (text, footer, image, list, refresh layout) differs from the lookup
     * order, so the call in bind must follow this signature, not the sequence of lookups.
     */
    private SwipeRefreshBinding(ConstraintLayout rootView,
            MaterialTextView emptyText,
            LinearLayout footerLayout,
            AppCompatImageView imageView, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.footerLayout = footerLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SwipeRefreshBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout params are not taken from the layout file but left
        // to the container that adds it.
        return inflateWithParent(inflater, null, false);
    }

    public static SwipeRefreshBinding inflateWithParent(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, keeping the returned view as the layout root for bind. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.swipe_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwipeRefreshBinding bind(View rootView) {
        // A missing view breaks out to the exception below, naming its id.
        int id;
        missingId: {
            id = R.id.swipe_refresh_image;
            // The lookup order decides which id is reported when several views are missing; the
            // image is checked first.
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_recycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_empty;
            MaterialTextView emptyText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_footer;
            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; this cast runs only once all five lookups have
            // found their views.
            return new SwipeRefreshBinding((ConstraintLayout) rootView, emptyText, footerLayout,
                    imageView, recyclerView, refreshLayout);
        }
        // id names whichever of the five lookups returned null first, for example the refresh
        // layout's id when the image and list were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
