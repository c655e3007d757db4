/*
 * Adapts two static handlers of InternetPackageTransactionsFragment to ValueCallback, picking one
 * by classId and passing the stored fragment along with the received value.
 */
package digital.neobank.features.internetPackage;

public final class InternetPackageTransactionsFragmentCallback implements CallbackTypes.ValueCallback {
    public final int classId;
    public final InternetPackageTransactionsFragment fragment;

    public InternetPackageTransactionsFragmentCallback(InternetPackageTransactionsFragment fragment, int i) {
        this.classId = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Every classId except 0 goes to the record-click handler, which expects an
        // InternetPackageRecordResponse.
        return switch (this.classId) {
            case 0 -> InternetPackageTransactionsFragment.onPagingUpdate(this.fragment, (types.Pair) value);
            default -> InternetPackageTransactionsFragment.onRecordItemClick(this.fragment, (InternetPackageRecordResponse) value);
        };
    }
}
