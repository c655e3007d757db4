/*
 * Adapts two handlers of BrokerUnitReleaseInvoiceFragment to ValueCallback, selected by the id
 * fixed at construction, with the stored fragment passed first.
 */
package digital.neobank.features.broker;

import callbacks.ValueCallback;

/**
 * Class with a lambda expression body.
 */
public final class BrokerUnitReleaseInvoiceCallback implements ValueCallback {
    public final int id;
    public final BrokerUnitReleaseInvoiceFragment fragment;

    public BrokerUnitReleaseInvoiceCallback(BrokerUnitReleaseInvoiceFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 casts the value to Boolean for onLoadingChanged. Any other id casts it to
        // RequestReceiptResponse, so mismatched values throw ClassCastException.
        switch (this.id) {
            case 0:
                return BrokerUnitReleaseInvoiceFragment.onLoadingChanged(this.fragment, (Boolean) obj);
            default:
                return BrokerUnitReleaseInvoiceFragment.onReceiptReceived(this.fragment, (RequestReceiptResponse) obj);
        }
    }
}
