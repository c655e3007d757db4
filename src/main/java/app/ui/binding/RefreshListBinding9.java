/*
 * Binds a list screen laid out under a ConstraintLayout root: two image buttons, a RecyclerView, a
 * SwipeRefreshLayout, two text views and a LinearLayout footer. The root is exposed both by
 * getRoot and as the public container field. inflate builds the tree and passes it to bind. bind
 * checks the child views by id in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. Otherwise it returns an instance whose fields are all non-null.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class RefreshListBinding9 implements ViewBinding {
    /**
     * Returned by getRoot; bind gives it the same object as container.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView shareButton;

    /**
     * Not looked up by id: it is the root view cast to ConstraintLayout, so it has no missing-id
     * check.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView emptyText;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Parameters follow the field order; root and container receive the same reference.
     */
    private RefreshListBinding9(@NonNull ConstraintLayout root, @NonNull AppCompatImageView backButton,
            @NonNull AppCompatImageView shareButton, @NonNull ConstraintLayout container,
            @NonNull RecyclerView listView, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull MaterialTextView titleText, @NonNull MaterialTextView emptyText,
            @NonNull LinearLayout footerLayout) {
        this.root = root;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.container = container;
        this.listView = listView;
        this.swipeRefresh = swipeRefresh;
        this.titleText = titleText;
        this.emptyText = emptyText;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefreshListBinding9 inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the caller must attach the returned root and its layout params are
        // not built from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding9 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides layout params; addView attaches the root, so bind always
        // receives the layout's own root.
        View root = inflater.inflate(R.layout.refresh_list9, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding9 bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still holds the id whose view was
        // missing.
        int id;
        missingId:
        {
            id = R.id.refreshListBackButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.refreshListShareButton;
            AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            // The cast runs between lookups. A root of another type throws ClassCastException here
            // once the two buttons are found, before the remaining five ids are checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.refreshListRecycler;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // Found by its own id like the other children; its parent inside the tree is not
            // checked.
            id = R.id.refreshListSwipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.refreshListTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.refreshListEmptyText;
            MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.refreshListFooter;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // container is passed both as root and as the container field, so both refer to one
            // view.
            return new RefreshListBinding9(container, backButton, shareButton, container, listView,
                    swipeRefresh, titleText, emptyText, footerLayout);
        }
        // Reached only by a break; getResourceName turns the failing id into the name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
