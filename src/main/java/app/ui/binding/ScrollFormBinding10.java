/*
 * Binds R.layout.scroll_form10: a NestedScrollView root with two buttons, an icon, a divider and
 * thirteen MaterialTextViews. The inflate overloads inflate the layout, attach it to a parent when
 * asked, and call bind. bind resolves ids in a fixed order starting with the primary button and
 * ending with the divider. It builds the binding once all seventeen are found, or throws a
 * NullPointerException naming the first missing id. All ids use a form_ prefix, so none are shared
 * with the other bindings here.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ScrollFormBinding10 implements ViewBinding {
    /**
     * Typed as NestedScrollView and returned through getRoot; supplied by the cast in bind.
     */
    private final NestedScrollView root;

    public final MaterialTextView amountText;

    public final MaterialTextView bodyText;

    public final MaterialTextView captionText;

    public final View dividerView;

    public final MaterialTextView detailText;

    public final MaterialTextView errorText;

    public final MaterialTextView footerText;

    public final MaterialTextView headerText;

    public final AppCompatImageView iconView;

    public final MaterialTextView labelText;

    public final MaterialTextView hintText;

    /**
     * primaryButton and secondaryButton share the MaterialButton type, so only their lookup ids,
     * form_primary_button and form_secondary_button, keep them apart.
     */
    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final MaterialTextView statusText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView titleText;

    public final MaterialTextView valueText;

    /**
     * Parameters follow lookup order, with the divider last even though its field is declared
     * earlier. Thirteen MaterialTextView parameters sit in sequence, so a swapped pair compiles
     * and misbinds without error.
     */
    private ScrollFormBinding10(@NonNull NestedScrollView root,
            @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
            @NonNull AppCompatImageView iconView, @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView bodyText,
            @NonNull MaterialTextView labelText, @NonNull MaterialTextView valueText,
            @NonNull MaterialTextView hintText, @NonNull MaterialTextView errorText,
            @NonNull MaterialTextView detailText, @NonNull MaterialTextView captionText,
            @NonNull MaterialTextView footerText, @NonNull MaterialTextView headerText,
            @NonNull MaterialTextView amountText, @NonNull MaterialTextView statusText,
            @NonNull View dividerView) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.detailText = detailText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.headerText = headerText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.dividerView = dividerView;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView, so callers get scroll methods
     * without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.root;
    }

    @NonNull
    public static ScrollFormBinding10 inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the root gets no parent layout params
        // and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollFormBinding10 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from that
        // parent; attaching, if requested, happens on the next line.
        View root = inflater.inflate(R.layout.scroll_form10, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ScrollFormBinding10 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Seventeen lookups in order; id is set before each, so a break leaves the failing id in
        // place for the message below.
        missingId: {
            id = R.id.form_primary_button;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.form_secondary_button;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.form_icon;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.form_title_text;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.form_subtitle_text;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.form_body_text;
            MaterialTextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.form_label_text;
            MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.form_value_text;
            MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.form_hint_text;
            MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.form_error_text;
            MaterialTextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.form_detail_text;
            MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.form_caption_text;
            MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.form_footer_text;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.form_header_text;
            MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.form_amount_text;
            MaterialTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.form_status_text;
            MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The only plain View in the lookups, and the last one, so a missing divider is
            // reported only after every text view has been found.
            id = R.id.form_divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // Runs only when all seventeen views exist; the cast fails with ClassCastException if
            // the layout root is not a NestedScrollView.
            return new ScrollFormBinding10((NestedScrollView) rootView, primaryButton, secondaryButton, iconView, titleText, subtitleText, bodyText, labelText, valueText, hintText, errorText, detailText, captionText, footerText, headerText, amountText, statusText, dividerView);
        }
        // Example: if form_error_text is absent, the ten lookups before it have passed. id is
        // R.id.form_error_text, and the message ends with that resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
