/*
 * Binds R.layout.scroll_detail, whose root is a NestedScrollView rather than a ConstraintLayout,
 * to nineteen child views. They are two images, a button, two plain views, a ConstraintLayout
 * Group, a Lottie animation and twelve MaterialTextViews. The inflate overloads inflate the
 * layout, optionally attach it, and call bind. bind resolves ids in a fixed order starting with
 * avatar and ending with the status text. It returns the binding only when all are found. The
 * first miss ends the lookups and produces a NullPointerException carrying that view's resource
 * name.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ScrollDetailBinding8 implements ViewBinding {
    /**
     * Held as NestedScrollView so getRoot can return that type; bind supplies it by casting
     * rootView.
     */
    private final NestedScrollView root;

    public final MaterialTextView amountText;

    public final AppCompatImageView avatar;

    public final MaterialTextView captionText;

    public final MaterialButton actionButton;

    /**
     * A ConstraintLayout Group, whose visibility setting is applied to the views it references, so
     * hiding it can hide views that have their own fields here.
     */
    public final Group group;

    public final AppCompatImageView icon;

    public final LottieAnimationView animation;

    public final MaterialTextView primaryText;

    public final MaterialTextView secondaryText;

    public final View separator;

    public final MaterialTextView subtitleText;

    public final MaterialTextView statusText;

    public final MaterialTextView tertiaryText;

    public final MaterialTextView detailText;

    public final View divider;

    public final MaterialTextView footerText;

    public final MaterialTextView headerText;

    /**
     * Bound to R.id.detail_label_text; valueText and the other eleven MaterialTextView fields
     * share this type, so only the lookup id tells them apart.
     */
    public final MaterialTextView labelText;

    public final MaterialTextView valueText;

    /**
     * Parameter order matches the lookup order in bind, not field order. With twelve
     * MaterialTextView parameters in a row, a swapped pair compiles and silently binds the wrong
     * text views.
     */
    private ScrollDetailBinding8(@NonNull NestedScrollView root, @NonNull AppCompatImageView avatar,
            @NonNull MaterialButton actionButton, @NonNull View divider, @NonNull View separator,
            @NonNull Group group, @NonNull LottieAnimationView animation,
            @NonNull AppCompatImageView icon, @NonNull MaterialTextView primaryText,
            @NonNull MaterialTextView secondaryText, @NonNull MaterialTextView tertiaryText,
            @NonNull MaterialTextView valueText, @NonNull MaterialTextView labelText,
            @NonNull MaterialTextView detailText, @NonNull MaterialTextView captionText,
            @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView footerText,
            @NonNull MaterialTextView headerText, @NonNull MaterialTextView amountText,
            @NonNull MaterialTextView statusText) {
        this.root = root;
        this.avatar = avatar;
        this.actionButton = actionButton;
        this.divider = divider;
        this.separator = separator;
        this.group = group;
        this.animation = animation;
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.captionText = captionText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.headerText = headerText;
        this.amountText = amountText;
        this.statusText = statusText;
    }

    /**
     * Returns the NestedScrollView root, so code that treats roots as ConstraintLayout, as the
     * other bindings here do, cannot assume that type.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.root;
    }

    @NonNull
    public static ScrollDetailBinding8 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollDetailBinding8 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params at inflation; attaching is done by addView when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.scroll_detail, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ScrollDetailBinding8 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Nineteen lookups run top to bottom; id is updated before each one so the failure path
        // below can report exactly which view is absent.
        missingId: {
            // R.id.avatar is also looked up by ScrollInputFormBinding2, so both layouts must keep
            // a view with this id.
            id = R.id.avatar;
            AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.detail_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.detail_separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.detail_group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.detail_animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.detail_icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.detail_primary_text;
            MaterialTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.detail_secondary_text;
            MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.detail_tertiary_text;
            MaterialTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryText == null) {
                break missingId;
            }

            id = R.id.detail_value_text;
            MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.detail_label_text;
            MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.detail_text;
            MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.detail_caption_text;
            MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.detail_subtitle_text;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.detail_footer_text;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Uses R.id.header_text without the detail_ prefix the neighbouring ids carry, the
            // same id ConstraintDetailBinding binds as captionText.
            id = R.id.header_text;
            MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.detail_amount_text;
            MaterialTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.detail_status_text;
            MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Reached only after all nineteen views resolve; the cast throws ClassCastException if
            // scroll_detail's root is not a NestedScrollView.
            return new ScrollDetailBinding8((NestedScrollView) rootView, avatar, actionButton, divider, separator, group, animation, icon, primaryText, secondaryText, tertiaryText, valueText, labelText, detailText, captionText, subtitleText, footerText, headerText, amountText, statusText);
        }
        // Example: if R.id.detail_group is missing, the avatar, button, divider and separator
        // lookups have already passed. id equals R.id.detail_group, and the animation and later
        // lookups never run.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
