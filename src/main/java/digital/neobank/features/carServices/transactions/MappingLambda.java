/*
 * Packs many one-argument mapping functions from several features into a single ValueCallback
 * class, with the integer selector choosing the target. invoke casts the incoming object to the
 * type the chosen function expects and returns that function's result. Selectors 0 and 1 reach
 * car-service view holders, 2 to 10 card-PIN repository functions, 11 and 12 card-to-card DAO
 * queries, 13 to 20 card-to-card repository mappers, 21 a charge-package fragment, and 22 onward
 * charge-package repository mappers.
 */
package digital.neobank.features.carServices.transactions;

import callbacks.ValueCallback;
import digital.neobank.core.util.BankCardValidateResultDto;
import digital.neobank.core.util.CardToCardTransferResultDto;
import digital.neobank.core.util.OtpResultDto;
import digital.neobank.features.accountTransactions.ReceiptResponse;
import digital.neobank.features.carServices.ListCarServiceUserTransactionResponseItem;
import digital.neobank.features.carServices.VehicleTypeResponse;
import digital.neobank.features.cardPins.CardPinRepositoryImpl;
import digital.neobank.features.cardPins.SetCardPin1OtpResult;
import digital.neobank.features.cardToCard.CardToCardDao_Impl;
import digital.neobank.features.cardToCard.CardToCardRepositoryImpl;
import digital.neobank.features.cardToCard.CardToCardSubmitResultDto;
import digital.neobank.features.chargePackage.ChargePackageMyPhonesFragment;
import digital.neobank.features.chargePackage.ChargePackageRepositoryImpl;
import digital.neobank.features.chargePackage.ConfirmChargePackageResponseDto;
import digital.neobank.features.chargePackage.Operator;
import digital.neobank.features.chargePackage.PurchaseChargePackageResponseDto;
import digital.neobank.features.chargePackage.ReceiptChargeResponseDto;
import digital.neobank.features.internetPackage.SavedNumberListResponse;
import digital.neobank.features.internetPackage.SavedNumberResponse;
import digital.neobank.features.myCards.ChangeCardOtpQuickAccessSettingResponseDto;
import forms.FormState;

import java.util.List;

public final class MappingLambda implements ValueCallback {
    // Chooses which mapping function this instance forwards to.
    public final int selector;

    /**
     * The selector is fixed at construction, so each instance always runs the same function.
     */
    public MappingLambda(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(final Object obj) {
        // The cast comes before the call, so an argument of the wrong type throws
        // ClassCastException before the target runs, while a null argument passes the cast. For
        // example, selector 16 casts obj to List and returns mapServerBanks of that list.
        switch (this.selector) {
            case 0: {
                return CarServiceTransactionAdapter.CarServiceTransactionViewHolder.discardItem((ListCarServiceUserTransactionResponseItem)obj);
            }
            case 1: {
                return VehicleTypeAdapter.VehicleTypeViewHolder.selectVehicleType((VehicleTypeResponse)obj);
            }
            case 2: {
                return CardPinRepositoryImpl.identityOtpQuickAccessResponse((ChangeCardOtpQuickAccessSettingResponseDto)obj);
            }
            // Selectors 3, 5 and 8 take the argument uncast, so any object type reaches these
            // three targets.
            case 3: {
                return CardPinRepositoryImpl.identityPayload(obj);
            }
            case 4: {
                return CardPinRepositoryImpl.identityOtpResultPayload((OtpResultDto)obj);
            }
            case 5: {
                return CardPinRepositoryImpl.identityObject(obj);
            }
            case 6: {
                return CardPinRepositoryImpl.identitySetPinOtpResult((SetCardPin1OtpResult)obj);
            }
            case 7: {
                return CardPinRepositoryImpl.identityCardList((List)obj);
            }
            case 8: {
                return CardPinRepositoryImpl.identityResponseBody(obj);
            }
            case 9: {
                return CardPinRepositoryImpl.identityOtpResult((OtpResultDto)obj);
            }
            case 10: {
                return CardPinRepositoryImpl.identityList((List)obj);
            }
            case 11: {
                return CardToCardDao_Impl.queryAllBankDtos((FormState)obj);
            }
            case 12: {
                return CardToCardDao_Impl.queryAllCardProperties((FormState)obj);
            }
            case 13: {
                return CardToCardRepositoryImpl.mapSubmitResult((CardToCardSubmitResultDto)obj);
            }
            case 14: {
                return CardToCardRepositoryImpl.mapOtpResult((OtpResultDto)obj);
            }
            case 15: {
                return CardToCardRepositoryImpl.mapTransferResult((CardToCardTransferResultDto)obj);
            }
            case 16: {
                return CardToCardRepositoryImpl.mapServerBanks((List)obj);
            }
            case 17: {
                return CardToCardRepositoryImpl.mapReceipt((ReceiptResponse)obj);
            }
            case 18: {
                return CardToCardRepositoryImpl.mapBankList((List)obj);
            }
            case 19: {
                return CardToCardRepositoryImpl.mapValidateResult((BankCardValidateResultDto)obj);
            }
            case 20: {
                return CardToCardRepositoryImpl.mapFavoriteList((List)obj);
            }
            case 21: {
                return ChargePackageMyPhonesFragment.forwardIgnoreOperator((Operator)obj);
            }
            case 22: {
                return ChargePackageRepositoryImpl.mapSavedNumberEntry((SavedNumberResponse)obj);
            }
            case 23: {
                return ChargePackageRepositoryImpl.mapSavedNumberListResponse((SavedNumberListResponse)obj);
            }
            case 24: {
                return ChargePackageRepositoryImpl.mapConfirmChargePackage((ConfirmChargePackageResponseDto)obj);
            }
            case 25: {
                return ChargePackageRepositoryImpl.mapPurchaseChargePackage((PurchaseChargePackageResponseDto)obj);
            }
            case 26: {
                return ChargePackageRepositoryImpl.mapList((List)obj);
            }
            case 27: {
                return ChargePackageRepositoryImpl.mapReceiptChargeDto((ReceiptChargeResponseDto)obj);
            }
            case 28: {
                return ChargePackageRepositoryImpl.mapSavedNumberResponse((SavedNumberResponse)obj);
            }
            // Selector 29 lands here, and so does every other value not matched above, including
            // negative numbers.
            default: {
                return ChargePackageRepositoryImpl.mapPurchaseChargePackageDto((PurchaseChargePackageResponseDto)obj);
            }
        }
    }
}
