/*
 * Holds typed references to the views of the animated_list layout, so callers look each one up
 * only once. Either inflate overload inflates the layout and hands the root to bind. bind looks up
 * eight child views by ID in a fixed order and builds the binding only when all of them are
 * present. The root must be a NestedScrollView, since bind casts it, and getRoot returns that same
 * object. Every view field is final and is set once in the private constructor, so a binding
 * always points at the tree it was built from.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class AnimatedListBinding4 implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView detailText;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * Typed as plain View because bind stores its lookup result without a cast, so a view of any
     * class carrying this ID is accepted.
     */
    @NonNull
    public final View dividerView;

    /**
     * Private, so instances come only from bind, which passes the constructor no null argument.
     */
    private AnimatedListBinding4(
            @NonNull final NestedScrollView rootView,
            @NonNull final MaterialButton actionButton,
            @NonNull final LottieAnimationView animationView,
            @NonNull final RecyclerView itemsList,
            @NonNull final MaterialTextView titleText,
            @NonNull final MaterialTextView subtitleText,
            @NonNull final MaterialTextView detailText,
            @NonNull final MaterialTextView footerText,
            @NonNull final View dividerView
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.animationView = animationView;
        this.itemsList = itemsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static AnimatedListBinding4 bind(@NonNull final View rootView) {
        // missingId holds the ID of the lookup about to be checked. When a check fails and control
        // drops out of the nested ifs, it names the first absent view. For example, if the button
        // and the animation view are found but the list is not, the message names
        // idAnimatedListItems.
        int missingId;
        missingId = R.id.idAnimatedListButton;
        final MaterialButton actionButton;
        // findChildViewById searches the root's descendants and returns null when nothing matches.
        // If the ID belongs to a view of another class, the cast throws ClassCastException
        // instead.
        actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, missingId);
        if (actionButton != null) {
            missingId = R.id.idAnimationView;
            final LottieAnimationView animationView;
            animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, missingId);
            if (animationView != null) {
                missingId = R.id.idAnimatedListItems;
                final RecyclerView itemsList;
                itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, missingId);
                if (itemsList != null) {
                    missingId = R.id.idAnimatedListTitle;
                    final MaterialTextView titleText;
                    titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, missingId);
                    if (titleText != null) {
                        missingId = R.id.idAnimatedListSubtitle;
                        final MaterialTextView subtitleText;
                        subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, missingId);
                        if (subtitleText != null) {
                            missingId = R.id.idAnimatedListDetail;
                            final MaterialTextView detailText;
                            detailText = (MaterialTextView) ViewBindings.findChildViewById(rootView, missingId);
                            if (detailText != null) {
                                missingId = R.id.idAnimatedListFooter;
                                final MaterialTextView footerText;
                                footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, missingId);
                                if (footerText != null) {
                                    missingId = R.id.idAnimatedListDivider;
                                    final View dividerView;
                                    dividerView = ViewBindings.findChildViewById(rootView, missingId);
                                    if (dividerView != null) {
                                        // The root is cast only here, after every lookup has
                                        // succeeded. A root that is not a NestedScrollView
                                        // therefore fails with ClassCastException, not with the
                                        // missing-view error.
                                        return new AnimatedListBinding4(
                                                (NestedScrollView) rootView,
                                                actionButton,
                                                animationView,
                                                itemsList,
                                                titleText,
                                                subtitleText,
                                                detailText,
                                                footerText,
                                                dividerView
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the integer ID into its
        // readable resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(missingId)
        );
    }

    @NonNull
    public static AnimatedListBinding4 inflate(@NonNull final LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimatedListBinding4 inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        final int layoutId;
        layoutId = R.layout.animated_list;
        final View rootView;
        // Passing parent with attachRoot false lets the inflater build layout params for that
        // parent without adding the view. The inflater therefore returns the layout root rather
        // than the parent, and the add happens on the next line.
        rootView = inflater.inflate(layoutId, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) parent.addView(rootView);
        // Lookups run on the inflated root in both cases, so the children are searched under it
        // and never under parent.
        return bind(rootView);
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
