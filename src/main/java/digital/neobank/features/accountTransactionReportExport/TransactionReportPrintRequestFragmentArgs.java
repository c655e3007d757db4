package digital.neobank.features.accountTransactionReportExport;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * The print request's argument: the statement's account (the main page hands it on); without it
 * the request button does nothing.
 */
public class TransactionReportPrintRequestFragmentArgs implements NavArgs {
  @Nullable private String accountUniqueId;

  private TransactionReportPrintRequestFragmentArgs() {
  }

  public static TransactionReportPrintRequestFragmentArgs fromBundle(Bundle bundle) {
    TransactionReportPrintRequestFragmentArgs result = new TransactionReportPrintRequestFragmentArgs();
    result.accountUniqueId = bundle.getString("accountUniqueId");
    return result;
  }

  @Nullable
  public String getAccountUniqueId() {
    return accountUniqueId;
  }
}
