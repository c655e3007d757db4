/*
 * Binds the profile_header layout: a NestedScrollView root, a content layout, an avatar image, and
 * a header section that gets its own nested binding. bind finds the three children by ID in order
 * and stops with a NullPointerException naming the first one missing. The header section is passed
 * to LottieRelativeBinding.bind before the other lookups run. The root is exposed through both
 * getRoot and scrollContent.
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


public final class ProfileHeaderBinding implements ViewBinding {
    private final NestedScrollView root;

    /**
     * Nested binding built from the profile_header_section child, not a raw view.
     */
    public final LottieRelativeBinding headerSection;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView avatarImage;
    /**
     * The same object as root, because bind passes the cast view twice.
     */
    public final NestedScrollView scrollContent;

    private ProfileHeaderBinding(NestedScrollView root, LottieRelativeBinding headerSection, ConstraintLayout contentLayout, AppCompatImageView avatarImage, NestedScrollView scrollContent) {
        this.root = root;
        this.headerSection = headerSection;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.scrollContent = scrollContent;
    }

    public static ProfileHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.profile_header, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ProfileHeaderBinding bind(View view) {
        int id = R.id.profile_header_section;
        // Looked up as a plain View, because it only serves as the input to the nested binding.
        View headerSection = ViewBindings.findChildViewById(view, id);
        if (headerSection != null) {
            // Runs before the remaining lookups, so anything this call throws leaves bind before
            // contentLayout is searched.
            LottieRelativeBinding headerSectionBinding = LottieRelativeBinding.bind(headerSection);
            id = R.id.profile_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = R.id.profile_avatar_image;
                AppCompatImageView avatarImage = ViewBindings.findChildViewById(view, id);
                if (avatarImage != null) {
                    // The cast happens only after all three children are found. A root of another
                    // type throws ClassCastException here.
                    NestedScrollView scrollView = (NestedScrollView) view;
                    return new ProfileHeaderBinding(scrollView, headerSectionBinding, contentLayout, avatarImage, scrollView);
                }
            }
        }
        // id still holds the ID whose lookup returned null, so the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
