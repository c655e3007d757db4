package digital.neobank.features.internetPackage;

import callbacks.NoArgCallback;

/**
 * Binds the fragment and one receipt so either of two handlers can run later without arguments.
 */
public final class InternetPackageReceiptAction implements NoArgCallback {
    // selects which handler invoke forwards to
    public final int type;
    public final InternetPackageReceiptFragment fragment;
    public final ReceiptResponse receiptResponse;

    public InternetPackageReceiptAction(InternetPackageReceiptFragment internetPackageReceiptFragment, ReceiptResponse receiptResponse, int i) {
        this.type = i;
        this.fragment = internetPackageReceiptFragment;
        this.receiptResponse = receiptResponse;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return InternetPackageReceiptFragment.onCreateViews$lambda$6$lambda$1(this.fragment, this.receiptResponse);
            default:
                return InternetPackageReceiptFragment.onCreateViews$lambda$6$lambda$4(this.fragment, this.receiptResponse);
        }
    }
}
