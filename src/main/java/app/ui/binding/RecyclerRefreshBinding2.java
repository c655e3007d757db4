/*
 * Binds recycler_refresh2: a ConstraintLayout root with an icon, a RecyclerView, a
 * SwipeRefreshLayout, a MaterialTextView and a footer LinearLayout. bind resolves the five
 * children by id in field order, stopping at the first missing id and throwing with its resource
 * name. inflate creates the tree, optionally attaches it, then delegates to bind. No adapter,
 * listener or refresh state is set here; callers configure the exposed views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class RecyclerRefreshBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView iconImage;

    public final RecyclerView itemList;

    public final SwipeRefreshLayout refreshLayout;

    public final MaterialTextView emptyText;

    public final LinearLayout footerLayout;

    private RecyclerRefreshBinding2(ConstraintLayout rootView, AppCompatImageView iconImage,
            RecyclerView itemList, SwipeRefreshLayout refreshLayout, MaterialTextView emptyText,
            LinearLayout footerLayout) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.footerLayout = footerLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RecyclerRefreshBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerRefreshBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the parent only provides layout parameters; addView below
        // attaches, and a true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.recycler_refresh2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerRefreshBinding2 bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.refreshIconImage;
            // Each lookup sets id first, so if refreshIconImage and refreshEmptyText are both
            // missing, the error names refreshIconImage.
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.refreshItemList;
            // The list and the refresh layout are looked up separately from the same root.
            // findChildViewById searches the whole subtree under each child of the root, so a list
            // nested inside the refresh layout is still found directly.
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.refreshEmptyText;
            MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.refreshFooterLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // Every field is non-null at this point. The cast fails with ClassCastException if
            // bind was handed a root of another type.
            return new RecyclerRefreshBinding2((ConstraintLayout) rootView, iconImage, itemList,
                    refreshLayout, emptyText, footerLayout);
        }
        // Reached only after a break, with id holding the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
