/*
 * Routes the outcome of the charge-package view model's background jobs to the matching static
 * success or failure handler nested in that view model. The selector is fixed at construction and
 * picks both the handler and the cast applied to the value. Each selector number must therefore
 * stay paired with the kind of value its caller delivers. Numbers 0 to 19 have their own cases,
 * and any other number, negative or above 19, goes to the transaction-PIN success handler without
 * a cast.
 */
package digital.neobank.features.chargePackage;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.internetPackage.SavedNumberResponse;

import java.util.List;

public final class ChargePackageResultCallback implements CallbackTypes.ValueCallback {
    /**
     * Failure handlers sit on odd selectors up to 7 and on even ones from 8 on, because selectors
     * 7 and 14 lead only to a failure handler. Look each number up in invoke rather than inferring
     * it from its neighbours.
     */
    public final int selector;
    public final ChargePackageViewModel owner;

    public ChargePackageResultCallback(ChargePackageViewModel viewModel, int index) {
        this.selector = index;
        this.owner = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0: {
                // A null value throws a NullPointerException on unboxing before SetLoadingJob sees
                // it.
                boolean booleanValue = (Boolean) value;
                return ChargePackageViewModel.SetLoadingJob.onResult(owner, booleanValue);
            }
            case 1: {
                // Each Failure case casts the value, so a value of another type throws a
                // ClassCastException before the view model is reached.
                Failure failure = (Failure) value;
                return ChargePackageViewModel.PhoneValidationJob.onFailure(owner, failure);
            }
            case 2: {
                PhoneNumberValidationDto validation = (PhoneNumberValidationDto) value;
                return ChargePackageViewModel.PhoneValidationJob.onSuccess(owner, validation);
            }
            case 3: {
                Failure failure = (Failure) value;
                return ChargePackageViewModel.OperatorTypesJob.onFailure(owner, failure);
            }
            case 4: {
                ChargePackageOperatorTypesResponseDto operatorTypes = (ChargePackageOperatorTypesResponseDto) value;
                return ChargePackageViewModel.OperatorTypesJob.onSuccess(owner, operatorTypes);
            }
            case 5: {
                Failure failure = (Failure) value;
                return ChargePackageViewModel.ConfirmChargePackageJob.onFailure(owner, failure);
            }
            case 6: {
                ConfirmChargePackageResponseDto confirmResponse = (ConfirmChargePackageResponseDto) value;
                return ChargePackageViewModel.ConfirmChargePackageJob.onSuccess(owner, confirmResponse);
            }
            case 7: {
                Failure failure = (Failure) value;
                return ChargePackageViewModel.SavedNumbersJob.onFailure(owner, failure);
            }
            case 8: {
                Failure failure = (Failure) value;
                return ChargePackageViewModel.OperatorLoadJob.onFailure(owner, failure);
            }
            case 9: {
                // The list is raw and its elements are not checked here, so a wrong element type
                // shows up only when the handler reads the items.
                List items = (List) value;
                return ChargePackageViewModel.OperatorLoadJob.onSuccess(owner, items);
            }
            case 10: {
                Failure failure = (Failure) value;
                return ChargePackageViewModel.ReceiptChargeJob.onFailure(owner, failure);
            }
            case 11: {
                PurchaseChargePackageResponseDto purchaseResponse = (PurchaseChargePackageResponseDto) value;
                return ChargePackageViewModel.ReceiptChargeJob.onSuccess(owner, purchaseResponse);
            }
            case 12: {
                Failure failure = (Failure) value;
                return ChargePackageViewModel.PurchaseChargePackageJob.onFailure(owner, failure);
            }
            case 13: {
                PurchaseChargePackageResponseDto purchaseResponse = (PurchaseChargePackageResponseDto) value;
                return ChargePackageViewModel.PurchaseChargePackageJob.onSuccess(owner, purchaseResponse);
            }
            case 14: {
                Failure failure = (Failure) value;
                return ChargePackageViewModel.RemoveSavedNumbersJob.onFailure(owner, failure);
            }
            case 15: {
                Failure failure = (Failure) value;
                return ChargePackageViewModel.SaveNumberJob.onFailure(owner, failure);
            }
            case 16: {
                SavedNumberResponse savedNumber = (SavedNumberResponse) value;
                return ChargePackageViewModel.SaveNumberJob.onSuccess(owner, savedNumber);
            }
            case 17: {
                Failure failure = (Failure) value;
                return ChargePackageViewModel.ReceiptJob.onFailure(owner, failure);
            }
            case 18: {
                ReceiptChargeResponseDto receipt = (ReceiptChargeResponseDto) value;
                return ChargePackageViewModel.ReceiptJob.onSuccess(owner, receipt);
            }
            case 19: {
                Failure failure = (Failure) value;
                return ChargePackageViewModel.SetTransactionPinJob.onFailure(owner, failure);
            }
            default: {
                // No cast is made, so any value, including null, reaches the handler. This branch
                // also takes every selector not listed above.
                Object result = value;
                return ChargePackageViewModel.SetTransactionPinJob.onSuccess(owner, result);
            }
        }
    }
}
