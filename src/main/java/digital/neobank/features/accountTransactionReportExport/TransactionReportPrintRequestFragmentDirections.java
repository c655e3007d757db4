/*
 * Builds the navigation steps from the print request screen. Each static factory wraps a
 * destination action id and the request's range, transaction types and language in a
 * ReportRequestAction. The navigation component then reads that action through getActionId and
 * getArguments. The export step adds the English first and last name to the six shared keys, while
 * the preview step carries the six alone.
 */
package digital.neobank.features.accountTransactionReportExport;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import digital.neobank.R;

/**
 * The print request's steps to the request's details (AccountTransactionReportConfirmDetailsFragment),
 * which asks the bank for it: the range (its dates and their short Persian forms), the transaction
 * types and the language; the Persian request with empty English names, the English one after the
 * profile's names were fetched.
 */
public class TransactionReportPrintRequestFragmentDirections {
  private TransactionReportPrintRequestFragmentDirections() {
  }

  public static ReportRequestAction actionTransactionReportPrintRequestToExport(String fromDate,
      String fromDateShortPersian, String toDate, String toDateShortPersian, String transactionType,
      String englishFirstName, String englishLastName, String reportLanguage) {
    // The names go into the same Bundle the constructor has already filled, so this step's
    // arguments hold eight keys against the preview's six.
    ReportRequestAction action = new ReportRequestAction(R.id.actionTransactionReportPrintRequestToExport,
        fromDate, fromDateShortPersian, toDate, toDateShortPersian, transactionType, reportLanguage);
    action.arguments.putString("englishFirstName", englishFirstName);
    action.arguments.putString("englishLastName", englishLastName);
    return action;
  }

  public static ReportRequestAction actionTransactionReportPrintRequestToPreview(String fromDate,
      String fromDateShortPersian, String toDate, String toDateShortPersian, String transactionType,
      String reportLanguage) {
    return new ReportRequestAction(R.id.actionTransactionReportPrintRequestToPreview,
        fromDate, fromDateShortPersian, toDate, toDateShortPersian, transactionType, reportLanguage);
  }

  public static class ReportRequestAction implements NavDirections {
    private final int actionId;
    /**
     * Created once per action, and getArguments returns this same instance, so a change a caller
     * makes to the returned Bundle shows in every later read.
     */
    private final Bundle arguments = new Bundle();

    /**
     * The constructor is private, so actions come only from the two factories. Null strings are
     * stored as they are, since Bundle.putString accepts null.
     */
    private ReportRequestAction(int actionId, String fromDate, String fromDateShortPersian, String toDate,
        String toDateShortPersian, String transactionType, String reportLanguage) {
      this.actionId = actionId;
      arguments.putString("fromDate", fromDate);
      arguments.putString("fromDateShortPersian", fromDateShortPersian);
      arguments.putString("toDate", toDate);
      arguments.putString("toDateShortPersian", toDateShortPersian);
      arguments.putString("transactionType", transactionType);
      arguments.putString("reportLanguage", reportLanguage);
    }

    @Override
    public int getActionId() {
      return actionId;
    }

    @Override
    public Bundle getArguments() {
      return arguments;
    }
  }
}
