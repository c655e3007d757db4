/*
 * Adapts the no-argument callback interface to two static handlers of
 * AccountTransactionPrintReportNotBeCreatedFragment, chosen by the stored type, and returns
 * whatever the chosen handler returns.
 */
package digital.neobank.features.accountTransactionReportExport.followUpTransaction;

public final class AccountTransactionPrintReportNotBeCreatedSupplier
    implements callbacks.NoArgCallback
{

    @Override
    public final Object invoke()
    {
        // Type 0 runs the cancel handler; any other value runs the edit handler.
        switch(type)
        {
        case 0:
            return AccountTransactionPrintReportNotBeCreatedFragment.onCancelClicked(fragment);

        default:
            return AccountTransactionPrintReportNotBeCreatedFragment.onEditClicked(fragment);
        }
    }

    public final AccountTransactionPrintReportNotBeCreatedFragment fragment;
    public final int type;

    public AccountTransactionPrintReportNotBeCreatedSupplier(AccountTransactionPrintReportNotBeCreatedFragment accounttransactionprintreportnotbecreatedfragment, int i)
    {
        type = i;
        fragment = accounttransactionprintreportnotbecreatedfragment;
    }
}
