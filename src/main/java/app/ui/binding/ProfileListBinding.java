/*
 * Binds the profile_list layout, rooted in a NestedScrollView, to typed references for nine child
 * views, including a RecyclerView, a ConstraintLayout container, two ImageViews and five
 * MaterialTextViews. The inflate overloads build the hierarchy and pass its root to bind. bind
 * finds the children in a fixed order and creates the instance only when all are present;
 * otherwise it throws, naming the first missing id. The resulting object only exposes the views
 * through final fields and getRoot.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.textview.MaterialTextView;

/**
 * The private constructor leaves bind as the only way to get an instance, so each field refers to
 * a view found under the root.
 */
public final class ProfileListBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Declared as the platform ImageView, so any ImageView subclass with this id satisfies the
     * lookup.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView dateText;

    @NonNull
    public final MaterialTextView timeText;

    @NonNull
    public final MaterialTextView statusText;

    private ProfileListBinding(
        @NonNull NestedScrollView rootView,
        @NonNull ImageView imageView,
        @NonNull ConstraintLayout container,
        @NonNull MaterialTextView titleText,
        @NonNull ImageView iconImage,
        @NonNull RecyclerView recyclerView,
        @NonNull MaterialTextView subtitleText,
        @NonNull MaterialTextView dateText,
        @NonNull MaterialTextView timeText,
        @NonNull MaterialTextView statusText
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.container = container;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException for the first missing child, and ClassCastException if a found
     * view or the root has an unexpected type.
     */
    @NonNull
    public static ProfileListBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so the message after a break is accurate. If
        // only profile_date_text is missing, six lookups succeed, the seventh breaks, and that id
        // is reported.
        int id = R.id.profile_image_view;
        // On the first missing child view, leave the block and report its id
        missingId: {
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.profile_container;
            // The container is found from the root like every other view; later lookups do not
            // search inside it.
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.profile_title_text;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Uses the unprefixed R.id.icon, the same id name as the animation lookup in
            // LottieCardBinding, so here that id must be on an ImageView.
            id = R.id.icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.profile_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.profile_subtitle_text;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.profile_date_text;
            MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.profile_time_text;
            MaterialTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.profile_status_text;
            MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the root is cast to NestedScrollView
            // last.
            return new ProfileListBinding((NestedScrollView) rootView, imageView, container, titleText, iconImage, recyclerView, subtitleText, dateText, timeText, statusText);
        }
        // getResourceName gives the package:type/entry name of the id that failed, and throws
        // Resources.NotFoundException if the id is unknown.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ProfileListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; addView attaches the root afterwards, and that call requires
        // a non-null parent whenever attachToParent is true.
        View rootView = inflater.inflate(R.layout.profile_list, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }
}
