/*
 * Connects an androidx Observer to ConfirmFaceVideoChecklistFragment. Each instance holds the
 * fragment, a fixed string and an index. onChanged forwards each emitted value, with that string,
 * to one of ten static result handlers. Because the index is set once at construction, one class
 * can serve every flow, and a separate instance is needed for each flow observed.
 */
package digital.neobank.features.pickPhoto;

import androidx.lifecycle.Observer;

public final class ConfirmFaceVideoChecklistConsumer implements Observer {
    // Selects which fragment callback this instance forwards to.
    public final int callbackIndex;
    public final ConfirmFaceVideoChecklistFragment fragment;
    /**
     * Set at construction and passed unchanged as the second argument to every handler. This class
     * never reads or checks it, so a null here reaches the handler as null.
     */
    public final String argument;

    public ConfirmFaceVideoChecklistConsumer(ConfirmFaceVideoChecklistFragment fragment, String str, int i) {
        this.callbackIndex = i;
        this.fragment = fragment;
        this.argument = str;
    }

    @Override
    public final void onChanged(Object obj) {
        // Indices 0 through 8 each have a case. Index 9, and any value outside 0–9 such as 10,
        // falls to the default and reaches forwardTransactionPinResult.
        switch (this.callbackIndex) {
            case 0:
                // The emitted value stays an untyped Object. Any cast or null handling is left to
                // the fragment method.
                ConfirmFaceVideoChecklistFragment.forwardForgetPasswordResult(this.fragment, this.argument, obj);
                return;
            case 1:
                ConfirmFaceVideoChecklistFragment.forwardTrustedDeviceResult(this.fragment, this.argument, obj);
                return;
            case 2:
                ConfirmFaceVideoChecklistFragment.forwardEditDisabilityResult(this.fragment, this.argument, obj);
                return;
            case 3:
                ConfirmFaceVideoChecklistFragment.forwardDocumentStatusResult(this.fragment, this.argument, obj);
                return;
            case 4:
                ConfirmFaceVideoChecklistFragment.forwardRenewCardResult(this.fragment, this.argument, obj);
                return;
            case 5:
                ConfirmFaceVideoChecklistFragment.forwardCloseAccountResult(this.fragment, this.argument, obj);
                return;
            case 6:
                ConfirmFaceVideoChecklistFragment.forwardDormantAccountResult(this.fragment, this.argument, obj);
                return;
            case 7:
                ConfirmFaceVideoChecklistFragment.forwardSatnaPlusResult(this.fragment, this.argument, obj);
                return;
            case 8:
                ConfirmFaceVideoChecklistFragment.forwardDigitalSignatureResult(this.fragment, this.argument, obj);
                return;
            default:
                ConfirmFaceVideoChecklistFragment.forwardTransactionPinResult(this.fragment, this.argument, obj);
                return;
        }
    }
}
