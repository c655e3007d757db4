/*
 * Lets one focus-listener class serve four input fields on the company form. Each instance
 * forwards the view and its new focus state to the fragment handler chosen by the id fixed at
 * construction.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import android.view.View;

public final class SatnaPlusTransferToCompanyFocusListener implements View.OnFocusChangeListener {
  public final int id;

  public final SatnaPlusTransferToCompanyFragment fragment;

  public SatnaPlusTransferToCompanyFocusListener(SatnaPlusTransferToCompanyFragment fragment, int id) {
    this.id = id;
    this.fragment = fragment;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    switch(this.id) {
      case 0:
         SatnaPlusTransferToCompanyFragment.onNationalCodeFocusChanged(this.fragment, view, hasFocus);
         return;
      case 1:
         SatnaPlusTransferToCompanyFragment.onMobileFocusChanged(this.fragment, view, hasFocus);
         return;
      case 2:
         SatnaPlusTransferToCompanyFragment.onTelephoneFocusChanged(this.fragment, view, hasFocus);
         return;
      // Ids outside 0 to 2 all reach the postal code handler, so id 3 and any stray value behave
      // the same.
      default:
         SatnaPlusTransferToCompanyFragment.onPostalCodeFocusChanged(this.fragment, view, hasFocus);
         return;
    }
  }
}
