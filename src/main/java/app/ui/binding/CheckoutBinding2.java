/*
 * Binds the checkout screen under a NestedScrollView root: a continue button, an agreement
 * checkbox, three plain divider views, a code input with its layout, two icons with two titles, a
 * link text and six labels. bind looks up these eighteen children one after another, each lookup
 * nested inside the success of the previous one. It constructs the binding only when the last
 * label is found. Both inflate overloads inflate the checkout2 layout and hand it to bind, so
 * every path to an instance passes the same checks. The fields are final and set once in the
 * constructor, so a binding never changes which views it points to.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class CheckoutBinding2 implements ViewBinding {
    /**
     * Typed as NestedScrollView so that getRoot can return a narrower type than the View that
     * ViewBinding declares.
     */
    private final NestedScrollView root;

    public final AppCompatCheckBox agreeCheckBox;
    public final AppCompatTextView linkText;
    public final MaterialButton continueButton;
    public final TextInputEditText codeInput;
    public final MaterialTextView labelOne;
    public final MaterialTextView labelSix;
    public final MaterialTextView labelFive;
    public final MaterialTextView labelFour;
    public final MaterialTextView labelThree;
    public final MaterialTextView labelTwo;
    public final MaterialTextView secondTitle;
    public final AppCompatImageView trailingIcon;
    public final MaterialTextView firstTitle;
    public final AppCompatImageView leadingIcon;
    /**
     * The three divider fields are plain View because bind fetches them without a cast, so any
     * view type under those IDs is accepted.
     */
    public final View dividerBottom;
    public final View dividerMiddle;
    public final View dividerTop;
    public final TextInputLayout codeLayout;

    /**
     * Parameters follow the order in which bind passes them, not the field order above. Six
     * MaterialTextView labels and two MaterialTextView titles sit side by side, so swapping two of
     * them compiles and binds a field to the wrong text.
     */
    private CheckoutBinding2(NestedScrollView root, MaterialButton continueButton, AppCompatCheckBox agreeCheckBox, View dividerTop, View dividerMiddle, View dividerBottom, TextInputEditText codeInput, AppCompatImageView leadingIcon, MaterialTextView firstTitle, AppCompatImageView trailingIcon, MaterialTextView secondTitle, TextInputLayout codeLayout, AppCompatTextView linkText, MaterialTextView labelOne, MaterialTextView labelTwo, MaterialTextView labelThree, MaterialTextView labelFour, MaterialTextView labelFive, MaterialTextView labelSix) {
        this.root = root;
        this.continueButton = continueButton;
        this.agreeCheckBox = agreeCheckBox;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.codeInput = codeInput;
        this.leadingIcon = leadingIcon;
        this.firstTitle = firstTitle;
        this.trailingIcon = trailingIcon;
        this.secondTitle = secondTitle;
        this.codeLayout = codeLayout;
        this.linkText = linkText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    /**
     * Lookups run in this order: continue button, checkbox, the three dividers, code input, icons
     * and titles, code layout, link text, then labels one to six. They stop at the first null.
     * Because id is reassigned inside every call, it ends up holding the ID whose lookup failed.
     */
    public static CheckoutBinding2 bind(View rootView) {
        int id;
        MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id = R.id.checkoutContinueButton);
        if (continueButton != null) {
            AppCompatCheckBox agreeCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id = R.id.checkoutAgreeCheckBox);
            if (agreeCheckBox != null) {
                // No cast is needed here because findChildViewById already returns View. A null
                // result still counts as missing.
                View dividerTop = ViewBindings.findChildViewById(rootView, id = R.id.checkoutDividerTop);
                if (dividerTop != null) {
                    View dividerMiddle = ViewBindings.findChildViewById(rootView, id = R.id.checkoutDividerMiddle);
                    if (dividerMiddle != null) {
                        View dividerBottom = ViewBindings.findChildViewById(rootView, id = R.id.checkoutDividerBottom);
                        if (dividerBottom != null) {
                            TextInputEditText codeInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id = R.id.checkoutCodeInput);
                            if (codeInput != null) {
                                AppCompatImageView leadingIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id = R.id.checkoutLeadingIcon);
                                if (leadingIcon != null) {
                                    MaterialTextView firstTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.checkoutFirstTitle);
                                    if (firstTitle != null) {
                                        AppCompatImageView trailingIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id = R.id.checkoutTrailingIcon);
                                        if (trailingIcon != null) {
                                            MaterialTextView secondTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.checkoutSecondTitle);
                                            if (secondTitle != null) {
                                                TextInputLayout codeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id = R.id.checkoutCodeLayout);
                                                if (codeLayout != null) {
                                                    AppCompatTextView linkText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id = R.id.checkoutLinkText);
                                                    if (linkText != null) {
                                                        MaterialTextView labelOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.checkoutLabelOne);
                                                        if (labelOne != null) {
                                                            MaterialTextView labelTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.checkoutLabelTwo);
                                                            if (labelTwo != null) {
                                                                MaterialTextView labelThree = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.checkoutLabelThree);
                                                                if (labelThree != null) {
                                                                    MaterialTextView labelFour = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.checkoutLabelFour);
                                                                    if (labelFour != null) {
                                                                        MaterialTextView labelFive = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.checkoutLabelFive);
                                                                        if (labelFive != null) {
                                                                            MaterialTextView labelSix = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.checkoutLabelSix);
                                                                            if (labelSix != null) {
                                                                                // Reached only when all eighteen lookups have
                                                                                // succeeded. The root cast happens last, so a root
                                                                                // of another type throws ClassCastException even
                                                                                // though every child exists.
                                                                                return new CheckoutBinding2((NestedScrollView) rootView, continueButton, agreeCheckBox, dividerTop, dividerMiddle, dividerBottom, codeInput, leadingIcon, firstTitle, trailingIcon, secondTitle, codeLayout, linkText, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the button, the checkbox and the top divider are present but the middle
        // divider is absent, the nesting exits at the fourth lookup. id then equals the middle
        // divider's ID, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes a null parent, so the inflated root gets no layout params from a parent and is
     * returned unattached.
     */
    public static CheckoutBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated unattached and is added by hand only when asked. parent is
     * still passed so its layout params apply, and it must be non-null when attachToParent is
     * true.
     */
    public static CheckoutBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.checkout2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the same root that bind received, typed as NestedScrollView.
     */
    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
