/*
 * Gives typed access to the nested_scroll_list layout, a NestedScrollView root holding two
 * MaterialButtons, a RecyclerView and two MaterialTextViews. bind checks the children one after
 * another and builds the binding only when all five are found. The inflate overloads create the
 * tree first and delegate to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class NestedScrollListBinding implements ViewBinding {
    public final MaterialTextView bodyText;
    public final MaterialButton primaryButton;
    public final RecyclerView recyclerView;
    private final NestedScrollView root;
    /**
     * Holds the same NestedScrollView object as root, because bind passes one cast reference to
     * both.
     */
    public final NestedScrollView scrollView;
    public final MaterialButton secondaryButton;
    public final MaterialTextView titleText;

    private NestedScrollListBinding(NestedScrollView root, MaterialButton primaryButton, MaterialButton secondaryButton, RecyclerView recyclerView, NestedScrollView scrollView, MaterialTextView titleText, MaterialTextView bodyText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    /**
     * Field names do not match every id: secondaryButton is found under R.id.actionButton,
     * recyclerView under R.id.itemList and bodyText under R.id.labelWebsite. Renaming one of these
     * ids in the layout means changing the lookup here, not the field.
     */
    public static NestedScrollListBinding bind(View view) {
        int i = R.id.primaryButton;
        MaterialButton primaryButton = ViewBindings.findChildViewById(view, i);
        if (primaryButton != null) {
            i = R.id.actionButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(view, i);
            if (secondaryButton != null) {
                i = R.id.itemList;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    // The root needs no lookup, since it is the view passed in, cast to
                    // NestedScrollView. That cast throws ClassCastException if the layout root
                    // changes type.
                    NestedScrollView scrollView = (NestedScrollView) view;
                    i = R.id.titleText;
                    MaterialTextView titleText = ViewBindings.findChildViewById(view, i);
                    if (titleText != null) {
                        i = R.id.labelWebsite;
                        MaterialTextView bodyText = ViewBindings.findChildViewById(view, i);
                        if (bodyText != null) {
                            return new NestedScrollListBinding(scrollView, primaryButton, secondaryButton, recyclerView, scrollView, titleText, bodyText);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. i still holds that lookup's id, for example
        // R.id.itemList when the list is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static NestedScrollListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static NestedScrollListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.nested_scroll_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public NestedScrollView getRoot() {
        return this.root;
    }
}
