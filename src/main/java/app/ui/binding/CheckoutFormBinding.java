/*
 * Binds the checkout_form layout to typed references for its sixteen named child views and the
 * NestedScrollView at its root. The inflate overloads build the view hierarchy from the layout and
 * pass its root to bind. bind can also be called directly on a root that is already inflated. bind
 * looks the children up one at a time in a fixed order and creates an instance only when every
 * lookup succeeds; otherwise it throws, naming the first id it could not find. Once built, the
 * object has no behaviour of its own and only exposes the views through final fields and getRoot.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field
 * therefore refers to a view that was actually found under the root.
 */
public final class CheckoutFormBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; it is the same object bind received, cast to
     * NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextInputEditText inputField;

    /**
     * A ConstraintLayout helper that draws nothing itself; setting its visibility applies that
     * visibility to each view it references.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final Group detailGroup;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final MaterialTextView hintText;

    @NonNull
    public final MaterialTextView errorText;

    @NonNull
    public final MaterialTextView captionText;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final MaterialTextView counterText;

    @NonNull
    public final View dividerView;

    /**
     * Only stores its arguments; all lookups and null checks have already happened in bind before
     * this runs.
     */
    private CheckoutFormBinding(
        @NonNull NestedScrollView rootView,
        @NonNull AppCompatImageView imageView,
        @NonNull MaterialButton actionButton,
        @NonNull TextInputEditText inputField,
        @NonNull Group contentGroup,
        @NonNull Group detailGroup,
        @NonNull AppCompatImageView iconImage,
        @NonNull RecyclerView recyclerView,
        @NonNull MaterialTextView titleText,
        @NonNull MaterialTextView subtitleText,
        @NonNull TextInputLayout inputLayout,
        @NonNull MaterialTextView hintText,
        @NonNull MaterialTextView errorText,
        @NonNull MaterialTextView captionText,
        @NonNull MaterialTextView footerText,
        @NonNull MaterialTextView counterText,
        @NonNull View dividerView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.contentGroup = contentGroup;
        this.detailGroup = detailGroup;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.inputLayout = inputLayout;
        this.hintText = hintText;
        this.errorText = errorText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.counterText = counterText;
        this.dividerView = dividerView;
    }

    /**
     * Returns the root already narrowed to NestedScrollView, so callers can use scrolling methods
     * without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException when a required child is absent. Throws ClassCastException when
     * a found view is not of the type its local variable declares, or when the root itself is not
     * a NestedScrollView.
     */
    @NonNull
    public static CheckoutFormBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a break fires it still holds the id that
        // failed. For example, if checkout_input_field is absent, the third lookup returns null,
        // the break leaves the block with id equal to R.id.checkout_input_field, and only that
        // name is reported.
        int id = R.id.checkout_image_view;
        // On the first missing child view, leave the block and report its id
        missingId: {
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.checkout_action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.checkout_input_field;
            TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.checkout_content_group;
            // findChildViewById is generic, so the declared type of the variable decides the cast;
            // a view with this id that is not a Group fails here with ClassCastException rather
            // than returning null.
            Group contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            id = R.id.checkout_detail_group;
            Group detailGroup = ViewBindings.findChildViewById(rootView, id);
            if (detailGroup == null) {
                break missingId;
            }

            id = R.id.checkout_icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.checkout_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.checkout_title_text;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.checkout_subtitle_text;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.checkout_input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.checkout_hint_text;
            MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.checkout_error_text;
            MaterialTextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.checkout_caption_text;
            MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.checkout_footer_text;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.checkout_counter_text;
            MaterialTextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = R.id.checkout_divider;
            // Declared as plain View, so any widget type carrying this id is accepted.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned a view. The root is cast here, after
            // the children, so a root of the wrong type is only detected once every child id is
            // present.
            return new CheckoutFormBinding((NestedScrollView) rootView, imageView, actionButton, inputField, contentGroup, detailGroup, iconImage, recyclerView, titleText, subtitleText, inputLayout, hintText, errorText, captionText, footerText, counterText, dividerView);
        }
        // Runs only after a break. getResourceName turns the int id into its package:type/entry
        // name for the message, and throws Resources.NotFoundException instead if these resources
        // do not know the id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CheckoutFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckoutFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching. A given parent only supplies the layout params for
        // the root, and attaching is left to the addView below, which the caller's flag controls.
        View rootView = inflater.inflate(R.layout.checkout_form, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(rootView);
        }

        // The freshly inflated root goes through the same checks as a root passed to bind
        // directly.
        return bind(rootView);
    }
}
