/*
 * Turns a ChangeSejamAccountFragment into a no-argument Kotlin callback. The int passed in when
 * the object is built decides which of two static fragment methods invoke calls.
 */
package digital.neobank.features.profile.sejam;

import kotlin.jvm.functions.Function0;

public final class ChangeSejamAccountInvoker implements Function0 {
    public final int caseId;
    public final ChangeSejamAccountFragment fragment;

    public ChangeSejamAccountInvoker(ChangeSejamAccountFragment changeSejamAccountFragment, int i) {
        this.caseId = i;
        this.fragment = changeSejamAccountFragment;
    }

    @Override // CallbackTypes.Function0
    public final Object invoke() {
        // Only id 0 calls onConfirmClicked. Any other id, such as 1 or -1, goes to
        // onCancelClicked. The fragment method's result is returned as is.
        switch (this.caseId) {
            case 0:
                return ChangeSejamAccountFragment.onConfirmClicked(this.fragment);
            default:
                return ChangeSejamAccountFragment.onCancelClicked(this.fragment);
        }
    }
}
