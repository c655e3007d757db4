/*
 * Binds the profile layout: a ScrollView root with header, subheader, body and three footer texts,
 * an action button, and an included sub-layout. bind finds each plain child by ID and passes the
 * included view to OtpEntryBinding.bind, nesting that binding as the includedToolbar field.
 * Lookups follow field order, and the first absent view ends binding with a NullPointerException
 * naming its ID. The root is stored as scrollRoot and also exposed as contentScroll; both are the
 * same ScrollView.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ProfileBinding2 implements ViewBinding {
    /**
     * Private and returned by getRoot. It is named scrollRoot here, where the other binding
     * classes in this package use rootView.
     */
    private final ScrollView scrollRoot;

    public final MaterialTextView headerText;

    public final MaterialTextView subheaderText;

    public final MaterialTextView bodyText;

    public final MaterialButton actionButton;

    public final ScrollView contentScroll;

    /**
     * A nested binding rather than a view, built from the view found by
     * R.id.profileIncludedToolbar.
     */
    public final OtpEntryBinding includedToolbar;

    public final MaterialTextView footerOneText;

    public final MaterialTextView footerTwoText;

    public final MaterialTextView footerThreeText;

    private ProfileBinding2(ScrollView scrollRoot, MaterialTextView headerText,
            MaterialTextView subheaderText, MaterialTextView bodyText, MaterialButton actionButton,
            ScrollView contentScroll, OtpEntryBinding includedToolbar,
            MaterialTextView footerOneText, MaterialTextView footerTwoText,
            MaterialTextView footerThreeText) {
        this.scrollRoot = scrollRoot;
        this.headerText = headerText;
        this.subheaderText = subheaderText;
        this.bodyText = bodyText;
        this.actionButton = actionButton;
        this.contentScroll = contentScroll;
        this.includedToolbar = includedToolbar;
        this.footerOneText = footerOneText;
        this.footerTwoText = footerTwoText;
        this.footerThreeText = footerThreeText;
    }

    @Override
    public ScrollView getRoot() {
        return scrollRoot;
    }

    /**
     * Detached inflation with no parent.
     */
    public static ProfileBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; the view is added only after
     * inflation.
     */
    public static ProfileBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id holds the ID of the view being sought, so every break leaves it pointing at the missing
     * one. The include is checked like any other child, and only a non-null view reaches
     * OtpEntryBinding.bind.
     */
    public static ProfileBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.profileHeaderText;
            MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.profileSubheaderText;
            MaterialTextView subheaderText = ViewBindings.findChildViewById(rootView, id);
            if (subheaderText == null) {
                break missingId;
            }
            id = R.id.profileBodyText;
            MaterialTextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }
            id = R.id.profileActionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            ScrollView contentScroll = (ScrollView) rootView;

            id = R.id.profileIncludedToolbar;
            // Typed as a plain View because it is handed to another binding class and not stored
            // itself.
            View includedToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (includedToolbarView == null) {
                break missingId;
            }
            // This call sits outside this method's null checks. Any exception it throws leaves
            // bind as is, without the missing-ID message built below.
            OtpEntryBinding includedToolbar = OtpEntryBinding.bind(includedToolbarView);

            id = R.id.profileFooterOneText;
            MaterialTextView footerOneText = ViewBindings.findChildViewById(rootView, id);
            if (footerOneText == null) {
                break missingId;
            }
            id = R.id.profileFooterTwoText;
            MaterialTextView footerTwoText = ViewBindings.findChildViewById(rootView, id);
            if (footerTwoText == null) {
                break missingId;
            }
            id = R.id.profileFooterThreeText;
            MaterialTextView footerThreeText = ViewBindings.findChildViewById(rootView, id);
            if (footerThreeText == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed.
            return new ProfileBinding2((ScrollView) rootView, headerText, subheaderText, bodyText, actionButton, contentScroll, includedToolbar, footerOneText, footerTwoText, footerThreeText);
        }
        // The resource name of the failing ID goes into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
