/*
 * Routes a value to the signature deaf video guide fragment, with the index order reversed from
 * the body language callback: 0 unboxes a Boolean for the status handler and any other index
 * passes a GenerateOpenAccountSentenceResponse.
 */
package digital.neobank.features.openAccount.selfi;

import CallbackTypes.ValueCallback;

import digital.neobank.features.openAccount.GenerateOpenAccountSentenceResponse;

public final class DeafSignatureCallback implements ValueCallback {
    // Selects which fragment callback this instance forwards to.
    public final int index;
    public final OpenAccountDeafVideoGuidBySignatureFragment fragment;

    public DeafSignatureCallback(OpenAccountDeafVideoGuidBySignatureFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            case 0:
                // A null value throws NullPointerException when it is unboxed.
                return OpenAccountDeafVideoGuidBySignatureFragment.onStatusChanged(this.fragment, ((Boolean) value).booleanValue());
            default:
                return OpenAccountDeafVideoGuidBySignatureFragment.onSentenceGenerated(this.fragment, (GenerateOpenAccountSentenceResponse) value);
        }
    }
}
