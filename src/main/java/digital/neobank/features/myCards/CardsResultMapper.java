/*
 * Adapts MyCardsRepositoryImpl static handlers to the Kotlin Function1 interface, so one class can
 * stand in for thirty different callbacks. The int given to the constructor fixes which handler
 * invoke calls for the object's whole life. invoke casts the incoming value to the type that
 * handler takes and returns whatever the handler returns.
 */
package digital.neobank.features.myCards;

import digital.neobank.core.util.CardPropertiesConfigDto;
import digital.neobank.core.util.OtpResultDto;
import digital.neobank.core.util.WageDto;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Routes a result value to the MyCardsRepositoryImpl handler selected by index.
public final class CardsResultMapper implements Function1<Object, Object> {

    /**
     * Public and final, so it is set once in the constructor and serves as the switch key. Values
     * 0 to 28 pick a named case, and every other value falls to the default.
     */
    public final int index;

    public CardsResultMapper(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object data) {

        // The casts are not checked against the index, so invoking with a value of the wrong type
        // throws ClassCastException. For example, new CardsResultMapper(7) applied to a
        // BlockCardResponseDto reaches blockCardResult, but the same mapper given a List throws.
        switch (this.index) {
            case 0:
                // Cases 0, 1, 3, 8, 9, 12, 14, 17, 26 and 27 pass data uncast, so no cast can fail
                // on their path.
                return MyCardsRepositoryImpl.addBankCardResult(data);
            case 1:
                return MyCardsRepositoryImpl.updateBankCardResult(data);
            case 2:
                return MyCardsRepositoryImpl.updateCardOtpQuickAccessResult((ChangeCardOtpQuickAccessSettingResponseDto) data);
            case 3:
                return MyCardsRepositoryImpl.removeBankCardResult(data);
            case 4:
                return MyCardsRepositoryImpl.renewCardResult((ReqeustRenewCardResult) data);
            case 5:
                return MyCardsRepositoryImpl.getCardConfigResult((CardPropertiesConfigDto) data);
            case 6:
                return MyCardsRepositoryImpl.requestCardOtpResult((OtpResultDto) data);
            case 7:
                return MyCardsRepositoryImpl.blockCardResult((BlockCardResponseDto) data);
            case 8:
                return MyCardsRepositoryImpl.addDestinationResult(data);
            case 9:
                return MyCardsRepositoryImpl.removeDestinationResult(data);
            case 10:
                // Raw List cast: only the List type is checked here, not its element type.
                return MyCardsRepositoryImpl.cardDesignsResult((List) data);
            case 11:
                return MyCardsRepositoryImpl.cardLimitsResult((List) data);
            case 12:
                return MyCardsRepositoryImpl.unsuspendCardResult(data);
            case 13:
                return MyCardsRepositoryImpl.activateHarimResult((ActivateHarimResponseDto) data);
            case 14:
                return MyCardsRepositoryImpl.updateCardLimitsResult(data);
            case 15:
                return MyCardsRepositoryImpl.renewCardPermissionResult((CheckRenewCardWithSamePanIsPermittedResponse) data);
            case 16:
                return MyCardsRepositoryImpl.sourceCardsResult((List) data);
            case 17:
                return MyCardsRepositoryImpl.addAddressResult(data);
            case 18:
                return MyCardsRepositoryImpl.renewCardPaymentsResult((WageDto) data);
            case 19:
                return MyCardsRepositoryImpl.bankAccountsResult((List) data);
            case 20:
                return MyCardsRepositoryImpl.uploadRenewCardVideoResult((UploadRenewCardVideoResult) data);
            case 21:
                return MyCardsRepositoryImpl.requestPinOtpResult((RequestPin1ResultDto) data);
            case 22:
                return MyCardsRepositoryImpl.setPinExpiryResult((OtpResultDto) data);
            case 23:
                return MyCardsRepositoryImpl.renewCardWagesResult((CalculateRenewCardWagesResponse) data);
            case 24:
                return MyCardsRepositoryImpl.deactivateHarimResult((ActivateHarimResponseDto) data);
            case 25:
                return MyCardsRepositoryImpl.addressesResult((List) data);
            case 26:
                return MyCardsRepositoryImpl.updateAddressResult(data);
            case 27:
                return MyCardsRepositoryImpl.deleteRenewCardResult(data);
            case 28:
                return MyCardsRepositoryImpl.suspendCardResult((BlockCardResponseDto) data);
            // The default covers index 29 and any index outside 0 to 28, such as -1, and calls
            // updateCardConfigResult.
            default:
                return MyCardsRepositoryImpl.updateCardConfigResult((CardPropertiesConfigDto) data);
        }
    }
}
