/*
 * Binds the layout_nested_list2 tree, rooted in a NestedScrollView, to typed fields for an
 * empty-state image, a RecyclerView, a divider, two text views and a nested SearchFieldBinding for
 * the header. bind resolves each by ID in order and fails at the first one missing. The header
 * view found is handed to SearchFieldBinding.bind, and the result is stored in place of the view.
 * inflate builds the tree and then calls bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NestedListBinding2 implements ViewBinding {
    private final NestedScrollView root;

    public final ImageView emptyImage;

    public final RecyclerView itemList;

    /**
     * A binding rather than a view: it is what SearchFieldBinding.bind returned for the view found
     * under idHeader.
     */
    public final SearchFieldBinding headerBinding;

    public final View divider;

    public final TextView titleText;

    public final TextView messageText;

    private NestedListBinding2(
            NestedScrollView root,
            ImageView emptyImage,
            RecyclerView itemList,
            SearchFieldBinding headerBinding,
            View divider,
            TextView titleText,
            TextView messageText
    ) {
        this.root = root;
        this.emptyImage = emptyImage;
        this.itemList = itemList;
        this.headerBinding = headerBinding;
        this.divider = divider;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public static NestedListBinding2 bind(View rootView) {
        int idEmptyImage = R.id.idEmptyImage;
        ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, idEmptyImage);
        if (emptyImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idEmptyImage));
        }
        int idItemList = R.id.idItemList;
        RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, idItemList);
        if (itemList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idItemList));
        }
        int idHeaderBinding = R.id.idHeader;
        View headerBindingView = ViewBindings.findChildViewById(rootView, idHeaderBinding);
        SearchFieldBinding headerBinding;
        // The else branch runs only with a non-null view, so SearchFieldBinding.bind is never
        // handed null from here. Anything it throws propagates out of this bind before the divider
        // and texts are looked up.
        if (headerBindingView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idHeaderBinding));
        } else {
            headerBinding = SearchFieldBinding.bind(headerBindingView);
        }
        int idDivider = R.id.idDivider;
        View divider = ViewBindings.findChildViewById(rootView, idDivider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idDivider));
        }
        int idTitleText = R.id.idListTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, idTitleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idTitleText));
        }
        int idMessageText = R.id.idListMessageText;
        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, idMessageText);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idMessageText));
        }
        // The NestedScrollView cast of the root runs after all six lookups, so a root of another
        // class is reported only when every child is present.
        return new NestedListBinding2((NestedScrollView) rootView, emptyImage, itemList, headerBinding, divider, titleText, messageText);
    }

    public static NestedListBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NestedListBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the scroll view for bind; the optional
        // parent only provides layout params.
        View root = inflater.inflate(R.layout.layout_nested_list2, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
