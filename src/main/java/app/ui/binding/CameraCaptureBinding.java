/*
 * Holds typed references to the views in the camera_capture_layout hierarchy, so callers can reach
 * the camera, animation, buttons, captions, overlays and dividers without repeated id lookups.
 * Both inflate overloads build the hierarchy and hand its root to bind. bind looks up each child
 * id in a fixed order and stops at the first one it cannot find, throwing a NullPointerException
 * that names that id. The object is immutable once built, and getRoot returns the view a host
 * attaches or shows.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bankino.camera.cameraview.CameraView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.platform.custom_views.CustomFaceFocousView;


/**
 * Instances come only from bind, because the constructor is private, so every public field has
 * passed bind's null check.
 */
public final class CameraCaptureBinding implements ViewBinding {
    /**
     * This is the inflated root typed as a CoordinatorLayout. bind casts the view it receives to
     * that type, so a root of any other type throws ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialTextView captionText;

    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final CustomFaceFocousView faceFocusView;

    @NonNull
    public final View overlayTop;

    @NonNull
    public final View overlayBottom;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * This is the same object as rootView, because bind passes the cast root for both. It gives
     * callers public access to the root under its CoordinatorLayout type.
     */
    @NonNull
    public final CoordinatorLayout coordinatorRoot;

    @NonNull
    public final MaterialTextView textOne;

    @NonNull
    public final MaterialTextView textTwo;

    @NonNull
    public final MaterialTextView textThree;

    @NonNull
    public final MaterialTextView textFour;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    /**
     * Stores the views exactly as bind passes them. Several parameters share a type, so swapping
     * two arguments in bind's call would still compile but would bind the wrong widgets.
     */
    private CameraCaptureBinding(
        @NonNull CoordinatorLayout rootView,
        @NonNull LottieAnimationView animationView,
        @NonNull MaterialButton primaryButton,
        @NonNull MaterialButton secondaryButton,
        @NonNull MaterialTextView captionText,
        @NonNull CameraView cameraView,
        @NonNull CustomFaceFocousView faceFocusView,
        @NonNull View overlayTop,
        @NonNull View overlayBottom,
        @NonNull ConstraintLayout contentLayout,
        @NonNull CoordinatorLayout coordinatorRoot,
        @NonNull MaterialTextView textOne,
        @NonNull MaterialTextView textTwo,
        @NonNull MaterialTextView textThree,
        @NonNull MaterialTextView textFour,
        @NonNull View dividerOne,
        @NonNull View dividerTwo
    ) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.captionText = captionText;
        this.cameraView = cameraView;
        this.faceFocusView = faceFocusView;
        this.overlayTop = overlayTop;
        this.overlayBottom = overlayBottom;
        this.contentLayout = contentLayout;
        this.coordinatorRoot = coordinatorRoot;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout params of the root element are not created until the
     * caller adds the view to a container.
     */
    @NonNull
    public static CameraCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params that suit
        // the parent. The attach is left to the explicit addView below, so bind always gets the
        // layout root; with attachToRoot true, inflate would return the parent instead.
        View root = inflater.inflate(R.layout.camera_capture_layout, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraCaptureBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the view that was not
        // found.
        int id;
        // Each lookup runs in turn, and the first null breaks out of this labeled block straight
        // to the throw, skipping construction. For example, if primaryButton is absent, id is
        // R.id.primaryButton at the break, and no later lookups run.
        missingId: {
            id = R.id.cameraAnimationView;
            // findChildViewById searches below rootView. If the view found with an id is not the
            // declared type, the assignment throws ClassCastException rather than breaking.
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.captionText;
            MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.cameraView;
            CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break missingId;
            }

            id = R.id.faceFocusView;
            CustomFaceFocousView faceFocusView = ViewBindings.findChildViewById(rootView, id);
            if (faceFocusView == null) {
                break missingId;
            }

            id = R.id.overlayTop;
            View overlayTop = ViewBindings.findChildViewById(rootView, id);
            if (overlayTop == null) {
                break missingId;
            }

            id = R.id.overlayBottom;
            View overlayBottom = ViewBindings.findChildViewById(rootView, id);
            if (overlayBottom == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root needs no id check because it is the view passed in. This cast comes after
            // nine lookups, so those missing-view checks run first, and a root that is not a
            // CoordinatorLayout then fails here with ClassCastException.
            CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;
            id = R.id.cameraTextOne;
            MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.cameraTextTwo;
            MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.cameraTextThree;
            MaterialTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.cameraTextFour;
            MaterialTextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.cameraDividerOne;
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.cameraDividerTwo;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            // The same cast root fills both the rootView and coordinatorRoot parameters.
            return new CameraCaptureBinding(
                    coordinatorRoot, animationView, primaryButton, secondaryButton, captionText, cameraView, faceFocusView,
                    overlayTop, overlayBottom, contentLayout, coordinatorRoot, textOne, textTwo, textThree, textFour,
                    dividerOne, dividerTwo);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so the message shows which view the layout lacks.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
