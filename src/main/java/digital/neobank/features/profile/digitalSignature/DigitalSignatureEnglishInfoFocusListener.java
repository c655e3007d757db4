/*
 * Forwards focus changes of a view to the English-info edit fragment. Kind 0 calls
 * onFirstNameFocusChanged and any other kind calls onLastNameFocusChanged, each with the fragment,
 * the view and the focus flag.
 */
package digital.neobank.features.profile.digitalSignature;

import android.view.View;

public final class DigitalSignatureEnglishInfoFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final DigitalSignatureEditEnglishInfoFragment fragment;

    public DigitalSignatureEnglishInfoFocusListener(DigitalSignatureEditEnglishInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(android.view.View view, boolean hasFocus) {
        // Nothing is returned, because the listener only relays the event to the fragment.
        switch (kind) {
            case 0:
                DigitalSignatureEditEnglishInfoFragment.onFirstNameFocusChanged(fragment, view, hasFocus);
                return;
            default:
                DigitalSignatureEditEnglishInfoFragment.onLastNameFocusChanged(fragment, view, hasFocus);
                return;
        }
    }
}
