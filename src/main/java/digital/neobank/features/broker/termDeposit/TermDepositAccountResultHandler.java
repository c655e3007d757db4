/*
 * Routes a single callback result into one of twenty-one term-deposit view model handlers, chosen
 * by the selector fixed at construction. invoke casts the incoming object to the type the chosen
 * handler expects, passes it with the bound view model and returns whatever the handler returns.
 * Selectors 0 to 19 each name one handler, and any other value, negative ones included, falls to
 * WithdrawOverview.onSuccess. Most handler groups take a Failure on one selector and their payload
 * on the next, so a caller must pair the selector with the matching result type or the cast throws
 * ClassCastException.
 */
package digital.neobank.features.broker.termDeposit;

import Z3.l_2;

import digital.neobank.core.exception.Failure;

import java.util.List;

// One callback class bound to a view model; the selector picks the result handler to run.
public final class TermDepositAccountResultHandler implements l_2 {
    /**
     * Fixed for the object's lifetime; it alone decides which handler invoke calls, whatever the
     * runtime type of the argument.
     */
    public final int selector;
    public final TermDepositViewModel viewModel;

    /**
     * The view model is handed to the static handler on every call, so one instance serves only
     * that view model.
     */
    public TermDepositAccountResultHandler(TermDepositViewModel termDepositViewModel, int selector) {
        this.selector = selector;
        this.viewModel = termDepositViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            // LoadContract has only its success branch here; its failure branch is the default
            // case of TermDepositResultHandler.
            case 0:
                Object result = TermDepositViewModel.LoadContract.onSuccess(this.viewModel, (TermDepositContractDto) obj);
                return result;
            case 1:
                Object result2 = TermDepositViewModel.ShowContractList.onFailure(this.viewModel, (Failure) obj);
                return result2;
            case 2:
                Object result3 = TermDepositViewModel.ShowContractList.onSuccess(this.viewModel, (List) obj);
                return result3;
            case 3:
                Object result4 = TermDepositViewModel.ShowDeposit.onFailure(this.viewModel, (Failure) obj);
                return result4;
            case 4:
                Object result5 = TermDepositViewModel.ShowDeposit.onSuccess(this.viewModel, (List) obj);
                return result5;
            case 5:
                Object result6 = TermDepositViewModel.AllDeposits.onFailure(this.viewModel, (Failure) obj);
                return result6;
            case 6:
                Object result7 = TermDepositViewModel.AllDeposits.onSuccess(this.viewModel, (ListUserTermDepositAccountsResponse) obj);
                return result7;
            case 7:
                Object result8 = TermDepositViewModel.OpenTermDepositFromStepper.onFailure(this.viewModel, (Failure) obj);
                return result8;
            case 8:
                Object result9 = TermDepositViewModel.OpenTermDepositFromStepper.onSuccess(this.viewModel, (TermDepositAccountResponse) obj);
                return result9;
            case 9:
                Object result10 = TermDepositViewModel.TotalDeposit.onFailure(this.viewModel, (Failure) obj);
                return result10;
            case 10:
                Object result11 = TermDepositViewModel.TotalDeposit.onSuccess(this.viewModel, (UserTotalDepositResult) obj);
                return result11;
            case 11:
                Object result12 = TermDepositViewModel.OpenAccountOverview.onFailure(this.viewModel, (Failure) obj);
                return result12;
            case 12:
                Object result13 = TermDepositViewModel.OpenAccountOverview.onSuccess(this.viewModel, (OpenAccountOverviewResponse) obj);
                return result13;
            case 13:
                Object result14 = TermDepositViewModel.ContractSelected.onFailure(this.viewModel, (Failure) obj);
                return result14;
            case 14:
                Object result15 = TermDepositViewModel.ContractSelected.onSuccess(this.viewModel, (TermDepositContractDto) obj);
                return result15;
            case 15:
                Object result16 = TermDepositViewModel.SignContract.onFailure(this.viewModel, (Failure) obj);
                return result16;
            case 16:
                Object result17 = TermDepositViewModel.SignContract.onSuccess(this.viewModel, (TermDepositContractDto) obj);
                return result17;
            case 17:
                Object result18 = TermDepositViewModel.TransactionPin.onFailure(this.viewModel, (Failure) obj);
                return result18;
            case 18:
                // The argument goes through uncast, so TransactionPin.onSuccess receives any
                // object, null included, without a ClassCastException at this point.
                Object result19 = TermDepositViewModel.TransactionPin.onSuccess(this.viewModel, obj);
                return result19;
            case 19:
                Object result20 = TermDepositViewModel.WithdrawOverview.onFailure(this.viewModel, (Failure) obj);
                return result20;
            // Catches selector 20 and every other unlisted value, so a wrong selector runs
            // WithdrawOverview.onSuccess and throws on the cast unless the argument is a
            // WithdrawOverviewResponse or null.
            default:
                Object result21 = TermDepositViewModel.WithdrawOverview.onSuccess(this.viewModel, (WithdrawOverviewResponse) obj);
                return result21;
        }
    }
}
