/*
 * Binds the dual_button layout: two required MaterialButtons and one ImageView under a
 * NestedScrollView root. bind finds the three children in order and throws naming the first
 * missing ID. The root is then cast once and stored in both rootView and contentScroll, so those
 * two fields always hold the same object.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DualButtonBinding implements ViewBinding {

    private final NestedScrollView rootView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ImageView imageView;
    /**
     * Not a looked-up child: bind sets it to the root itself, so it is the same object that
     * getRoot returns.
     */
    public final NestedScrollView contentScroll;

    private DualButtonBinding(
            NestedScrollView rootView,
            MaterialButton primaryButton,
            MaterialButton secondaryButton,
            ImageView imageView,
            NestedScrollView contentScroll) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.imageView = imageView;
        this.contentScroll = contentScroll;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static DualButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DualButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added by hand; passing attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dual_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DualButtonBinding bind(View rootView) {
        int id = R.id.primaryButtonId;
        MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton != null) {
            id = R.id.secondaryButtonId;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton != null) {
                // Looks up lottieSuccessId but requires only an ImageView, so any ImageView
                // subclass under that ID passes the cast, including the LottieAnimationView that
                // CampaignMainBinding expects under it.
                id = R.id.lottieSuccessId;
                ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    // A root that is not a NestedScrollView throws ClassCastException here, after
                    // all three children were found.
                    NestedScrollView contentScroll = (NestedScrollView) rootView;
                    return new DualButtonBinding(
                            contentScroll,
                            primaryButton,
                            secondaryButton,
                            imageView,
                            contentScroll);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
