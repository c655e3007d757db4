/*
 * Binds a text view, an icon and a RecyclerView under a NestedScrollView root. The inflate helpers
 * only produce the root, which they pass to bind. bind finds the views in the order text, icon,
 * recycler and builds the object only when all three are present. Nothing here sets visibility or
 * adapters; callers do that through the public fields.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NestedTextListBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts rootView to NestedScrollView, so any other root type
     * fails with ClassCastException.
     */
    private final NestedScrollView scrollView;

    public final MaterialTextView emptyText;

    public final AppCompatImageView iconImage;

    public final RecyclerView recyclerView;

    private NestedTextListBinding(NestedScrollView scrollView,
            MaterialTextView emptyText, AppCompatImageView iconImage,
            RecyclerView recyclerView) {
        this.scrollView = scrollView;
        this.emptyText = emptyText;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
    }

    @Override
    public NestedScrollView getRoot() {
        return scrollView;
    }

    public static NestedTextListBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout params come from the container that adds it later,
        // not from the layout file.
        return inflateWithParent(inflater, null, false);
    }

    public static NestedTextListBinding inflateWithParent(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind gets the layout root. attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.nested_text_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NestedTextListBinding bind(View rootView) {
        // A missing view breaks out to the exception below, naming its id.
        int id;
        missingId: {
            id = R.id.nested_text_list_empty;
            // Lookups run in a fixed order, and the first null lookup decides which id the
            // exception reports.
            MaterialTextView emptyText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.nested_text_list_icon;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.nested_text_list_recycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The call must follow the constructor's order of text, icon, list; the different
            // types mean a swap here would not compile.
            return new NestedTextListBinding((NestedScrollView) rootView, emptyText, iconImage,
                    recyclerView);
        }
        // getResources is reached through the root view, so the id name comes from the same
        // resources the layout was inflated with.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
