/*
 * Binds the layout_refresh_list8 tree to typed fields for an empty-state image and container, a
 * RecyclerView, a SwipeRefreshLayout and a message text. inflate builds the tree, and bind
 * resolves the five children by ID among the root's descendants. A missing child throws
 * NullPointerException naming the first one not found, and a child of the wrong class throws
 * ClassCastException. The instance is built only after the root is cast to ConstraintLayout.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding8 implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatImageView emptyImage;

    public final LinearLayout emptyContainer;

    public final RecyclerView itemList;

    /**
     * Found by ID like the other children rather than used as the root; getRoot returns the
     * ConstraintLayout above it.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final TextView messageText;

    private RefreshListBinding8(
            ConstraintLayout root,
            AppCompatImageView emptyImage,
            LinearLayout emptyContainer,
            RecyclerView itemList,
            SwipeRefreshLayout refreshLayout,
            TextView messageText
    ) {
        this.root = root;
        this.emptyImage = emptyImage;
        this.emptyContainer = emptyContainer;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.messageText = messageText;
    }

    /**
     * Lookups go empty image, empty container, list, refresh layout, message. With the list and
     * the message both missing, only the list's ID is named.
     */
    public static RefreshListBinding8 bind(View rootView) {
        int idEmptyImage = R.id.idRefreshEmptyImage;
        AppCompatImageView emptyImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, idEmptyImage);
        if (emptyImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idEmptyImage));
        }
        int idEmptyContainer = R.id.idEmptyContainer;
        LinearLayout emptyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, idEmptyContainer);
        if (emptyContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idEmptyContainer));
        }
        int idItemList = R.id.idRefreshItemList;
        RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, idItemList);
        if (itemList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idItemList));
        }
        int idRefreshLayout = R.id.idRefreshLayout;
        // Only a SwipeRefreshLayout or a subclass passes this cast; any other view under
        // idRefreshLayout throws ClassCastException before the null check.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, idRefreshLayout);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idRefreshLayout));
        }
        int idMessageText = R.id.idMessageText;
        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, idMessageText);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idMessageText));
        }
        // The ConstraintLayout cast of the root is deferred until all five children are found.
        return new RefreshListBinding8((ConstraintLayout) rootView, emptyImage, emptyContainer, itemList, refreshLayout, messageText);
    }

    public static RefreshListBinding8 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefreshListBinding8 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate returns the new root because attachToRoot is false, which is what bind needs. A
        // given parent still supplies layout params.
        View root = inflater.inflate(R.layout.layout_refresh_list8, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
