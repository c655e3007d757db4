/*
 * Adapts a no-argument callback to one of three company-form actions picked by the id given at
 * construction, and returns the fragment handler's result.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import functions.NoArgCallback;

public final class SatnaPlusTransferToCompanyCallbackSupplier implements NoArgCallback {
  public final int id;

  public final SatnaPlusTransferToCompanyFragment fragment;

  public SatnaPlusTransferToCompanyCallbackSupplier(SatnaPlusTransferToCompanyFragment fragment, int id) {
    this.id = id;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    switch(this.id) {
      case 0:
         return SatnaPlusTransferToCompanyFragment.onRegisterDateClicked(this.fragment);
      case 1:
         return SatnaPlusTransferToCompanyFragment.onRegisterPlaceClicked(this.fragment);
      // Any id other than 0 or 1, negatives included, confirms the address.
      default:
         return SatnaPlusTransferToCompanyFragment.onAddressConfirmed(this.fragment);
    }
  }
}
