package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import n0.a_2;
import n0.b_2;
import resources.Layouts;
import resources.ViewIds;

/**
 * Holds the views of the Layouts.lottieStatus layout: three image views, a Lottie animation, an
 * overlay and six labels, all required.
 */
public final class LottieStatusBinding8 implements a_2 {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconPrimary;

    @NonNull
    public final AppCompatImageView iconSecondary;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Typed as a plain View; any view type with this ID is accepted.
     */
    @NonNull
    public final View overlay;

    @NonNull
    public final TextView labelPrimary;

    @NonNull
    public final AppCompatImageView iconBadge;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    private LottieStatusBinding8(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconPrimary, @NonNull AppCompatImageView iconSecondary,
            @NonNull LottieAnimationView animationView, @NonNull View overlay,
            @NonNull TextView labelPrimary, @NonNull AppCompatImageView iconBadge,
            @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
            @NonNull TextView labelFive, @NonNull TextView labelSix) {
        this.rootView = rootView;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.animationView = animationView;
        this.overlay = overlay;
        this.labelPrimary = labelPrimary;
        this.iconBadge = iconBadge;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    @Override
    @NonNull
    public ConstraintLayout b() {
        return rootView;
    }

    @NonNull
    public static LottieStatusBinding8 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieStatusBinding8 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false; the parent only supplies layout params.
        View root = inflater.inflate(Layouts.lottieStatus, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieStatusBinding8 bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = ViewIds.statusIconPrimary;
            AppCompatImageView iconPrimary = (AppCompatImageView) b_2.a(rootView, id);
            if (iconPrimary == null) {
                break missingId;
            }

            id = ViewIds.statusIconSecondary;
            AppCompatImageView iconSecondary = (AppCompatImageView) b_2.a(rootView, id);
            if (iconSecondary == null) {
                break missingId;
            }

            id = ViewIds.statusAnimation;
            // The cast fails with ClassCastException if the view with this ID is not a
            // LottieAnimationView, which is a different error from the missing-view one.
            LottieAnimationView animationView = (LottieAnimationView) b_2.a(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = ViewIds.statusOverlay;
            View overlay = b_2.a(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = ViewIds.statusLabelPrimary;
            TextView labelPrimary = (TextView) b_2.a(rootView, id);
            if (labelPrimary == null) {
                break missingId;
            }

            id = ViewIds.statusIconBadge;
            AppCompatImageView iconBadge = (AppCompatImageView) b_2.a(rootView, id);
            if (iconBadge == null) {
                break missingId;
            }

            id = ViewIds.statusLabelTwo;
            TextView labelTwo = (TextView) b_2.a(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = ViewIds.statusLabelThree;
            TextView labelThree = (TextView) b_2.a(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = ViewIds.statusLabelFour;
            TextView labelFour = (TextView) b_2.a(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = ViewIds.statusLabelFive;
            TextView labelFive = (TextView) b_2.a(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = ViewIds.statusLabelSix;
            TextView labelSix = (TextView) b_2.a(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            // The root cast is the last check; it throws only after every child has been found.
            return new LottieStatusBinding8((ConstraintLayout) rootView, iconPrimary, iconSecondary,
                    animationView, overlay, labelPrimary, iconBadge, labelTwo, labelThree, labelFour,
                    labelFive, labelSix);
        }
        // id names the failing lookup because it is assigned before each one.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
