/*
 * Adapts one ValueCallback to twelve handlers of the person transfer form, and each instance is
 * bound to a single handler by the id fixed at construction. invoke casts the value to the type
 * that handler takes and returns the handler's result.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import digital.neobank.features.intraBanksMoneyTransfer.GetSatnaPlusDetailsResponseDto;

import functions.ValueCallback;

import java.util.ArrayList;

public final class SatnaPlusTransferToPersonCallback implements ValueCallback {
  /**
   * Ids 0 to 10 select explicit cases; any other number, negatives included, reaches
   * forwardTeleComeChanged.
   */
  public final int id;

  public final SatnaPlusTransferToPersonFragment fragment;

  public SatnaPlusTransferToPersonCallback(SatnaPlusTransferToPersonFragment fragment, int id) {
    this.id = id;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object value) {
    // Ids 4 and 6 expect a Boolean, 5 an ArrayList, 7 a GetSatnaPlusDetailsResponseDto and the
    // rest a String. A mismatched value throws ClassCastException at the cast, before any handler
    // runs.
    switch(this.id) {
      case 0:
         return SatnaPlusTransferToPersonFragment.forwardNameChanged(this.fragment, (String)value);
      case 1:
         return SatnaPlusTransferToPersonFragment.forwardAddressChanged(this.fragment, (String)value);
      case 2:
         return SatnaPlusTransferToPersonFragment.forwardPostalCodeInput(this.fragment, (String)value);
      case 3:
         return SatnaPlusTransferToPersonFragment.forwardPostalCodeChanged(this.fragment, (String)value);
      case 4:
         return SatnaPlusTransferToPersonFragment.forwardTeleComeErrorCleared(this.fragment, (Boolean)value);
      case 5:
         return SatnaPlusTransferToPersonFragment.forwardShowCityPicker(this.fragment, (ArrayList)value);
      case 6:
         return SatnaPlusTransferToPersonFragment.forwardRefresh(this.fragment, (Boolean)value);
      case 7:
         return SatnaPlusTransferToPersonFragment.forwardBindDetails(this.fragment, (GetSatnaPlusDetailsResponseDto)value);
      case 8:
         return SatnaPlusTransferToPersonFragment.forwardBirthDateChanged(this.fragment, (String)value);
      case 9:
         return SatnaPlusTransferToPersonFragment.forwardBirthIdChanged(this.fragment, (String)value);
      case 10:
         return SatnaPlusTransferToPersonFragment.forwardNationalCodeChanged(this.fragment, (String)value);
      // For example, id 11 lands here and passes the value as a String to forwardTeleComeChanged.
      default:
         return SatnaPlusTransferToPersonFragment.forwardTeleComeChanged(this.fragment, (String)value);
    }
  }
}
