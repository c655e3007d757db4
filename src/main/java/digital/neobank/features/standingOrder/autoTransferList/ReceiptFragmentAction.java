/*
 * Turns a StandingOrderReceiptFragment and a receipt response into a no-argument callback. The
 * selector given to the constructor decides which static fragment handler invoke forwards to.
 * Selector 0 calls onReceiptAction, and any other value calls onReceiptAlternateAction. Both
 * handlers receive the stored fragment and response, and their return value is passed back
 * unchanged.
 */
package digital.neobank.features.standingOrder.autoTransferList;

import CallbackTypes.NoArgCallback;

import digital.neobank.features.standingOrder.GenerateStandingOrderTransactionReceiptResponse;

public final class ReceiptFragmentAction implements NoArgCallback {
  public final int selector;
  public final StandingOrderReceiptFragment fragment;
  public final GenerateStandingOrderTransactionReceiptResponse response;

  public ReceiptFragmentAction(StandingOrderReceiptFragment fragment, GenerateStandingOrderTransactionReceiptResponse response, int selector) {
    this.selector = selector;
    this.fragment = fragment;
    this.response = response;
  }

  @Override
  public final Object invoke() {
    switch (this.selector) {
      case 0: {
        GenerateStandingOrderTransactionReceiptResponse generateStandingOrderTransactionReceiptResponse = this.response;
        return StandingOrderReceiptFragment.onReceiptAction(this.fragment, generateStandingOrderTransactionReceiptResponse);
      }
    }
    // Any selector other than 0 reaches this line, including negative values.
    return StandingOrderReceiptFragment.onReceiptAlternateAction(this.fragment, this.response);
  }
}
