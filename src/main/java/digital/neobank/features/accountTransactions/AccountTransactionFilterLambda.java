/*
 * Binds a filter fragment and a report request to a no-argument callback, and invoke passes both
 * to the bridge chosen by index. Index 0 opens the from-date picker and 1 validates and submits.
 */
package digital.neobank.features.accountTransactions;

import callbacks.NoArgCallback;

public final /* synthetic */ class AccountTransactionFilterLambda implements NoArgCallback {
    public final /* synthetic */ int index;

    public final /* synthetic */ AccountTransactionFilterFragment fragment;

    /**
     * The request reference is fixed when the callback is built, and each invocation uses that
     * same object.
     */
    public final /* synthetic */ AccountTransactionReportRequestDto dto;

    public AccountTransactionFilterLambda(AccountTransactionFilterFragment fragment, AccountTransactionReportRequestDto dto, int index2) {
        this.index = index2;
        this.fragment = fragment;
        this.dto = dto;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                return AccountTransactionFilterFragment.bridgeOpenFromDatePicker(this.fragment, (AccountTransactionReportRequestDto) this.dto);
            }
            case 1: {
                return AccountTransactionFilterFragment.bridgeValidateAndSubmit(this.fragment, (AccountTransactionReportRequestDto) this.dto);
            }
            // Every other index, 2 included, opens the to-date picker with the same request.
            default: {
                return AccountTransactionFilterFragment.bridgeOpenToDatePicker(this.fragment, (AccountTransactionReportRequestDto) this.dto);
            }
        }
    }
}
