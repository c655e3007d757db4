/*
 * Routes check-state changes from three compound buttons on the document-type screen to the
 * matching fragment handler, chosen by the id fixed at construction, and passes along the button
 * and its new checked state.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import android.widget.CompoundButton;

public final class SatnaSelectDocumentTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final int id;

  public final SatnaSelectDocumentTypeFragment fragment;

  public SatnaSelectDocumentTypeCheckListener(SatnaSelectDocumentTypeFragment fragment, int id) {
    this.id = id;
    this.fragment = fragment;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    switch(this.id) {
      case 0:
         SatnaSelectDocumentTypeFragment.onPositiveDocumentChecked(this.fragment, button, isChecked);
         return;
      case 1:
         SatnaSelectDocumentTypeFragment.onPersonChecked(this.fragment, button, isChecked);
         return;
      // Any id other than 0 or 1 is handled as the company option.
      default:
         SatnaSelectDocumentTypeFragment.onCompanyChecked(this.fragment, button, isChecked);
         return;
    }
  }
}
