/*
 * Reads the submit screen's single argument out of a Bundle and holds it for the screen.
 * fromBundle is the only way to build it, and it throws when the report is absent or null.
 */
package digital.neobank.features.accountTransactions;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import digital.neobank.features.accountTransactionReportExport.GetTransactionReportResponse;

/**
 * The submit screen's argument: the report the bank answered with (`response`).
 */
public class AccountTransactionsSubmitReportWageFragmentArgs implements NavArgs {
  private GetTransactionReportResponse response;

  private AccountTransactionsSubmitReportWageFragmentArgs() {
  }

  public static AccountTransactionsSubmitReportWageFragmentArgs fromBundle(Bundle bundle) {
    // The class loader is set before getParcelable so the Bundle can unparcel
    // GetTransactionReportResponse, an app class rather than a platform one.
    bundle.setClassLoader(AccountTransactionsSubmitReportWageFragmentArgs.class.getClassLoader());
    GetTransactionReportResponse response = bundle.getParcelable("response");
    if (response == null) {
      throw new IllegalArgumentException("Required argument \"response\" is missing or null.");
    }
    AccountTransactionsSubmitReportWageFragmentArgs result = new AccountTransactionsSubmitReportWageFragmentArgs();
    result.response = response;
    return result;
  }

  public GetTransactionReportResponse getResponse() {
    return response;
  }
}
