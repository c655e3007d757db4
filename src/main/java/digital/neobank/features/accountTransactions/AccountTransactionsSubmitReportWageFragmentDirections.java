/*
 * Builds the step from the submit screen to the report result. The factory returns an action with
 * a fixed id, and its one argument, the report id, is set through a chained setter before
 * navigating.
 */
package digital.neobank.features.accountTransactions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import digital.neobank.R;

/**
 * The submit screen's step to the report's result, with the report's id.
 */
public class AccountTransactionsSubmitReportWageFragmentDirections {
  private AccountTransactionsSubmitReportWageFragmentDirections() {
  }

  public static ActionToTransactionReportResult actionToTransactionReportResult() {
    return new ActionToTransactionReportResult();
  }

  public static class ActionToTransactionReportResult implements NavDirections {
    /**
     * Starts as "", so a step taken without calling the setter hands on an empty id rather than
     * none.
     */
    private String accountTransactionReportId = "";

    public ActionToTransactionReportResult setAccountTransactionReportId(String accountTransactionReportId) {
      this.accountTransactionReportId = accountTransactionReportId;
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_transaction_report_result;
    }

    @Override
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so it reflects the latest setter value.
      Bundle bundle = new Bundle();
      bundle.putString("accountTransactionReportId", accountTransactionReportId);
      return bundle;
    }
  }
}
