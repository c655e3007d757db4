/*
 * One click listener class shared across several screens and adapters. Each instance stores an
 * untyped target, an untyped argument and a case number. onClick casts the pair to the types the
 * chosen static handler expects, then passes them along with the clicked view. The cases reach
 * PIN, wallet settlement, smart-transaction, standing-order and custom-view handlers, so the case
 * number and the two objects must be chosen together at construction.
 */
package digital.neobank.features.profile.pin;

import android.view.View;

import digital.neobank.core.components.checkbox.IndeterminateCheckBox;
import digital.neobank.core.util.BalanceDto;
import digital.neobank.core.util.ProvinceCityDto;
import digital.neobank.features.profile.wallet.ProfileWalletSettlementFragment;
import digital.neobank.features.smartTransaction.GetCustomerContactsListResponseItem;
import digital.neobank.features.smartTransaction.SmartTransactionDestinationNumbersFragment;
import digital.neobank.features.smartTransaction.contact.ContactsAdapter;
import digital.neobank.features.standingOrder.CalendarDayAdapter;
import digital.neobank.features.standingOrder.CalendarDayUi;
import digital.neobank.features.standingOrder.StandingOrderCalenderDay;
import digital.neobank.features.standingOrder.StandingOrderDateSettingsFragment;
import digital.neobank.features.standingOrder.TaskAdapter;
import digital.neobank.features.standingOrder.smart.StandingOrderDestinationsNumbersFragment;
import digital.neobank.platform.custom_views.AllowedDocumentTypeAdapter;
import digital.neobank.platform.custom_views.KeepStateAmountRadio;
import digital.neobank.platform.custom_views.KeepStateAmountRadioAdapter;
import digital.neobank.platform.custom_views.KeepStateRadio;
import digital.neobank.platform.custom_views.KeepStateRadioAdapter;
import digital.neobank.platform.custom_views.PositionedResponse;
import digital.neobank.platform.custom_views.ProvinceCityFormatter;
import digital.neobank.platform.custom_views.RadioListAdapter;

public final class ProfileViewClickListener implements View.OnClickListener {
  public final int caseId;
  /**
   * First parameter of the selected handler. Usually this is the fragment, adapter or view holder
   * that owns the handler, but it is a Function1 in case 4 and a CalendarDayUi in case 5.
   */
  public final Object target;
  /**
   * Second parameter of the selected handler, such as a String, a row item or the owning adapter.
   * Its type is fixed by the case number.
   */
  public final Object argument;

  public ProfileViewClickListener(Object target, Object argument, int caseId) {
    this.caseId = caseId;
    this.target = target;
    this.argument = argument;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    int caseId = this.caseId;
    Object target = this.target;
    Object argument = this.argument;
    // A mismatched target or argument is detected only here, as a ClassCastException on the first
    // click, not when the listener is built.
    switch (caseId) {
      case 0:
        ProfilePinAdapter.ProfilePinViewHolder.onToggleClick((ProfilePinAdapter.ProfilePinViewHolder) target, (ProfilePinAdapter) argument, view);
        return;
      case 1:
        ProfileResetTransactionPinStep3Fragment.onSubmitClickListener((ProfileResetTransactionPinStep3Fragment) target, (String) argument, view);
        return;
      case 2:
        ProfileWalletSettlementFragment.onFillAmountClicked((ProfileWalletSettlementFragment) target, (BalanceDto) argument, view);
        return;
      case 3:
        SmartTransactionDestinationNumbersFragment.onSelectAllClick((SmartTransactionDestinationNumbersFragment) target, (IndeterminateCheckBox) argument, view);
        return;
      case 4:
        // Here the target is a Function1 rather than an owner object. It is passed straight
        // through with the row's GetCustomerContactsListResponseItem.
        ContactsAdapter.ContactViewHolder.onRowClick((kotlin.jvm.functions.Function1) target, (GetCustomerContactsListResponseItem) argument, view);
        return;
      case 5:
        // Target and argument swap roles compared with most cases: the item comes first and its
        // adapter second.
        CalendarDayAdapter.onItemClick((CalendarDayUi) target, (CalendarDayAdapter) argument, view);
        return;
      case 6:
        StandingOrderDateSettingsFragment.PeriodAdapter.onPeriodClicked((StandingOrderDateSettingsFragment.PeriodAdapter) target, (StandingOrderDateSettingsFragment.Period) argument, view);
        return;
      case 7:
        TaskAdapter.onDayClicked((TaskAdapter) target, (StandingOrderCalenderDay) argument, view);
        return;
      case 8:
        StandingOrderDestinationsNumbersFragment.onCheckAllClick((StandingOrderDestinationsNumbersFragment) target, (IndeterminateCheckBox) argument, view);
        return;
      case 9:
        KeepStateAmountRadioAdapter.onRadioClick((KeepStateAmountRadioAdapter) target, (KeepStateAmountRadio) argument, view);
        return;
      case 10:
        ProvinceCityFormatter.onProvinceCityClicked((ProvinceCityFormatter) target, (ProvinceCityDto) argument, view);
        return;
      case 11:
        RadioListAdapter.onRadioClicked((RadioListAdapter) target, (KeepStateRadio) argument, view);
        return;
      case 12:
        KeepStateRadioAdapter.onItemClicked((KeepStateRadioAdapter) target, (KeepStateRadio) argument, view);
        return;
      // Cases 0 to 12 are explicit. 13 and any other unmatched number, negative ones included,
      // reach the AllowedDocumentTypeAdapter handler.
      default:
        AllowedDocumentTypeAdapter.onItemClicked((AllowedDocumentTypeAdapter) target, (PositionedResponse) argument, view);
        return;
    }
  }
}
