/*
 * Packs 30 one-argument callbacks for MyAccountsViewModel into one Function1: the id fixed at
 * construction selects a static MyAccountsViewModel method, and invoke passes it the stored view
 * model plus the argument cast to that method's type. Ids pair up per operation, an even id for
 * the Failure handler and the following odd id for the success handler, so the class serves
 * success paths as well as failures. Nothing is shared between instances; each holds only its id
 * and its view model.
 */
package digital.neobank.features.myAccounts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BankAccountBriefDto;
import digital.neobank.core.util.BankAccountDetilDto;
import digital.neobank.core.util.BankAccountVerifyfDto;
import digital.neobank.core.util.CreateProtectedResultDto;
import digital.neobank.core.util.ResultDeleteCards;
import digital.neobank.features.profile.TransactionPinCheckResultDto;

import java.util.List;

public final class FailureResultHandler implements Function1 {
    /**
     * Values 0 to 28 hit a named case; every other int, negative or larger, takes the default
     * branch.
     */
    public final int $r8$classId;
    /**
     * Passed as the first argument to every target, so each callback acts on the view model it was
     * built with.
     */
    public final MyAccountsViewModel f$0;

    /**
     * The id is stored without a range check, so the constructor never fails; an unknown id only
     * shows up as default routing when invoke runs.
     */
    public FailureResultHandler(MyAccountsViewModel myAccountsViewModel, int i) {
        this.$r8$classId = i;
        this.f$0 = myAccountsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Example: an instance built with 4 routes a Failure to the brief-fetch failure handler,
        // and one built with 5 routes a BankAccountBriefDto to its success handler.
        switch (this.$r8$classId) {
            case 0:
                // A value of the wrong type for the id throws ClassCastException at the cast,
                // before the target runs.
                return MyAccountsViewModel.AddBankAccountCoroutine.failureCallback$lambda$16(this.f$0, (Failure) obj);
            case 1:
                // Unit carries no data; the call itself is the success signal.
                return MyAccountsViewModel.AddBankAccountCoroutine.successCallback$lambda$14(this.f$0, (Unit) obj);
            case 2:
                return MyAccountsViewModel.AddFavoriteCoroutine.failureCallback$lambda$11(this.f$0, (Failure) obj);
            case 3:
                return MyAccountsViewModel.AddFavoriteCoroutine.successCallback$lambda$10(this.f$0, (Unit) obj);
            case 4:
                return MyAccountsViewModel.FetchBankAccountBriefCoroutine.failureCallback$lambda$5(this.f$0, (Failure) obj);
            case 5:
                return MyAccountsViewModel.FetchBankAccountBriefCoroutine.successCallback$lambda$4(this.f$0, (BankAccountBriefDto) obj);
            case 6:
                return MyAccountsViewModel.VerifyBankAccountCoroutine.failureCallback$lambda$8(this.f$0, (Failure) obj);
            case 7:
                return MyAccountsViewModel.VerifyBankAccountCoroutine.successCallback$lambda$7(this.f$0, (BankAccountVerifyfDto) obj);
            case 8:
                return MyAccountsViewModel.PinCheckAction.onError$lambda$19(this.f$0, (Failure) obj);
            case 9:
                return MyAccountsViewModel.PinCheckAction.onSuccess$lambda$18(this.f$0, (TransactionPinCheckResultDto) obj);
            case 10:
                return MyAccountsViewModel.RemoveItemsByIdsAction.onError$lambda$6(this.f$0, (Failure) obj);
            case 11:
                return MyAccountsViewModel.RemoveItemsByIdsAction.onSuccess$lambda$5(this.f$0, (Unit) obj);
            case 12:
                return MyAccountsViewModel.DeleteCardsByIdsAction.onError$lambda$9(this.f$0, (Failure) obj);
            case 13:
                return MyAccountsViewModel.DeleteCardsByIdsAction.onSuccess$lambda$8(this.f$0, (ResultDeleteCards) obj);
            case 14:
                return MyAccountsViewModel.LoadAccountByIdAction.onError$lambda$3(this.f$0, (Failure) obj);
            case 15:
                return MyAccountsViewModel.LoadAccountByIdAction.onSuccess$lambda$2(this.f$0, (Unit) obj);
            case 16:
                return MyAccountsViewModel.FetchClosingReasonAction.onError$lambda$5(this.f$0, (Failure) obj);
            case 17:
                return MyAccountsViewModel.FetchClosingReasonAction.onSuccess$lambda$4(this.f$0, (AccountClosingReasonResponse) obj);
            case 18:
                return MyAccountsViewModel.FetchBankAccountDetailAction.onError$lambda$3(this.f$0, (Failure) obj);
            case 19:
                return MyAccountsViewModel.FetchBankAccountDetailAction.onSuccess$lambda$2(this.f$0, (BankAccountDetilDto) obj);
            case 20:
                return MyAccountsViewModel.FetchAllAccountsAction.onError$lambda$3(this.f$0, (Failure) obj);
            case 21:
                // Raw List casts check only that the value is a List; element types matter only
                // when the target reads them.
                return MyAccountsViewModel.FetchAllAccountsAction.onSuccess$lambda$2(this.f$0, (List) obj);
            case 22:
                return MyAccountsViewModel.CreateCloseAccountRequestAction.onError$lambda$11(this.f$0, (Failure) obj);
            case 23:
                return MyAccountsViewModel.CreateCloseAccountRequestAction.onSuccess$lambda$10(this.f$0, (CreateProtectedResultDto) obj);
            case 24:
                return MyAccountsViewModel.FetchAccountsOrEmptyAction.onError$lambda$3(this.f$0, (Failure) obj);
            case 25:
                return MyAccountsViewModel.FetchAccountsOrEmptyAction.onSuccess$lambda$2(this.f$0, (List) obj);
            case 26:
                return MyAccountsViewModel.LoadAccountsCoroutine.onFailure$lambda$3(this.f$0, (Failure) obj);
            case 27:
                return MyAccountsViewModel.LoadAccountsCoroutine.onSuccess$lambda$2(this.f$0, (List) obj);
            case 28:
                return MyAccountsViewModel.LoadAccountDetailsCoroutine.onError$lambda$33(this.f$0, (Failure) obj);
            // Catches id 29 and any id outside 0 to 28, all ending in the account-details success
            // handler with a List cast.
            default:
                return MyAccountsViewModel.LoadAccountDetailsCoroutine.onSuccess$lambda$32(this.f$0, (List) obj);
        }
    }
}
