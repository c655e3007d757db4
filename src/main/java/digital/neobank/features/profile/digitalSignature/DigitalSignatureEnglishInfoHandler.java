/*
 * Relays a String from a one-argument Kotlin callback to the English-info edit fragment and
 * returns that method's result.
 */
package digital.neobank.features.profile.digitalSignature;

import kotlin.jvm.functions.Function1;

public final class DigitalSignatureEnglishInfoHandler implements Function1 {
    public final int kind;
    public final DigitalSignatureEditEnglishInfoFragment fragment;

    public DigitalSignatureEnglishInfoHandler(DigitalSignatureEditEnglishInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 goes to onLastNameTextChanged and every other kind goes to
        // onFirstNameTextChanged. This is the reverse of the focus listener, where kind 0 means
        // the first name.
        switch (kind) {
            case 0:
                return DigitalSignatureEditEnglishInfoFragment.onLastNameTextChanged(fragment, (String) value);
            default:
                return DigitalSignatureEditEnglishInfoFragment.onFirstNameTextChanged(fragment, (String) value);
        }
    }
}
