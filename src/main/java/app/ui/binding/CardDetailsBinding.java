package app.ui.binding;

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

/**
 * Holds the views of the card details layout; the card number and CVV fields use
 * CopyPasteDisableTextInputEditText, so casting them to plain edit text types would still work but
 * the layout must declare the custom class.
 */
public final class CardDetailsBinding implements n0.a_2 {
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
     * Argument order differs from field declaration order; bind must pass views in this
     * constructor order, and several same-typed parameters would be swapped without a compile
     * error.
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
     * Checks the required views in nesting order and returns at the innermost level only when all
     * are present; the assignment inside each call keeps id on the view that failed.
     */
    public static CardDetailsBinding bind(View rootView) {
        int id;
        MaterialButton saveButton = (MaterialButton) n0.b_2.a(rootView, id = AppResources.ResourceIds2.cardDetailsSaveButton);
        if (saveButton != null) {
            TextInputEditText firstInput = (TextInputEditText) n0.b_2.a(rootView, id = AppResources.ResourceIds2.cardDetailsFirstInput);
            if (firstInput != null) {
                TextInputEditText secondInput = (TextInputEditText) n0.b_2.a(rootView, id = AppResources.ResourceIds2.cardDetailsSecondInput);
                if (secondInput != null) {
                    TextInputEditText thirdInput = (TextInputEditText) n0.b_2.a(rootView, id = AppResources.ResourceIds2.cardDetailsThirdInput);
                    if (thirdInput != null) {
                        // Each cast assumes the layout declares the matching class at that id; a
                        // different class throws ClassCastException here rather than the
                        // missing-view message.
                        CopyPasteDisableTextInputEditText card = (CopyPasteDisableTextInputEditText) n0.b_2.a(rootView, id = AppResources.ResourceIds2.cardDetailsCardNumberInput);
                        if (card != null) {
                            CopyPasteDisableTextInputEditText cvv = (CopyPasteDisableTextInputEditText) n0.b_2.a(rootView, id = AppResources.ResourceIds2.cardDetailsCvvInput);
                            if (cvv != null) {
                                TextInputLayout expiry = (TextInputLayout) n0.b_2.a(rootView, id = AppResources.ResourceIds2.cardDetailsExpiryLayout);
                                if (expiry != null) {
                                    TextInputLayout number = (TextInputLayout) n0.b_2.a(rootView, id = AppResources.ResourceIds2.cardDetailsNumberLayout);
                                    if (number != null) {
                                        TextInputLayout name = (TextInputLayout) n0.b_2.a(rootView, id = AppResources.ResourceIds2.cardDetailsNameLayout);
                                        if (name != null) {
                                            TextInputLayout cvvLayout = (TextInputLayout) n0.b_2.a(rootView, id = AppResources.ResourceIds2.cardDetailsCvvLayout);
                                            if (cvvLayout != null) {
                                                LinearLayout linearLayout = (LinearLayout) n0.b_2.a(rootView, id = AppResources.ResourceIds2.cardDetailsOptionsContainer);
                                                if (linearLayout != null) {
                                                    TextInputLayout postalLayout = (TextInputLayout) n0.b_2.a(rootView, id = AppResources.ResourceIds2.cardDetailsPostalLayout);
                                                    if (postalLayout != null) {
                                                        TextView messageText = (TextView) n0.b_2.a(rootView, id = AppResources.ResourceIds2.cardDetailsMessageText);
                                                        if (messageText != null) {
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
        // Reached only by falling out of a failed null check, so id refers to the first missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CardDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root itself, which bind
        // requires.
        View view = inflater.inflate(AppResources.ResourceIds3.cardDetails, parent, false);
        // With attachToParent true, parent must not be null.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ScrollView b() {
        return root;
    }
}
