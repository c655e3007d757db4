/*
 * Binds the scroll_section layout: a NestedScrollView root containing an included header, a
 * ConstraintLayout and an image. bind finds the header's root view and passes it to
 * LottieRelativeBinding.bind, then checks the other two children. It builds the binding with the
 * root stored twice.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollSectionBinding2 implements ViewBinding {
    private final NestedScrollView rootScroll;
    /**
     * Nested binding for the included header; its own views are reached through its fields.
     */
    public final LottieRelativeBinding header;
    public final ConstraintLayout layout;
    public final AppCompatImageView image;
    /**
     * Same object as rootScroll, because bind passes the root view for both.
     */
    public final NestedScrollView contentScroll;

    private ScrollSectionBinding2(NestedScrollView rootScroll, LottieRelativeBinding header,
            ConstraintLayout layout, AppCompatImageView image, NestedScrollView contentScroll) {
        this.rootScroll = rootScroll;
        this.header = header;
        this.layout = layout;
        this.image = image;
        this.contentScroll = contentScroll;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootScroll;
    }

    public static ScrollSectionBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollSectionBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach false, then addView when requested, so root is the section's root. parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.scroll_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollSectionBinding2 bind(View rootView) {
        int id;

        id = R.id.section_header;
        // Only the include's root is null-checked here. It is handed to LottieRelativeBinding.bind
        // before layout and image are looked up.
        View headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView != null) {
            LottieRelativeBinding header = LottieRelativeBinding.bind(headerView);

            id = R.id.section_layout;
            ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout != null) {
                id = R.id.section_image;
                AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    // No lookup: this is the root itself, cast to NestedScrollView.
                    NestedScrollView contentScroll = (NestedScrollView) rootView;

                    return new ScrollSectionBinding2((NestedScrollView) rootView, header, layout,
                            image, contentScroll);
                }
            }
        }
        // Example: with the header present but section_image missing, id is R.id.section_image
        // when the exception is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
