/*
 * Holds the views of the list_item2 layout: a LinearLayout root with two titles, a content layout,
 * an actions layout, a RecyclerView, a divider and an empty-state text. inflate and inflateInto
 * produce the tree and hand it to bind. bind resolves seven ids in order and throws a
 * NullPointerException with the resource name of the first absent one. footerLayout is not a
 * separate child but the root view itself.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class ListItemBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final MaterialTextView primaryTitle;

    @NonNull
    public final MaterialTextView secondaryTitle;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialTextView emptyText;

    /**
     * Same instance as root and getRoot(), because bind assigns the cast root view to both.
     */
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Reached only from bind, after each looked-up argument has been null-checked.
     */
    private ListItemBinding2(@NonNull LinearLayout root,
                             @NonNull MaterialTextView primaryTitle,
                             @NonNull MaterialTextView secondaryTitle,
                             @NonNull ConstraintLayout contentLayout,
                             @NonNull LinearLayout actionsLayout,
                             @NonNull RecyclerView itemList,
                             @NonNull View divider,
                             @NonNull MaterialTextView emptyText,
                             @NonNull LinearLayout footerLayout) {
        this.root = root;
        this.primaryTitle = primaryTitle;
        this.secondaryTitle = secondaryTitle;
        this.contentLayout = contentLayout;
        this.actionsLayout = actionsLayout;
        this.itemList = itemList;
        this.divider = divider;
        this.emptyText = emptyText;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding2 inflateInto(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new row rather than parent. parent
        // is used for layout params only, and it must be non-null when attachToParent is true
        // because addView is then called on it.
        View view = inflater.inflate(R.layout.list_item2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ListItemBinding2 bind(@NonNull View rootView) {
        // Each block casts before checking, which works because casting null yields null. A view
        // found under the id but of another class throws ClassCastException rather than the
        // missing-view error.
        int id = R.id.resPrimaryTitle;
        MaterialTextView primaryTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (primaryTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resSecondaryTitle;
        MaterialTextView secondaryTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (secondaryTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resContentLayout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resActionsLayout;
        LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (actionsLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resItemList;
        RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (itemList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resDivider;
        // Kept as a plain View, so the divider may be of any view class.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resEmptyText;
        MaterialTextView emptyText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The root is cast to LinearLayout twice, once here for footerLayout and once for root. If
        // the layout's root is another class, this first cast throws ClassCastException after all
        // seven lookups have succeeded.
        LinearLayout footerLayout = (LinearLayout) rootView;
        return new ListItemBinding2(
                (LinearLayout) rootView, primaryTitle, secondaryTitle, contentLayout, actionsLayout,
                itemList, divider, emptyText, footerLayout
        );
    }
}
