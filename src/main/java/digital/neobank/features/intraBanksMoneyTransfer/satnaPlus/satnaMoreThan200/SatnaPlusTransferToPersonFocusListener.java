/*
 * Shares one focus-listener class among four fields of the person form. Each instance forwards the
 * view and its new focus state to the fragment handler that matches its fixed id.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import android.view.View;

public final class SatnaPlusTransferToPersonFocusListener implements View.OnFocusChangeListener {
  public final int id;

  public final SatnaPlusTransferToPersonFragment fragment;

  public SatnaPlusTransferToPersonFocusListener(SatnaPlusTransferToPersonFragment fragment, int id) {
    this.id = id;
    this.fragment = fragment;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    switch(this.id) {
      case 0:
         SatnaPlusTransferToPersonFragment.forwardPostalCodeFocus(this.fragment, view, hasFocus);
         return;
      case 1:
         SatnaPlusTransferToPersonFragment.forwardMobileFocus(this.fragment, view, hasFocus);
         return;
      case 2:
         SatnaPlusTransferToPersonFragment.forwardNationalCodeFocus(this.fragment, view, hasFocus);
         return;
      // Ids other than 0, 1 and 2 all go to forwardTeleComeFocus, so id 3 and any unexpected value
      // behave the same.
      default:
         SatnaPlusTransferToPersonFragment.forwardTeleComeFocus(this.fragment, view, hasFocus);
         return;
    }
  }
}
