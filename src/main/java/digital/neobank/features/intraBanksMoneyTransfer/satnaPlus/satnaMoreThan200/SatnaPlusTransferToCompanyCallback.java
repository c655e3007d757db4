/*
 * Adapts a single ValueCallback shape to twelve handlers on the company transfer form, with one
 * instance per id, so text fields, flags and data loads can all share this class. invoke casts the
 * incoming value to the type its handler expects and returns that handler's result.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import digital.neobank.features.intraBanksMoneyTransfer.GetSatnaPlusDetailsResponseDto;

import functions.ValueCallback;

import java.util.ArrayList;

public final class SatnaPlusTransferToCompanyCallback implements ValueCallback {
  /**
   * Fixed at construction; ids 0 to 10 select explicit cases, and every other value falls through
   * to onAddressTextChanged.
   */
  public final int id;

  public final SatnaPlusTransferToCompanyFragment fragment;

  public SatnaPlusTransferToCompanyCallback(SatnaPlusTransferToCompanyFragment fragment, int id) {
    this.id = id;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object value) {
    // The value's type must match the case: a Boolean for ids 7 and 8, an ArrayList for 9, a
    // GetSatnaPlusDetailsResponseDto for 10 and a String otherwise. A mismatch throws
    // ClassCastException before the handler runs.
    switch(this.id) {
      case 0:
         return SatnaPlusTransferToCompanyFragment.onCompanyNameChanged(this.fragment, (String)value);
      case 1:
         return SatnaPlusTransferToCompanyFragment.onPostalCodeChanged(this.fragment, (String)value);
      case 2:
         return SatnaPlusTransferToCompanyFragment.onRegisterDateChanged(this.fragment, (String)value);
      case 3:
         return SatnaPlusTransferToCompanyFragment.onNationalIdChanged(this.fragment, (String)value);
      case 4:
         return SatnaPlusTransferToCompanyFragment.onRegisterIdChanged(this.fragment, (String)value);
      case 5:
         return SatnaPlusTransferToCompanyFragment.onNationalCodeChanged(this.fragment, (String)value);
      case 6:
         return SatnaPlusTransferToCompanyFragment.onMobileTextChanged(this.fragment, (String)value);
      case 7:
         return SatnaPlusTransferToCompanyFragment.onTeleComeErrorCleared(this.fragment, (Boolean)value);
      case 8:
         return SatnaPlusTransferToCompanyFragment.onRetryRequested(this.fragment, (Boolean)value);
      case 9:
         return SatnaPlusTransferToCompanyFragment.onCitiesLoaded(this.fragment, (ArrayList)value);
      case 10:
         return SatnaPlusTransferToCompanyFragment.onSatnaDetailsLoaded(this.fragment, (GetSatnaPlusDetailsResponseDto)value);
      // Also reached by negative or out-of-range ids, e.g. both 11 and -1 end here.
      default:
         return SatnaPlusTransferToCompanyFragment.onAddressTextChanged(this.fragment, (String)value);
    }
  }
}
