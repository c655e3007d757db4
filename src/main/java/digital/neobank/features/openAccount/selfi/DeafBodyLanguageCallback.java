/*
 * Routes a value to the body language deaf video guide fragment: index 0 passes a
 * GenerateOpenAccountSentenceResponse to the sentence handler, and any other index unboxes a
 * Boolean for the status handler.
 */
package digital.neobank.features.openAccount.selfi;

import CallbackTypes.ValueCallback;

import digital.neobank.features.openAccount.GenerateOpenAccountSentenceResponse;

public final class DeafBodyLanguageCallback implements ValueCallback {
    // Selects which fragment callback this instance forwards to.
    public final int index;
    public final OpenAccountDeafVideoGuidByBodyLanguageFragment fragment;

    public DeafBodyLanguageCallback(OpenAccountDeafVideoGuidByBodyLanguageFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            case 0:
                return OpenAccountDeafVideoGuidByBodyLanguageFragment.onSentenceGenerated(this.fragment, (GenerateOpenAccountSentenceResponse) value);
            default:
                // Unboxing means a null value throws NullPointerException here, unlike the
                // reference cast above, which lets null through.
                return OpenAccountDeafVideoGuidByBodyLanguageFragment.onStatusChanged(this.fragment, ((Boolean) value).booleanValue());
        }
    }
}
