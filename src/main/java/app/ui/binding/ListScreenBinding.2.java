package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;


/**
 * Binding for the list_screen layout. All nine views are required, and the root must be a
 * ConstraintLayout.
 */
public final class ListScreenBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final AppCompatImageView emptyIcon;
    public final ConstraintLayout emptyLayout;
    public final FloatingActionButton addButton;
    public final RecyclerView itemList;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;

    private ListScreenBinding(ConstraintLayout root, AppCompatImageView emptyIcon, ConstraintLayout emptyLayout,
                              FloatingActionButton addButton, RecyclerView itemList,
                              SwipeRefreshLayout refreshLayout, TextView titleText, TextView subtitleText,
                              TextView countText) {
        this.root = root;
        this.emptyIcon = emptyIcon;
        this.emptyLayout = emptyLayout;
        this.addButton = addButton;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    /**
     * The lookups happen in field order, and only the first missing ID is reported. The text
     * fields are cast to plain TextView, so any TextView subclass in the layout is accepted. The
     * refresh layout and list are looked up independently, so the binding does not depend on how
     * they are nested.
     */
    public static ListScreenBinding bind(View rootView) {
        int id;
        id = R.id.list_empty_icon;
        AppCompatImageView emptyIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (emptyIcon == null) return missing(rootView, id);

        id = R.id.list_empty_layout;
        ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (emptyLayout == null) return missing(rootView, id);

        id = R.id.list_add_button;
        FloatingActionButton addButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
        if (addButton == null) return missing(rootView, id);

        id = R.id.list_items;
        RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (itemList == null) return missing(rootView, id);

        id = R.id.list_refresh;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) return missing(rootView, id);

        id = R.id.list_title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) return missing(rootView, id);

        id = R.id.list_subtitle;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) return missing(rootView, id);

        id = R.id.list_count;
        TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (countText == null) return missing(rootView, id);

        // The root cast happens last, so a wrong root type surfaces only after every child has
        // been found.
        return new ListScreenBinding((ConstraintLayout) rootView, emptyIcon, emptyLayout, addButton, itemList,
                refreshLayout, titleText, subtitleText, countText);
    }

    // Always throws; reports the first required view that the layout lacks.
    private static ListScreenBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    public static ListScreenBinding inflate(LayoutInflater inflater) {
        return inflateWithRoot(inflater, null, false);
    }

    /**
     * The root is added to parent manually after a non-attaching inflate, so root is what gets
     * bound. A true attachToParent with a null parent throws.
     */
    public static ListScreenBinding inflateWithRoot(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_screen, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
