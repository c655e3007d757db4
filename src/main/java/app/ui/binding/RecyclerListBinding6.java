package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.AppResources;

/**
 * Holds the views of the scrolling list layout with two lists, an empty text and a footer; all are
 * required.
 */
public final class RecyclerListBinding6 implements n0.a_2 {
    private final NestedScrollView root;

    public final View footerView;

    public final RecyclerView primaryList;

    public final RecyclerView secondaryList;

    public final TextView emptyText;

    private RecyclerListBinding6(NestedScrollView root, RecyclerView primaryList, RecyclerView secondaryList, TextView emptyText, View footerView) {
        this.root = root;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.emptyText = emptyText;
        this.footerView = footerView;
    }

    // Root view of the inflated layout.
    @Override
    public NestedScrollView b() {
        return root;
    }

    public static RecyclerListBinding6 inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static RecyclerListBinding6 inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Added to the parent by hand instead of through inflate, so the binding root stays the
        // inflated NestedScrollView.
        View root = inflater.inflate(AppResources.ResourceIds3.recyclerList6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerListBinding6 bind(View rootView) {
        // Each lookup stores its id here so the exception names the first missing view.
        int id;
        RecyclerView primaryList = (RecyclerView) n0.b_2.a(rootView, id = AppResources.ResourceIds2.primaryList);
        if (primaryList != null) {
            // The second list uses the id named recyclerList, the same id RecyclerBinding2 binds.
            RecyclerView secondaryList = (RecyclerView) n0.b_2.a(rootView, id = AppResources.ResourceIds2.recyclerList);
            if (secondaryList != null) {
                TextView emptyText = (TextView) n0.b_2.a(rootView, id = AppResources.ResourceIds2.emptyText);
                if (emptyText != null) {
                    View footerView = n0.b_2.a(rootView, id = AppResources.ResourceIds2.listFooter);
                    if (footerView != null) {
                        // The root must be a NestedScrollView or the cast throws
                        // ClassCastException.
                        return new RecyclerListBinding6((NestedScrollView) rootView, primaryList, secondaryList, emptyText, footerView);
                    }
                }
            }
        }
        // Only runs after a failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
