/*
 * Maps single values through static functions, chosen by an integer fixed at construction. Nothing
 * else is captured. Selectors 0 to 2 map forgot-password repository results, 3 to 6 handle adapter
 * clicks and a form state, 7 to 19 map home repository responses, and 20 onward call home view
 * model coroutine handlers. invoke casts the argument to the type each target takes, so the
 * creator must pair each selector with a value of that type.
 */
package digital.neobank.features.forgetPassword;

import runtime.Unit;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BalanceDto;
import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.CreateProtectedResultDto;
import digital.neobank.core.util.CreateResetTransactionPinResponse;
import digital.neobank.core.util.ServiceItem;
import digital.neobank.core.util.UserDetailDto;
import digital.neobank.core.util.VerifyReactiveDormantResponse;
import digital.neobank.features.advanceMoney.GeneralLoanTypesResponseDto;
import digital.neobank.features.home.CardSelectionAdapter;
import digital.neobank.features.home.HomeDaoImpl;
import digital.neobank.features.home.HomeLayoutDto;
import digital.neobank.features.home.HomeRepositoryImpl;
import digital.neobank.features.home.HomeViewModel.AdvocacyCheckCoroutine;
import digital.neobank.features.home.HomeViewModel.CardPropertiesCoroutine;
import digital.neobank.features.home.HomeViewModel.LoadAdvanceMoneyCoroutine;
import digital.neobank.features.home.HomeViewModel.MarkStoriesSeenCoroutine;
import digital.neobank.features.home.HomeViewModel.PointLoader;
import digital.neobank.features.home.HomeViewModel.SyncContactsCoroutine;
import digital.neobank.features.home.HomeViewModel.CustomerFundsCoroutine;
import digital.neobank.features.home.HomeViewModel.ValidateCoroutine;
import digital.neobank.features.home.SectionAdapter;
import digital.neobank.features.home.ServiceItemAdapter;
import digital.neobank.features.smartTransaction.SyncCustomerContactsResponse;

import java.util.List;

public final class ForgotPasswordCallbackDispatcher implements CallbackTypes.ValueCallback {
    /**
     * The only state. It picks the target in invoke and never changes after construction.
     */
    public final int classId;

    public ForgotPasswordCallbackDispatcher(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // Passed uncast, so mapResult's parameter must accept any object. Every other case
                // casts first.
                return ForgotPasswordRepositoryImpl.mapResult(obj);
            case 1:
                return ForgotPasswordRepositoryImpl.mapOtpResult((RequestForgotPasswordWithOTPResult) obj);
            case 2:
                return ForgotPasswordRepositoryImpl.mapUploadVideoResult((ForgotPasswordUploadVideoResult) obj);
            case 3:
                // Selectors 3, 4 and 6 forward click payloads to adapter handlers without any
                // fragment or view model reference.
                return CardSelectionAdapter.onCardClick((BankCardDto) obj);
            case 4:
                return SectionAdapter.onServiceClick((ServiceItem) obj);
            case 5:
                return HomeDaoImpl.onFormState((forms.FormState) obj);
            case 6:
                return ServiceItemAdapter.onServiceClick((ServiceItem) obj);
            case 7:
                return HomeRepositoryImpl.mapBalance((BalanceDto) obj);
            case 8:
                // Raw List casts on selectors 8, 10 and 15 check only that the value is a List,
                // not its elements.
                return HomeRepositoryImpl.mapCards((List) obj);
            case 9:
                return HomeRepositoryImpl.mapSyncContactsResponse((SyncCustomerContactsResponse) obj);
            case 10:
                return HomeRepositoryImpl.mapCardList((List) obj);
            case 11:
                return HomeRepositoryImpl.mapUserDetail((UserDetailDto) obj);
            case 12:
                return HomeRepositoryImpl.mapProtectedResult((CreateProtectedResultDto) obj);
            case 13:
                return HomeRepositoryImpl.mapHomeLayout((HomeLayoutDto) obj);
            case 14:
                // Unit values on selectors 14, 19 and 25 carry no data. The cast only confirms the
                // type.
                return HomeRepositoryImpl.mapEmptyResult((Unit) obj);
            case 15:
                return HomeRepositoryImpl.mapAccounts((List) obj);
            case 16:
                return HomeRepositoryImpl.mapResetPinResponse((CreateResetTransactionPinResponse) obj);
            case 17:
                return HomeRepositoryImpl.mapLoanTypes((GeneralLoanTypesResponseDto) obj);
            case 18:
                return HomeRepositoryImpl.mapReactiveDormant((VerifyReactiveDormantResponse) obj);
            case 19:
                return HomeRepositoryImpl.mapEmptyResponse((Unit) obj);
            case 20:
                // From here on, every selector except 25 and 27 expects a Failure.
                return AdvocacyCheckCoroutine.onFailure((Failure) obj);
            case 21:
                return PointLoader.onFailure((Failure) obj);
            case 22:
                return CustomerFundsCoroutine.onFailure((Failure) obj);
            case 23:
                return ValidateCoroutine.onFailure((Failure) obj);
            case 24:
                return MarkStoriesSeenCoroutine.onFailure((Failure) obj);
            case 25:
                return MarkStoriesSeenCoroutine.onSuccess((Unit) obj);
            case 26:
                return SyncContactsCoroutine.onFailure((Failure) obj);
            case 27:
                // One of only two success handlers in the coroutine range; the other is selector
                // 25.
                return SyncContactsCoroutine.onSuccess((SyncCustomerContactsResponse) obj);
            case 28:
                return LoadAdvanceMoneyCoroutine.onFailure((Failure) obj);
            // Reached by selector 29 and by any value not listed, negatives included. An
            // out-of-range selector therefore needs a Failure argument.
            default:
                return CardPropertiesCoroutine.onFailure((Failure) obj);
        }
    }
}
