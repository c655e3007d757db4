/*
 * Turns each success or failure result of the internet package actions into a call on the matching
 * static handler of InternetPackageViewModel2, so one class can stand in for many result
 * listeners. classId, fixed at construction, selects both the action and the outcome, and the
 * value is cast to the type that handler expects; every failure case takes a Failure. Two actions,
 * FetchPackagesByOperatorAction and DeleteSavedNumbersAction, have only their failure handlers
 * here. Their success handlers need an extra boolean and are reached through
 * InternetPackageViewModelResponseCallback.
 */
package digital.neobank.features.internetPackage;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.profile.UserProfileDto;

public final class InternetPackageViewModelCallback implements CallbackTypes.ValueCallback {
    public final int classId;
    public final InternetPackageViewModel2 viewModel;

    public InternetPackageViewModelCallback(InternetPackageViewModel2 internetPackageViewModel2, int i) {
        this.classId = i;
        this.viewModel = internetPackageViewModel2;
    }

    @Override
    public final Object invoke(Object value) {
        // The ids do not follow one odd/even rule. From 1 to 12, odd ids are failures and even ids
        // are successes; 13 is a lone failure; from 14 to 21, even ids are failures. 22 and 23 are
        // both failures, and anything from 24 up falls to the UpdateSavedNumberAction success
        // handler.
        return switch (this.classId) {
            // Unboxing throws NullPointerException if a null Boolean arrives, and a value of the
            // wrong type in any case throws ClassCastException.
            case 0 -> InternetPackageViewModel2.VerifyPinAction.onSuccess(this.viewModel, ((Boolean) value).booleanValue());
            case 1 -> InternetPackageViewModel2.AddSavedNumberAction.onFailure(this.viewModel, (Failure) value);
            case 2 -> InternetPackageViewModel2.AddSavedNumberAction.onSuccess(this.viewModel, (SavedNumberResponse) value);
            case 3 -> InternetPackageViewModel2.ConfirmInternetAction.onFailure(this.viewModel, (Failure) value);
            case 4 -> InternetPackageViewModel2.ConfirmInternetAction.onSuccess(this.viewModel, (InternetConfirmationResponse) value);
            case 5 -> InternetPackageViewModel2.FetchInternetPackagesAction.onFailure(this.viewModel, (Failure) value);
            case 6 -> InternetPackageViewModel2.FetchInternetPackagesAction.onSuccess(this.viewModel, (InternetPackagesResponse) value);
            case 7 -> InternetPackageViewModel2.FetchEnabledOperatorsAction.onFailure(this.viewModel, (Failure) value);
            case 8 -> InternetPackageViewModel2.FetchEnabledOperatorsAction.onSuccess(this.viewModel, (EnabledOperatorTypeResponse) value);
            case 9 -> InternetPackageViewModel2.FetchSavedNumberAction.onFailure(this.viewModel, (Failure) value);
            case 10 -> InternetPackageViewModel2.FetchSavedNumberAction.onSuccess(this.viewModel, (SavedNumberResponse) value);
            case 11 -> InternetPackageViewModel2.FetchUserProfileAction.onFailure(this.viewModel, (Failure) value);
            case 12 -> InternetPackageViewModel2.FetchUserProfileAction.onSuccess(this.viewModel, (UserProfileDto) value);
            case 13 -> InternetPackageViewModel2.FetchPackagesByOperatorAction.onFailure(this.viewModel, (Failure) value);
            case 14 -> InternetPackageViewModel2.FetchReceiptAction.onFailure(this.viewModel, (Failure) value);
            case 15 -> InternetPackageViewModel2.FetchReceiptAction.onSuccess(this.viewModel, (ReceiptResponse) value);
            case 16 -> InternetPackageViewModel2.ValidateMobileNumberAction.onFailure(this.viewModel, (Failure) value);
            case 17 -> InternetPackageViewModel2.ValidateMobileNumberAction.onSuccess(this.viewModel, (InternetValidationResponse) value);
            case 18 -> InternetPackageViewModel2.ConfirmPurchaseAction.onFailure(this.viewModel, (Failure) value);
            case 19 -> InternetPackageViewModel2.ConfirmPurchaseAction.onSuccess(this.viewModel, (PurchaseResponse) value);
            case 20 -> InternetPackageViewModel2.PurchasePackageAction.onFailure(this.viewModel, (Failure) value);
            case 21 -> InternetPackageViewModel2.PurchasePackageAction.onSuccess(this.viewModel, (PurchaseResponse) value);
            case 22 -> InternetPackageViewModel2.DeleteSavedNumbersAction.onFailure(this.viewModel, (Failure) value);
            case 23 -> InternetPackageViewModel2.UpdateSavedNumberAction.onFailure(this.viewModel, (Failure) value);
            default -> InternetPackageViewModel2.UpdateSavedNumberAction.onSuccess(this.viewModel, (SavedNumberResponse) value);
        };
    }
}
