/*
 * Binds the text_scroll layout, whose root is a ScrollView, to six text views, an action button
 * and an included header wrapped in an OtpEntryBinding. Unlike the other bindings, its
 * contentScroll field is not looked up by id: it is the root itself, so rootView and contentScroll
 * refer to the same object. bind looks up the children in a fixed order and throws a
 * NullPointerException naming the first missing id.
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

public final class TextScrollBinding implements ViewBinding {
    private final ScrollView rootView;

    public final MaterialTextView firstText;
    public final MaterialTextView secondText;
    public final MaterialTextView thirdText;
    public final MaterialButton actionButton;
    /**
     * Same reference as rootView, taken from the cast root in bind, so scrolling through either
     * field acts on one view.
     */
    public final ScrollView contentScroll;
    /**
     * A nested binding built from the view under text_scroll_header; callers reach the header's
     * children through this object.
     */
    public final OtpEntryBinding headerBinding;
    public final MaterialTextView fourthText;
    public final MaterialTextView fifthText;
    public final MaterialTextView sixthText;

    private TextScrollBinding(
            ScrollView rootView,
            MaterialTextView firstText,
            MaterialTextView secondText,
            MaterialTextView thirdText,
            MaterialButton actionButton,
            ScrollView contentScroll,
            OtpEntryBinding headerBinding,
            MaterialTextView fourthText,
            MaterialTextView fifthText,
            MaterialTextView sixthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.actionButton = actionButton;
        this.contentScroll = contentScroll;
        this.headerBinding = headerBinding;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    /**
     * viewId tracks the current lookup, so when a check fails it names that view. For example, if
     * the header view is missing, viewId is R.id.text_scroll_header when the method falls through
     * to the throw.
     */
    public static TextScrollBinding bind(View rootView) {
        int viewId = R.id.text_scroll_first_text;
        MaterialTextView firstText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (firstText != null) {
            viewId = R.id.text_scroll_second_text;
            MaterialTextView secondText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (secondText != null) {
                viewId = R.id.text_scroll_third_text;
                MaterialTextView thirdText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                if (thirdText != null) {
                    viewId = R.id.text_scroll_action_button;
                    MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
                    if (actionButton != null) {
                        // Unlike the other bindings, the root is cast here, after the first four
                        // views are found and before the header is looked up. A root that is not a
                        // ScrollView therefore throws a ClassCastException before the header and
                        // the later texts are checked.
                        ScrollView contentScroll = (ScrollView) rootView;
                        viewId = R.id.text_scroll_header;
                        View headerView = ViewBindings.findChildViewById(rootView, viewId);
                        if (headerView != null) {
                            // The nested binding is created before the fourth to sixth texts are
                            // looked up, so anything it throws leaves those views unchecked.
                            OtpEntryBinding headerBinding = OtpEntryBinding.bind(headerView);
                            viewId = R.id.text_scroll_fourth_text;
                            MaterialTextView fourthText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (fourthText != null) {
                                viewId = R.id.text_scroll_fifth_text;
                                MaterialTextView fifthText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                                if (fifthText != null) {
                                    viewId = R.id.text_scroll_sixth_text;
                                    MaterialTextView sixthText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (sixthText != null) {
                                        // contentScroll is passed twice: once as the private root
                                        // returned by getRoot and once as the public contentScroll
                                        // field.
                                        return new TextScrollBinding(
                                                contentScroll,
                                                firstText,
                                                secondText,
                                                thirdText,
                                                actionButton,
                                                contentScroll,
                                                headerBinding,
                                                fourthText,
                                                fifthText,
                                                sixthText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after one of the nested checks fails; getResourceName turns the remembered
        // viewId into its resource entry name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }

    public static TextScrollBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it before
     * bind runs.
     */
    public static TextScrollBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
