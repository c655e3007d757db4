/*
 * Binds the card details form under a ScrollView root: a save button, three plain text inputs,
 * card number and CVV inputs of a copy-paste-disabled edit text type, five input layouts, an
 * options container and a message text. bind is the one place where references are taken. It looks
 * up the thirteen children in a fixed order, with one nested null check per lookup, and builds the
 * binding only once all are found. The inflate overloads inflate the card details layout and pass
 * the result to bind, so a missing ID in the layout surfaces as an exception at inflate time
 * rather than later.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import digital.neobank.core.components.CopyPasteDisableTextInputEditText;

public final class CardDetailsBinding implements ViewBinding {
    /**
     * This field is private and exposed only through getRoot, which narrows the ViewBinding return
     * type to ScrollView.
     */
    private final ScrollView root;

    public final MaterialButton saveButton;
    public final CopyPasteDisableTextInputEditText cardNumberInput;
    public final CopyPasteDisableTextInputEditText cvvInput;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;
    public final TextInputLayout cvvLayout;
    public final TextInputLayout expiryLayout;
    public final TextInputLayout nameLayout;
    public final TextInputLayout numberLayout;
    public final TextView messageText;
    public final LinearLayout optionsContainer;
    public final TextInputLayout postalLayout;

    /**
     * The parameter order here differs from the field declaration order, and bind must pass
     * arguments in this order. Several parameters share a type, such as the five TextInputLayouts,
     * so a swapped argument still compiles and silently points a field at the wrong view.
     */
    private CardDetailsBinding(ScrollView root, MaterialButton saveButton, TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput, CopyPasteDisableTextInputEditText cardNumberInput, CopyPasteDisableTextInputEditText cvvInput, TextInputLayout expiryLayout, TextInputLayout numberLayout, TextInputLayout nameLayout, TextInputLayout cvvLayout, LinearLayout optionsContainer, TextInputLayout postalLayout, TextView messageText) {
        this.root = root;
        this.saveButton = saveButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.cardNumberInput = cardNumberInput;
        this.cvvInput = cvvInput;
        this.expiryLayout = expiryLayout;
        this.numberLayout = numberLayout;
        this.nameLayout = nameLayout;
        this.cvvLayout = cvvLayout;
        this.optionsContainer = optionsContainer;
        this.postalLayout = postalLayout;
        this.messageText = messageText;
    }

    /**
     * Each nested level runs only if the previous view was found, so lookups stop at the first
     * missing ID. Because id is assigned inside each call, it always holds the ID of the last
     * attempted lookup. The casts assume the layout declares each ID on a view of the stated type;
     * if it does not, a ClassCastException is raised instead of the NullPointerException below.
     */
    public static CardDetailsBinding bind(View rootView) {
        int id;
        MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id = R.id.cardDetailsSaveButton);
        if (saveButton != null) {
            TextInputEditText firstInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id = R.id.cardDetailsFirstInput);
            if (firstInput != null) {
                TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id = R.id.cardDetailsSecondInput);
                if (secondInput != null) {
                    TextInputEditText thirdInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id = R.id.cardDetailsThirdInput);
                    if (thirdInput != null) {
                        CopyPasteDisableTextInputEditText card = (CopyPasteDisableTextInputEditText) ViewBindings.findChildViewById(rootView, id = R.id.cardDetailsCardNumberInput);
                        if (card != null) {
                            CopyPasteDisableTextInputEditText cvv = (CopyPasteDisableTextInputEditText) ViewBindings.findChildViewById(rootView, id = R.id.cardDetailsCvvInput);
                            if (cvv != null) {
                                TextInputLayout expiry = (TextInputLayout) ViewBindings.findChildViewById(rootView, id = R.id.cardDetailsExpiryLayout);
                                if (expiry != null) {
                                    TextInputLayout number = (TextInputLayout) ViewBindings.findChildViewById(rootView, id = R.id.cardDetailsNumberLayout);
                                    if (number != null) {
                                        TextInputLayout name = (TextInputLayout) ViewBindings.findChildViewById(rootView, id = R.id.cardDetailsNameLayout);
                                        if (name != null) {
                                            TextInputLayout cvvLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id = R.id.cardDetailsCvvLayout);
                                            if (cvvLayout != null) {
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id = R.id.cardDetailsOptionsContainer);
                                                if (linearLayout != null) {
                                                    TextInputLayout postalLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id = R.id.cardDetailsPostalLayout);
                                                    if (postalLayout != null) {
                                                        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.cardDetailsMessageText);
                                                        if (messageText != null) {
                                                            // The root is cast only here, after every child has
                                                            // been found. A root that is not a ScrollView
                                                            // therefore throws ClassCastException rather than
                                                            // reporting a missing ID.
                                                            return new CardDetailsBinding((ScrollView) rootView, saveButton, firstInput, secondInput, thirdInput, card, cvv, expiry, number, name, cvvLayout, linearLayout, postalLayout, messageText);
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
        // Example: if the save button and the three plain inputs are found but the card number
        // input is not, id still equals the card number input ID. getResourceName then turns it
        // into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CardDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach set to false lets the inflater use parent's layout params without
     * attaching the view. The view is then added by hand, so parent must be non-null whenever
     * attachToParent is true, or addView throws.
     */
    public static CardDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.card_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
