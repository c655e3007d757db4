/*
 * Provides the list_screen6 layout's two dividers, a RecyclerView and the texts under
 * listEmptyText and listCountText as public fields over a ConstraintLayout root. inflate creates
 * the view tree and passes it to bind, and bind resolves the five children in a fixed order. A
 * binding is returned only when all five are found; otherwise bind throws, naming the first
 * missing id.
 */
package app.ui.binding;

import digital.neobank.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ListScreenBinding6 implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * Both dividers are plain View fields, so the layout may use any view class for them.
     */
    public final android.view.View headerDivider;
    public final android.view.View footerDivider;
    public final androidx.recyclerview.widget.RecyclerView itemsList;
    public final android.widget.TextView emptyText;
    public final android.widget.TextView countText;

    private ListScreenBinding6(androidx.constraintlayout.widget.ConstraintLayout root, android.view.View headerDivider, android.view.View footerDivider, androidx.recyclerview.widget.RecyclerView itemsList, android.widget.TextView emptyText, android.widget.TextView countText) {
        this.root = root;
        this.headerDivider = headerDivider;
        this.footerDivider = footerDivider;
        this.itemsList = itemsList;
        this.emptyText = emptyText;
        this.countText = countText;
    }

    public static ListScreenBinding6 bind(android.view.View view) {
        // The dividers are checked before the list and the texts. With both listItems and
        // listCountText absent, the exception names listItems.
        int id = R.id.listHeaderDivider;
        android.view.View headerDivider = ViewBindings.findChildViewById(view, id);
        if (headerDivider != null) {
            id = R.id.listFooterDivider;
            android.view.View footerDivider = ViewBindings.findChildViewById(view, id);
            if (footerDivider != null) {
                id = R.id.listItems;
                androidx.recyclerview.widget.RecyclerView itemsList = ViewBindings.findChildViewById(view, id);
                if (itemsList != null) {
                    id = R.id.listEmptyText;
                    android.widget.TextView emptyText = ViewBindings.findChildViewById(view, id);
                    if (emptyText != null) {
                        id = R.id.listCountText;
                        android.widget.TextView countText = ViewBindings.findChildViewById(view, id);
                        if (countText != null) {
                            // The cast of the root to ConstraintLayout happens only after every
                            // child lookup has succeeded.
                            return new ListScreenBinding6((androidx.constraintlayout.widget.ConstraintLayout) view, headerDivider, footerDivider, itemsList, emptyText, countText);
                        }
                    }
                }
            }
        }
        // id is reassigned before each lookup, so this one throw covers all five failure points.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ListScreenBinding6 inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListScreenBinding6 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout root rather than parent.
        // attachToParent true with a null parent throws at addView.
        android.view.View view = inflater.inflate(R.layout.list_screen6, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
