/*
 * Gives typed access to the views of the animation_state layout, whose root is a NestedScrollView.
 * Both inflate overloads create that layout and end in bind. A caller holding an already-inflated
 * root can call bind directly. bind finds twelve child views by id and passes them to the private
 * constructor. Every field is final and set once, so a returned instance always has all twelve
 * children, and getRoot hands back the scroll view itself.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;


/**
 * Implements ViewBinding, so code that accepts any binding can still reach the root view through
 * getRoot.
 */
public final class AnimationStateBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, whose narrower return type gives callers the
     * NestedScrollView without a cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Looked up as a plain View, so any view class at this id passes bind with no cast.
     */
    @NonNull
    public final View overlayView;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView thirdIcon;

    /**
     * Typed as the Lottie library's LottieAnimationView, so callers can control playback on this
     * field directly.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final View placeholderView;

    /**
     * Group is a ConstraintLayout helper with no content of its own; changing its visibility
     * applies to every view it references.
     */
    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView detailText;

    @NonNull
    public final MaterialTextView actionText;

    /**
     * Private, so instances come only from bind. It only stores the references it receives and
     * does no lookup or checking itself.
     */
    private AnimationStateBinding(
            @NonNull final NestedScrollView rootView,
            @NonNull final View overlayView,
            @NonNull final AppCompatImageView firstIcon,
            @NonNull final AppCompatImageView secondIcon,
            @NonNull final AppCompatImageView thirdIcon,
            @NonNull final LottieAnimationView animationView,
            @NonNull final View placeholderView,
            @NonNull final Group firstGroup,
            @NonNull final Group secondGroup,
            @NonNull final MaterialTextView titleText,
            @NonNull final MaterialTextView subtitleText,
            @NonNull final MaterialTextView detailText,
            @NonNull final MaterialTextView actionText
    ) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.animationView = animationView;
        this.placeholderView = placeholderView;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.actionText = actionText;
    }

    /**
     * Looks up the children in a fixed order and reassigns id before each lookup. When a lookup
     * returns null, control drops out of all the nested ifs with id still naming that first
     * missing view. Example: if the overlay, the three icons and the animation view exist but the
     * placeholder is absent, id ends as animation_state_placeholder_view, and the exception names
     * it. A view of the wrong class fails differently, with a ClassCastException at its cast.
     */
    public static @NonNull AnimationStateBinding bind(@NonNull View rootView) {
        int id = R.id.animation_state_overlay_view;
        // findChildViewById searches the root's descendants but not the root itself, so an id set
        // on the root view would not satisfy this lookup.
        View overlayView = ViewBindings.findChildViewById(rootView, id);

        if (overlayView != null) {
            id = R.id.animation_state_first_icon;
            AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

            if (firstIcon != null) {
                id = R.id.animation_state_second_icon;
                AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

                if (secondIcon != null) {
                    id = R.id.animation_state_third_icon;
                    AppCompatImageView thirdIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

                    if (thirdIcon != null) {
                        id = R.id.animation_state_animation_view;
                        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);

                        if (animationView != null) {
                            id = R.id.animation_state_placeholder_view;
                            View placeholderView = ViewBindings.findChildViewById(rootView, id);

                            if (placeholderView != null) {
                                id = R.id.animation_state_first_group;
                                Group firstGroup = (Group) ViewBindings.findChildViewById(rootView, id);

                                if (firstGroup != null) {
                                    id = R.id.animation_state_second_group;
                                    Group secondGroup = (Group) ViewBindings.findChildViewById(rootView, id);

                                    if (secondGroup != null) {
                                        id = R.id.animation_state_title_text;
                                        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

                                        if (titleText != null) {
                                            id = R.id.animation_state_subtitle_text;
                                            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

                                            if (subtitleText != null) {
                                                id = R.id.animation_state_detail_text;
                                                MaterialTextView detailText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

                                                if (detailText != null) {
                                                    id = R.id.animation_state_action_text;
                                                    MaterialTextView actionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

                                                    if (actionText != null) {
                                                        // The root cast assumes the layout's top view is a
                                                        // NestedScrollView. Any other root type throws
                                                        // ClassCastException here, and only after every
                                                        // child was found.
                                                        return new AnimationStateBinding(
                                                                (NestedScrollView) rootView,
                                                                overlayView,
                                                                firstIcon,
                                                                secondIcon,
                                                                thirdIcon,
                                                                animationView,
                                                                placeholderView,
                                                                firstGroup,
                                                                secondGroup,
                                                                titleText,
                                                                subtitleText,
                                                                detailText,
                                                                actionText
                                                        );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its package:type/name form so the message is
        // readable. It throws Resources.NotFoundException for an id these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static @NonNull AnimationStateBinding inflate(@NonNull final LayoutInflater inflater) {
        // A null container means the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static @NonNull AnimationStateBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            final boolean attachToParent
    ) {
        // Inflates with attachToRoot false even when a container is given. The container only
        // supplies layout params. Attaching is done separately, so bind always receives the layout
        // root rather than the container.
        final View rootView = inflater.inflate(R.layout.animation_state, container, false);

        // The container must be non-null when attachToParent is true; with null, addView throws
        // NullPointerException.
        if (attachToParent) {
            container.addView(rootView);
        }

        return bind(rootView);
    }

    @Override
    public @NonNull NestedScrollView getRoot() {
        return rootView;
    }
}
