/*
 * Binds the sign_up_verify_phone layout, whose ScrollView root holds seven directly looked-up
 * views plus an included header bound through Header4Binding. inflate inflates the layout
 * detached, optionally attaches it to the parent, and always finishes in bind. bind resolves the
 * views in a fixed order and throws on the first one that is absent. The root is stored both as
 * rootView and as scrollContent, which are one object.
 */
package app.ui.binding;

import digital.neobank.databinding.Header4Binding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the Layouts.signUpVerifyPhone layout, including a nested Header4Binding for
 * an included header.
 */
public final class FragmentSignUpVerifyPhoneBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView detailText;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * This is the same ScrollView instance as the private rootView, exposed publicly under this
     * name.
     */
    @NonNull
    public final ScrollView scrollContent;

    /**
     * A Header4Binding built from the view with id sectionHeader, not a View itself. Callers reach
     * the header's views through this object rather than through this class.
     */
    @NonNull
    public final Header4Binding sectionHeader;

    /**
     * This field is bound to R.id.infoText, not to an id named after the field.
     */
    @NonNull
    public final MaterialTextView itemText;

    @NonNull
    public final MaterialTextView amountText;

    @NonNull
    public final MaterialTextView totalText;

    private FragmentSignUpVerifyPhoneBinding(@NonNull ScrollView rootView,
            @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView detailText, @NonNull MaterialButton actionButton,
            @NonNull ScrollView scrollContent, @NonNull Header4Binding sectionHeader,
            @NonNull MaterialTextView itemText, @NonNull MaterialTextView amountText,
            @NonNull MaterialTextView totalText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.actionButton = actionButton;
        this.scrollContent = scrollContent;
        this.sectionHeader = sectionHeader;
        this.itemText = itemText;
        this.amountText = amountText;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignUpVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignUpVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params. Attaching happens through
        // addView below, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.sign_up_verify_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignUpVerifyPhoneBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.verifyTitle;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.verifySubtitle;
            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.verifyDetail;
            MaterialTextView detailText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.verifyActionButton;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // This is a cast of the root, not a lookup, so it never breaks the block. A root that
            // is not a ScrollView throws ClassCastException here, after the first four views have
            // already been found.
            ScrollView scrollContent = (ScrollView) rootView;

            id = R.id.sectionHeader;
            // Looked up as a plain View because the included layout is bound separately by
            // Header4Binding.bind.
            View sectionHeader = ViewBindings.findChildViewById(rootView, id);
            if (sectionHeader == null) {
                break missingId;
            }
            // Any view missing inside the header is reported by Header4Binding.bind, not by this
            // method.
            Header4Binding binding_sectionHeader = Header4Binding.bind(sectionHeader);

            id = R.id.infoText;
            MaterialTextView itemText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            id = R.id.amountText;
            MaterialTextView amountText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.totalText;
            MaterialTextView totalText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // The root is cast again here, so the rootView and scrollContent arguments are the
            // same object.
            return new FragmentSignUpVerifyPhoneBinding((ScrollView) rootView, titleText, subtitleText,
                    detailText, actionButton, scrollContent, binding_sectionHeader, itemText,
                    amountText, totalText);
        }
        // When a break lands here, id still holds the last id assigned. For example, if totalText
        // is absent, every earlier lookup succeeded and the message names R.id.totalText.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
