/*
 * Holds typed references to the views of the animated_banner layout, so callers reach them without
 * doing their own lookups. Both inflate overloads build the view tree and end in bind. bind finds
 * each required descendant by id in a fixed order and fails on the first one that is absent. The
 * root must be a NestedScrollView, because bind casts it without a check. Every view field is
 * final and set once by the private constructor.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnimatedBannerBinding implements ViewBinding {
    private final NestedScrollView rootView;

    /**
     * Filled from the view whose id is R.id.action_button; the lookup does not use an id named
     * after closing.
     */
    public final MaterialButton closeButton;

    public final LottieAnimationView animationView;

    /**
     * Same object as rootView, exposed as a separate public field.
     */
    public final NestedScrollView scrollContainer;

    public final MaterialTextView headlineText;

    public final MaterialTextView bodyText;

    private AnimatedBannerBinding(NestedScrollView rootView, MaterialButton closeButton,
            LottieAnimationView animationView, NestedScrollView scrollContainer,
            MaterialTextView headlineText, MaterialTextView bodyText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.animationView = animationView;
        this.scrollContainer = scrollContainer;
        this.headlineText = headlineText;
        this.bodyText = bodyText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static AnimatedBannerBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static AnimatedBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false and calling addView below keeps attaching separate from inflating, so the
        // returned view is always the layout root that bind expects. When attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.animated_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AnimatedBannerBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id it
        // searched for. The code after the block therefore reports exactly the first missing view
        // in lookup order.
        missingId: {
            id = R.id.action_button;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            // The root view itself serves as the scroll container.
            NestedScrollView scrollContainer = (NestedScrollView) rootView;

            id = R.id.headline_text;
            MaterialTextView headlineText = ViewBindings.findChildViewById(rootView, id);
            if (headlineText == null) {
                break missingId;
            }

            id = R.id.body_text;
            MaterialTextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            return new AnimatedBannerBinding((NestedScrollView) rootView, closeButton, animationView,
                    scrollContainer, headlineText, bodyText);
        }
        // getResourceName turns the numeric id back into its package:type/name resource name for
        // the message. For example, a missing headline_text yields a message ending in that full
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
