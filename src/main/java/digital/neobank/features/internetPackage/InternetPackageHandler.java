package digital.neobank.features.internetPackage;

import callbacks.ValueCallback;

/**
 * Type 0 forwards to phoneNumberInquiry's handler; any other value forwards to selectOperator's,
 * with obj passed on uncast.
 */
public final class InternetPackageHandler implements ValueCallback {
    // selects which handler invoke forwards to
    public final int type;
    public final InternetPackageViewModel viewModel;

    public InternetPackageHandler(InternetPackageViewModel internetPackageViewModel, int i) {
        this.type = i;
        this.viewModel = internetPackageViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return InternetPackageViewModel.phoneNumberInquiry$lambda$1(this.viewModel, obj);
            default:
                return InternetPackageViewModel.selectOperator$lambda$5(this.viewModel, obj);
        }
    }
}
