/*
 * Binds the checkbox_scroll layout, whose root is a ScrollView, to typed fields for its backdrop,
 * submit button, terms checkbox, three labels and footer text. inflate and inflateAttached create
 * the view tree and pass its root to bind. bind looks up each child in a fixed order and either
 * builds the binding or throws naming the first missing id. The root appears twice, as getRoot's
 * value and as scrollContainer.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.checkbox.IndeterminateCheckBox;

public final class CheckboxScrollBinding implements ViewBinding {
    private final ScrollView root;

    public final View backdrop;

    public final MaterialButton submitButton;

    public final IndeterminateCheckBox termsCheckBox;

    public final MaterialTextView labelOne;

    public final MaterialTextView labelTwo;

    public final MaterialTextView labelThree;

    /**
     * This view is found under R.id.trailingText. The lookup searches only below this layout's
     * root, so the same id name used by another layout does not clash.
     */
    public final TextView footerText;

    /**
     * This is the same object as the root, because bind casts the root view rather than looking
     * this field up.
     */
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
    public ScrollView getRoot() {
        return root;
    }

    public static CheckboxScrollBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * parent is used for layout parameters during inflation. addView runs only when attachToParent
     * is true, and then parent must be non-null.
     */
    public static CheckboxScrollBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.checkbox_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup reassigns id, so on the first null result it names that view. For example, a
     * layout lacking secondaryLabel ends with id equal to R.id.secondaryLabel, and the exception
     * names it.
     */
    public static CheckboxScrollBinding bind(View rootView) {
        int id;
        View backdrop = ViewBindings.findChildViewById(rootView, id = R.id.backdrop);
        if (backdrop != null) {
            MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id = R.id.submitButton);
            if (submitButton != null) {
                IndeterminateCheckBox termsCheckBox = (IndeterminateCheckBox) ViewBindings.findChildViewById(rootView, id = R.id.termsCheckBox);
                if (termsCheckBox != null) {
                    // The root is cast between lookups rather than first. If it is not a
                    // ScrollView, this throws ClassCastException only after backdrop, submitButton
                    // and termsCheckBox were found.
                    ScrollView scrollContainer = (ScrollView) rootView;
                    MaterialTextView labelOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.primaryLabel);
                    if (labelOne != null) {
                        MaterialTextView labelTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.secondaryLabel);
                        if (labelTwo != null) {
                            MaterialTextView labelThree = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.tertiaryLabel);
                            if (labelThree != null) {
                                TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.trailingText);
                                if (footerText != null) {
                                    // This line is reached only when all seven lookups found a
                                    // view, so none of the public fields is null.
                                    return new CheckboxScrollBinding(scrollContainer, backdrop, submitButton, termsCheckBox, scrollContainer, labelOne, labelTwo, labelThree, footerText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This runs only after some lookup returned null. getResourceName converts the numeric id
        // into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
