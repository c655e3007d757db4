/*
 * Maps the list panel layout, a NestedScrollView holding two buttons, a RecyclerView and a text
 * view, to typed fields. inflate creates the tree, and bind checks each child ID in turn, throwing
 * on the first absent one. contentScroll is the root itself, so it and getRoot refer to one view.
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

public final class ListPanelBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final RecyclerView itemList;

    /**
     * Same object as the root; bind assigns it by cast, not by an ID lookup.
     */
    public final NestedScrollView contentScroll;

    public final MaterialTextView emptyText;

    private ListPanelBinding(NestedScrollView rootView, MaterialButton firstButton,
            MaterialButton secondButton, RecyclerView itemList, NestedScrollView contentScroll,
            MaterialTextView emptyText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.itemList = itemList;
        this.contentScroll = contentScroll;
        this.emptyText = emptyText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the view stays detached and gets no layout params
     * from a parent.
     */
    public static ListPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false.
     */
    public static ListPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_panel_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run first button, second button, list, then text, with the root cast between the last
     * two. A wrong root type is therefore caught only if the first three views exist. For example,
     * a missing listSecondButton is reported even when listEmptyText is also gone.
     */
    public static ListPanelBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.listFirstButton;
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.listSecondButton;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            id = R.id.listPanelItems;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            NestedScrollView contentScroll = (NestedScrollView) rootView;

            id = R.id.listEmptyText;
            MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            return new ListPanelBinding((NestedScrollView) rootView, firstButton, secondButton, itemList, contentScroll, emptyText);
        }
        // The resource name lets the failure message identify the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
