/*
 * Exposes the views of a loading screen under a ScrollView root. These are an action button, a
 * loading indicator, an avatar image, an animation view, three text views and two plain views.
 * inflate builds the tree from R.layout.loading_screen and hands it to bind, which resolves nine
 * children in a fixed order. The first child that can't be found stops the search, and its
 * resource name goes into a NullPointerException. Otherwise all nine go into one binding along
 * with the root.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.loading.CustomLoading;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingScreenBinding3 implements ViewBinding {

    private final ScrollView rootView;

    public final MaterialButton actionButton;

    /**
     * Typed as a plain View and filled from the contentContainer id.
     */
    public final View divider;

    public final CustomLoading loading;

    public final ShapeableImageView avatarImage;

    public final LottieAnimationView animationView;

    /**
     * A plain View; bind only requires that some view with the spacer id exists.
     */
    public final View spacer;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView detailText;

    private LoadingScreenBinding3(
        final ScrollView rootView,
        final MaterialButton actionButton,
        final View divider,
        final CustomLoading loading,
        final ShapeableImageView avatarImage,
        final LottieAnimationView animationView,
        final View spacer,
        final MaterialTextView titleText,
        final MaterialTextView subtitleText,
        final MaterialTextView detailText
    ) {

        this.rootView = rootView;
        this.actionButton = actionButton;
        this.divider = divider;
        this.loading = loading;
        this.avatarImage = avatarImage;
        this.animationView = animationView;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;

    }

    /**
     * Lookups run in the order actionButton, contentContainer, loadingView, avatarImage,
     * animationView, spacer, titleText, subtitleText, detailText. Because id is reassigned before
     * each search, a failure at avatarImage, for example, leaves id equal to R.id.avatarImage for
     * the error message.
     */
    public static LoadingScreenBinding3 bind(final View root) {

        int id = R.id.actionButton;
        final MaterialButton actionButton = ViewBindings.findChildViewById(root, id);
        if (actionButton != null) {

            id = R.id.contentContainer;
            final View divider = ViewBindings.findChildViewById(root, id);
            if (divider != null) {

                id = R.id.loadingView;
                final CustomLoading loading = ViewBindings.findChildViewById(root, id);
                if (loading != null) {

                    id = R.id.avatarImage;
                    final ShapeableImageView avatarImage = ViewBindings.findChildViewById(root, id);
                    if (avatarImage != null) {

                        id = R.id.animationView;
                        final LottieAnimationView animationView = ViewBindings.findChildViewById(root, id);
                        if (animationView != null) {

                            id = R.id.spacer;
                            final View spacer = ViewBindings.findChildViewById(root, id);
                            if (spacer != null) {

                                id = R.id.titleText;
                                final MaterialTextView titleText = ViewBindings.findChildViewById(root, id);
                                if (titleText != null) {

                                    id = R.id.subtitleText;
                                    final MaterialTextView subtitleText = ViewBindings.findChildViewById(root, id);
                                    if (subtitleText != null) {

                                        id = R.id.detailText;
                                        final MaterialTextView detailText = ViewBindings.findChildViewById(root, id);
                                        if (detailText != null) {

                                            // The root is cast only here, after all nine children
                                            // are found; a root that is not a ScrollView throws
                                            // ClassCastException.
                                            return new LoadingScreenBinding3((ScrollView) root, actionButton, divider, loading, avatarImage, animationView, spacer, titleText, subtitleText, detailText);

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

        // getResourceName expands the int id into a readable package:type/name string for the
        // message.
        final String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));

    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static LoadingScreenBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoadingScreenBinding3 inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {

        // The inflater never attaches; passing parent with false only lets it apply the parent's
        // layout params, so the returned view is the screen's own ScrollView.
        final View root = inflater.inflate(R.layout.loading_screen, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);

    }

}
