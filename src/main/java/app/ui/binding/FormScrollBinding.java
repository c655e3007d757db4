/*
 * Inflates or wraps the form_scroll layout, a ScrollView root holding a card, an input field and
 * its TextInputLayout, a submit button, several text and image views and a divider, and stores
 * each one in a final field. inflate creates the tree with attachToRoot false, optionally adds it
 * to parent, and passes it to bind. bind looks up fourteen IDs below the root in a fixed order and
 * throws a NullPointerException naming the first missing one, so a returned binding has no null
 * field. The root ScrollView is stored twice, as root and as scrollView.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds fifteen public view references plus the private root; all are final and set once by the
 * private constructor, which in this file only bind calls.
 */
public final class FormScrollBinding implements ViewBinding {
    private final ScrollView root;

    public final MaterialButton submitButton;
    public final MaterialCardView formCard;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public final ConstraintLayout contentLayout;
    /**
     * Refers to the same object as root; both come from casting rootView in bind.
     */
    public final ScrollView scrollView;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final AppCompatImageView iconImage;
    /**
     * Declared as a plain TextView rather than MaterialTextView, so bind accepts any TextView
     * under info_text.
     */
    public final TextView infoText;
    public final MaterialTextView detailText;
    public final AppCompatImageView logoImage;
    public final MaterialTextView footerText;
    public final MaterialTextView helperText;
    /**
     * Declared as View, so bind applies no cast and any view type under the divider ID is
     * accepted.
     */
    public final View divider;

    /**
     * The parameters must stay in the same order as the arguments in bind; several neighbours
     * share a type, so swapping two would still compile but would put views in the wrong fields.
     */
    private FormScrollBinding(
            ScrollView root,
            MaterialButton submitButton,
            MaterialCardView formCard,
            TextInputEditText inputField,
            TextInputLayout inputLayout,
            ConstraintLayout contentLayout,
            ScrollView scrollView,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            AppCompatImageView iconImage,
            TextView infoText,
            MaterialTextView detailText,
            AppCompatImageView logoImage,
            MaterialTextView footerText,
            MaterialTextView helperText,
            View divider
    ) {
        this.root = root;
        this.submitButton = submitButton;
        this.formCard = formCard;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.infoText = infoText;
        this.detailText = detailText;
        this.logoImage = logoImage;
        this.footerText = footerText;
        this.helperText = helperText;
        this.divider = divider;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Detached inflation; the null parent is never dereferenced because attachToParent is false.
     */
    public static FormScrollBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it before
     * binding.
     */
    public static FormScrollBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot false makes the inflater return the ScrollView itself, which is what bind
        // needs to cast.
        View root = inflater.inflate(R.layout.form_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional addView, so a missing view throws while the
        // ScrollView is already attached to parent.
        return bind(root);
    }

    /**
     * rootView must be a ScrollView that contains all fourteen IDs; the first missing ID or wrong
     * type aborts with an exception and no binding is returned.
     */
    public static FormScrollBinding bind(View rootView) {
        int viewId;

        // Each lookup runs only if every earlier one succeeded: with submit_button present but
        // form_card absent, the exception names form_card and input_field is never searched.
        viewId = R.id.submit_button;
        MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.form_card;
        MaterialCardView formCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, viewId);
        if (formCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // The input field and its layout are found by separate IDs; neither is derived from the
        // other.
        viewId = R.id.input_field;
        TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, viewId);
        if (inputField == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.input_layout;
        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (inputLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.content_layout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // The root cast sits between the lookups, so a root that is not a ScrollView is reported
        // only after the first five child IDs resolve.
        ScrollView scrollView = (ScrollView) rootView;

        viewId = R.id.form_title_text;
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.form_subtitle_text;
        MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // The cast to AppCompatImageView requires that type or a subclass under icon_image,
        // otherwise ClassCastException is thrown.
        viewId = R.id.icon_image;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.info_text;
        TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (infoText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.detail_text;
        MaterialTextView detailText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (detailText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.logo_image;
        AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (logoImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.footer_text;
        MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.helper_text;
        MaterialTextView helperText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (helperText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // This lookup has no cast, so absence is its only failure.
        viewId = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, viewId);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // rootView is cast to ScrollView a second time; it already passed that cast above, so this
        // one cannot fail, and root and scrollView end up as the same object.
        return new FormScrollBinding(
                (ScrollView) rootView,
                submitButton,
                formCard,
                inputField,
                inputLayout,
                contentLayout,
                scrollView,
                titleText,
                subtitleText,
                iconImage,
                infoText,
                detailText,
                logoImage,
                footerText,
                helperText,
                divider
        );
    }
}
