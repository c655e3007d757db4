/*
 * Binds the content_list layout: a NestedScrollView root with five required children, namely an
 * image, a RecyclerView and three text views. inflate creates the tree and defers to bind. bind
 * looks the children up in a fixed order, each inside the previous null check, and throws naming
 * the first missing ID; otherwise every field is non-null.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentListBinding implements ViewBinding {

    private final NestedScrollView rootView;
    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;
    /**
     * The only MaterialTextView among the text fields, so a plain TextView under titleTextId fails
     * the cast in bind with ClassCastException.
     */
    public final MaterialTextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    private ContentListBinding(
            NestedScrollView rootView,
            AppCompatImageView imageView,
            RecyclerView recyclerView,
            MaterialTextView titleText,
            TextView subtitleText,
            TextView footerText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ContentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so layout_ attributes resolve against parent, then added by
        // hand. Passing attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.content_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentListBinding bind(View rootView) {
        // id tracks the lookup in progress. For example, if imageView and recyclerView exist but
        // titleTextId does not, id is titleTextId when control reaches the throw.
        int id = R.id.imageViewId;
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.recyclerViewId;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.titleTextId;
                MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.subtitleTextId;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = R.id.footerTextId;
                        TextView footerText = ViewBindings.findChildViewById(rootView, id);
                        if (footerText != null) {
                            // The root must itself be a NestedScrollView; the children above were
                            // found inside it, and the root is never one of them.
                            return new ContentListBinding(
                                    (NestedScrollView) rootView,
                                    imageView,
                                    recyclerView,
                                    titleText,
                                    subtitleText,
                                    footerText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
