/*
 * Adapts a no-argument callback to one of three person-form actions chosen by the id given at
 * construction, and returns whatever the fragment handler returns.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import functions.NoArgCallback;

public final class SatnaPlusTransferToPersonCallbackSupplier implements NoArgCallback {
  public final int id;

  public final SatnaPlusTransferToPersonFragment fragment;

  public SatnaPlusTransferToPersonCallbackSupplier(SatnaPlusTransferToPersonFragment fragment, int id) {
    this.id = id;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    switch(this.id) {
      case 0:
         return SatnaPlusTransferToPersonFragment.forwardObserveCities(this.fragment);
      case 1:
         return SatnaPlusTransferToPersonFragment.forwardShowBirthDatePicker(this.fragment);
      // Every id other than 0 and 1, negatives too, triggers the submit handler.
      default:
         return SatnaPlusTransferToPersonFragment.forwardSubmitClicked(this.fragment);
    }
  }
}
