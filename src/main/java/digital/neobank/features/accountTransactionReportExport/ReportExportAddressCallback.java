/*
 * Passes the result of an address call, together with the address captured at construction, to
 * either AddressRequestHandler or AddressUpdateHandler on the given view model. The index chooses
 * the handler, and the returned object is passed back from invoke.
 */
package digital.neobank.features.accountTransactionReportExport;

import callbacks.ValueCallback;
import digital.neobank.core.util.AddressInfoDto;

public final class ReportExportAddressCallback implements ValueCallback {
    public final AddressInfoDto addressInfo;
    public final int index;
    public final AccountTransactionReportViewModel viewModel;

    public ReportExportAddressCallback(AccountTransactionReportViewModel accountTransactionReportViewModel, AddressInfoDto addressInfoDto, int index) {
        this.index = index;
        this.viewModel = accountTransactionReportViewModel;
        this.addressInfo = addressInfoDto;
    }

    @Override
    public final Object invoke(Object value) {
        // Index 0 goes to the request handler and every other index to the update handler. Both
        // receive the captured address and the new value cast to AddressInfoDto.
        switch (this.index) {
            case 0:
                return AddressRequestHandler.onSuccess(this.viewModel, this.addressInfo, (AddressInfoDto) value);
            default:
                return AddressUpdateHandler.onSuccess(this.viewModel, this.addressInfo, (AddressInfoDto) value);
        }
    }
}
