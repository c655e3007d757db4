/*
 * Routes clicks on the report main page to one of three static methods of
 * AccountTransactionsReportMainPage. The index set at construction selects the method, and each
 * call passes the captured page and the clicked view.
 */
package digital.neobank.features.accountTransactionReportExport;

import android.view.View;

public final class ReportMainPageClickListener implements View.OnClickListener {
    public final int index;

    public final AccountTransactionsReportMainPage page;

    public ReportMainPageClickListener(AccountTransactionsReportMainPage accountTransactionsReportMainPage, int index) {
        this.index = index;
        this.page = accountTransactionsReportMainPage;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 goes to the print-request click and 1 to the request-report click. Every other
        // index goes to the destination click.
        switch (this.index) {
            case 0:
                AccountTransactionsReportMainPage.onPrintRequestClick(this.page, view);
                return;
            case 1:
                AccountTransactionsReportMainPage.onRequestReportClick(this.page, view);
                return;
            default:
                AccountTransactionsReportMainPage.onDestinationClick(this.page, view);
                return;
        }
    }
}
