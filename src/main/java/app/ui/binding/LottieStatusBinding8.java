/*
 * Binds the lottie_status8 layout: a ConstraintLayout root holding three image views, a Lottie
 * animation view, a plain overlay View and six text labels, all required. inflate creates the
 * hierarchy without attaching it, attaches it on request, and hands it to bind. bind resolves the
 * eleven child ids in declaration order and throws NullPointerException naming the first one not
 * found. The constructor is called only after every lookup succeeds, so a built instance holds no
 * null views.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieStatusBinding8 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconPrimary;

    @NonNull
    public final AppCompatImageView iconSecondary;

    /**
     * The cast in bind requires the layout to declare LottieAnimationView, or a subclass of it,
     * under this id.
     */
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Typed as a plain View, so a view of any class with this id passes. Only its presence is
     * checked.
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
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieStatusBinding8 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieStatusBinding8 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. A null parent combined with attachToParent true
        // throws at addView.
        View root = inflater.inflate(R.layout.lottie_status8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieStatusBinding8 bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets every failed lookup exit to one shared throw. id is assigned
        // before each lookup so that throw can name the failing view.
        missingId: {
            id = R.id.statusIconPrimary;
            AppCompatImageView iconPrimary = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconPrimary == null) {
                break missingId;
            }

            id = R.id.statusIconSecondary;
            AppCompatImageView iconSecondary = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconSecondary == null) {
                break missingId;
            }

            id = R.id.statusAnimation;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.statusOverlay;
            // No cast is needed here because findChildViewById already returns View.
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.statusLabelPrimary;
            TextView labelPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelPrimary == null) {
                break missingId;
            }

            id = R.id.statusIconBadge;
            AppCompatImageView iconBadge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconBadge == null) {
                break missingId;
            }

            id = R.id.statusLabelTwo;
            TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.statusLabelThree;
            TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.statusLabelFour;
            TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.statusLabelFive;
            TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.statusLabelSix;
            TextView labelSix = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            // The root is cast only here, after all eleven lookups. A root that is not a
            // ConstraintLayout therefore throws ClassCastException rather than the missing-view
            // exception.
            return new LottieStatusBinding8((ConstraintLayout) rootView, iconPrimary, iconSecondary,
                    animationView, overlay, labelPrimary, iconBadge, labelTwo, labelThree, labelFour,
                    labelFive, labelSix);
        }
        // For example, if statusLabelFour is absent but the earlier eight views exist, id equals
        // R.id.statusLabelFour. getResourceName then turns it into its package:type/name form for
        // the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
