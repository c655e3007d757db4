/*
 * Binds the nested_include layout: a NestedScrollView root holding a button, an image, an included
 * header bound via Header4Binding, and one caption text. bind is the single place where lookups
 * happen, and both inflate overloads reach it after inflating detached. The root is cast once into
 * scrollContent, and that same object is passed as both rootView and scrollContent.
 */
package app.ui.binding;

import digital.neobank.databinding.Header4Binding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NestedIncludeBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final NestedScrollView scrollContent;

    /**
     * Built by Header4Binding.bind from the view with id sectionHeader. Views missing inside the
     * header are reported by that call, not by this class.
     */
    @NonNull
    public final Header4Binding header;

    /**
     * This field is resolved from R.id.infoText.
     */
    @NonNull
    public final MaterialTextView captionText;

    private NestedIncludeBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton button, @NonNull ImageView imageView,
            @NonNull NestedScrollView scrollContent, @NonNull Header4Binding header,
            @NonNull MaterialTextView captionText) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.scrollContent = scrollContent;
        this.header = header;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static NestedIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NestedIncludeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done after inflation through addView, so the inflater uses parent only for
        // layout params. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.nested_include, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NestedIncludeBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.includeButton;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.includeImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // This is a cast of the root, not a lookup. It throws ClassCastException for a root
            // that is not a NestedScrollView, even though the button and image were already found.
            NestedScrollView scrollContent = (NestedScrollView) rootView;

            id = R.id.sectionHeader;
            // Found as a plain View because only Header4Binding knows the children of the included
            // layout.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            Header4Binding binding_header = Header4Binding.bind(header);

            id = R.id.infoText;
            MaterialTextView captionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // scrollContent fills both the rootView and the scrollContent parameters.
            return new NestedIncludeBinding(scrollContent, button, imageView,
                    scrollContent, binding_header, captionText);
        }
        // Reached only through break, when id names the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
