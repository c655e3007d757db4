/*
 * Turns a StandingOrderReceiptFragment into a one-argument callback whose selector picks the
 * handler. Selector 0 casts the value to Boolean for onBooleanUpdate. Any other selector casts it
 * to a receipt response for onReceiptResponse.
 */
package digital.neobank.features.standingOrder.autoTransferList;

import CallbackTypes.ValueCallback;

import digital.neobank.features.standingOrder.GenerateStandingOrderTransactionReceiptResponse;

public final class ReceiptFragmentCallback implements ValueCallback {
  public final int selector;
  public final StandingOrderReceiptFragment fragment;

  public ReceiptFragmentCallback(StandingOrderReceiptFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object object) {
    switch (this.selector) {
      case 0: {
        // A non-Boolean value throws ClassCastException here. A null value passes the cast
        // unchanged.
        return StandingOrderReceiptFragment.onBooleanUpdate(this.fragment, (Boolean) object);
      }
    }
    return StandingOrderReceiptFragment.onReceiptResponse(this.fragment, (GenerateStandingOrderTransactionReceiptResponse) object);
  }
}
