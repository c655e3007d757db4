/*
 * Wraps one of two static handlers on DrugStoreInvoiceFragment as a no-argument Kotlin function,
 * so that a fragment and a target string can be passed to code that expects a Function0. Which
 * handler runs is fixed when the object is built, by which constructor is chosen.
 */
package digital.neobank.features.profile.document.drugStore;

import kotlin.jvm.functions.Function0;

public final class DrugStoreInvoiceCallback implements Function0 {
    public final DrugStoreInvoiceFragment fragment;
    public final String callbackTarget;
    // 0 forwards to the share action, any other value to the image access handler
    public final int kind;

    /**
     * With the fragment first, kind is set to 1, so invoke routes to onImageAccessGranted.
     */
    public DrugStoreInvoiceCallback(DrugStoreInvoiceFragment fragment, String callbackTarget) {
        this.kind = 1;
        this.fragment = fragment;
        this.callbackTarget = callbackTarget;
    }

    /**
     * With the string first, kind is set to 0, so invoke routes to onShareAction. The two
     * constructors differ only in argument order, so swapping the arguments at a call site changes
     * which handler runs.
     */
    public DrugStoreInvoiceCallback(String callbackTarget, DrugStoreInvoiceFragment fragment) {
        this.kind = 0;
        this.callbackTarget = callbackTarget;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DrugStoreInvoiceFragment.onShareAction(this.fragment, this.callbackTarget);
            default:
                return DrugStoreInvoiceFragment.onImageAccessGranted(this.fragment, this.callbackTarget);
        }
    }
}
