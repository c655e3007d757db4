package digital.neobank.features.internetPackage;

import callbacks.ValueCallback;

/**
 * Type 0 unboxes obj as a Boolean, which throws on null; any other value casts obj to
 * ReceiptResponse.
 */
public final class InternetPackageReceiptCallback implements ValueCallback {
    // selects which handler invoke forwards to
    public final int type;
    public final InternetPackageReceiptFragment fragment;

    public InternetPackageReceiptCallback(InternetPackageReceiptFragment internetPackageReceiptFragment, int i) {
        this.type = i;
        this.fragment = internetPackageReceiptFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return InternetPackageReceiptFragment.onCreateViews$lambda$6$lambda$3$lambda$2(this.fragment, ((Boolean) obj).booleanValue());
            default:
                return InternetPackageReceiptFragment.onCreateViews$lambda$6$lambda$5(this.fragment, (ReceiptResponse) obj);
        }
    }
}
