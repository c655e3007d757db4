package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.resources2.AppResources;
import digital.neobank.core.components.checkbox.IndeterminateCheckBox;

/**
 * Holds the views of the scrolling terms layout; the root and scrollContainer are the same
 * ScrollView.
 */
public final class CheckboxScrollBinding implements n0.a_2 {
    private final ScrollView root;

    public final View backdrop;

    public final MaterialButton submitButton;

    public final IndeterminateCheckBox termsCheckBox;

    public final MaterialTextView labelOne;

    public final MaterialTextView labelTwo;

    public final MaterialTextView labelThree;

    public final TextView footerText;

    public final ScrollView scrollContainer;

    private CheckboxScrollBinding(ScrollView root, View backdrop, MaterialButton submitButton, IndeterminateCheckBox termsCheckBox, ScrollView scrollContainer, MaterialTextView labelOne, MaterialTextView labelTwo, MaterialTextView labelThree, TextView footerText) {
        this.root = root;
        this.backdrop = backdrop;
        this.submitButton = submitButton;
        this.termsCheckBox = termsCheckBox;
        this.scrollContainer = scrollContainer;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.footerText = footerText;
    }

    // Root view of the inflated layout.
    @Override
    public ScrollView b() {
        return root;
    }

    public static CheckboxScrollBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static CheckboxScrollBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Added by hand when requested so bind always gets the inflated root.
        View root = inflater.inflate(AppResources.ResourceIds3.checkboxScroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CheckboxScrollBinding bind(View rootView) {
        // Set before each lookup so the exception names the first missing view.
        int id;
        View backdrop = n0.b_2.a(rootView, id = AppResources.ResourceIds2.backdrop);
        if (backdrop != null) {
            MaterialButton submitButton = (MaterialButton) n0.b_2.a(rootView, id = AppResources.ResourceIds2.submitButton);
            if (submitButton != null) {
                IndeterminateCheckBox termsCheckBox = (IndeterminateCheckBox) n0.b_2.a(rootView, id = AppResources.ResourceIds2.termsCheckBox);
                if (termsCheckBox != null) {
                    // Cast early; a root that is not a ScrollView fails here, before the label
                    // lookups.
                    ScrollView scrollContainer = (ScrollView) rootView;
                    // Uses the id named primaryLabel, also bound by CardDetailsBinding2.
                    MaterialTextView labelOne = (MaterialTextView) n0.b_2.a(rootView, id = AppResources.ResourceIds2.primaryLabel);
                    if (labelOne != null) {
                        MaterialTextView labelTwo = (MaterialTextView) n0.b_2.a(rootView, id = AppResources.ResourceIds2.secondaryLabel);
                        if (labelTwo != null) {
                            MaterialTextView labelThree = (MaterialTextView) n0.b_2.a(rootView, id = AppResources.ResourceIds2.tertiaryLabel);
                            if (labelThree != null) {
                                // The id named trailingText is shared with LoadingStateBinding's
                                // badge view.
                                TextView footerText = (TextView) n0.b_2.a(rootView, id = AppResources.ResourceIds2.trailingText);
                                if (footerText != null) {
                                    // Passes scrollContainer twice, as the root and as the scroll
                                    // container.
                                    return new CheckboxScrollBinding(scrollContainer, backdrop, submitButton, termsCheckBox, scrollContainer, labelOne, labelTwo, labelThree, footerText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
