/*
 * Inflates or wraps R.layout.lottie_button, a ConstraintLayout holding a button, a Lottie
 * animation view and two Material text views, and keeps a reference to each. Both inflate
 * overloads delegate to bind. bind looks up the four IDs in order, throws on the first one
 * missing, and only then builds the binding, so every field of an instance is non-null.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * ViewBinding class for the lottie button layout.
 * It provides type-safe access to the views in that layout.
 */
public final class LottieButtonBinding4 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final MaterialButton actionButton;
    /**
     * bind only locates this view; it sets no animation and starts no playback.
     */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView titleText;

    /**
     * Parameters follow bind's lookup order. subtitleText and titleText are adjacent and of the
     * same type, so swapping them still compiles but puts each field on the other's view.
     */
    private LottieButtonBinding4(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionButton,
            @NonNull LottieAnimationView animationView,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.animationView = animationView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieButtonBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so a parent only shapes layout parameters and
     * addView does any attaching. attachToParent set to true therefore needs a non-null parent.
     */
    @NonNull
    public static LottieButtonBinding4 inflate(@NonNull LayoutInflater inflater, 
                                      @Nullable ViewGroup parent, 
                                      boolean attachToParent) {
        View view = inflater.inflate(R.layout.lottie_button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run in order and stop at the first absent ID, which the NullPointerException message
     * names. With the button and the animation both missing, only the button's ID is reported.
     */
    @NonNull
    public static LottieButtonBinding4 bind(@NonNull View view) {
        int id;

        id = R.id.resourceIdLottieActionButton;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdAnimationView;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (animationView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdLottieSubtitleText;
        MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdLottieTitleText;
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The root cast comes last, so a root that is not a ConstraintLayout fails only after all
        // four children were found.
        return new LottieButtonBinding4((ConstraintLayout) view, actionButton, animationView, subtitleText, titleText);
    }
}
