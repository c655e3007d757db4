/*
 * Binds one fragment to a fixed id: ids 0 and 1 both cast the argument to Boolean and call
 * onLoadingChanged or onProgressChanged, and any other id expects a RequestReceiptResponse for
 * onReceiptRequested.
 */
package digital.neobank.features.broker;

// Routes a single-argument callback to the fragment handler selected by callbackId.
public final class BrokerIncreaseInvoiceCallback implements CallbackTypes.ValueCallback {
    public final int callbackId;
    public final BrokerIncreaseInvoiceFragment fragment;

    public BrokerIncreaseInvoiceCallback(BrokerIncreaseInvoiceFragment brokerIncreaseInvoiceFragment, int i) {
        this.callbackId = i;
        this.fragment = brokerIncreaseInvoiceFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A value of the wrong type fails its cast with ClassCastException before the handler
        // runs; a null passes every cast.
        switch (this.callbackId) {
            case 0:
                return BrokerIncreaseInvoiceFragment.onLoadingChanged(this.fragment, (Boolean) obj);
            case 1:
                return BrokerIncreaseInvoiceFragment.onProgressChanged(this.fragment, (Boolean) obj);
            default:
                return BrokerIncreaseInvoiceFragment.onReceiptRequested(this.fragment, (RequestReceiptResponse) obj);
        }
    }
}
