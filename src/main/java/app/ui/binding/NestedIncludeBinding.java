package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import n0.a_2;
import n0.b_2;
import resources.Layouts;
import resources.ViewIds;

/**
 * Holds the views of the Layouts.nestedInclude layout; scrollContent and rootView are the same
 * NestedScrollView.
 */
public final class NestedIncludeBinding implements a_2 {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final HeaderBinding4 header;

    @NonNull
    public final MaterialTextView captionText;

    private NestedIncludeBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton button, @NonNull ImageView imageView,
            @NonNull NestedScrollView scrollContent, @NonNull HeaderBinding4 header,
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
    public NestedScrollView b() {
        return rootView;
    }

    @NonNull
    public static NestedIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NestedIncludeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; the optional add is done by hand below.
        View root = inflater.inflate(Layouts.nestedInclude, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NestedIncludeBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = ViewIds.includeButton;
            MaterialButton button = (MaterialButton) b_2.a(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.includeImage;
            ImageView imageView = (ImageView) b_2.a(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root cast happens before the header lookup; a root of another type throws
            // ClassCastException here.
            NestedScrollView scrollContent = (NestedScrollView) rootView;

            id = ViewIds.sectionHeader;
            View header = b_2.a(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Binding the header can throw for views missing inside it, with that class's message.
            HeaderBinding4 binding_header = HeaderBinding4.bind(header);

            id = ViewIds.infoText;
            MaterialTextView captionText = (MaterialTextView) b_2.a(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // The same root object fills both rootView and scrollContent.
            return new NestedIncludeBinding(scrollContent, button, imageView,
                    scrollContent, binding_header, captionText);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
