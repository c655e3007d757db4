/*
 * ValueCallback that routes a delivered result to one of the card-to-card view model's static
 * handlers, chosen by the type fixed at construction. Most handlers come in pairs of a failure
 * code followed by a success code for the same helper, such as 3 and 4 for
 * ValidateCardNumberCoroutine, while 7, 26 and the default carry failure only. The caller must
 * give a type whose case matches the runtime class of the result it will deliver, since each
 * branch casts obj without checking.
 */
package digital.neobank.features.cardToCard;

import callback.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BankCardValidateResultDto;
import digital.neobank.core.util.CardProperties;
import digital.neobank.core.util.CardPropertiesConfigDto;
import digital.neobank.core.util.OtpResultDto;
import digital.neobank.core.util.ResultDeleteCards;
import digital.neobank.features.accountTransactions.ReceiptResponse;

import java.util.List;

public final class CardToCardResultHandler implements ValueCallback {
    // Selects which view model handler invoke forwards to
    public final int type;
    /**
     * View model passed as the first argument to every handler; it is held strongly for the
     * callback's lifetime.
     */
    public final CardToCardViewModel owner;

    public CardToCardResultHandler(CardToCardViewModel cardToCardViewModel, int type) {
        this.type = type;
        this.owner = cardToCardViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch ( this.type )
        {
            case 0:
                // Unboxes the result, so a null delivered to type 0 throws NullPointerException.
                return LoadCardCoroutine.applyLoading( this.owner, ( (Boolean)obj ).booleanValue() );
            case 1:
                return SaveFavoriteCoroutine.handleFailure( this.owner, (Failure)obj );
            case 2:
                // The only branch that passes the result uncast, so any object type reaches
                // handleSuccess.
                return SaveFavoriteCoroutine.handleSuccess( this.owner, obj );
            case 3:
                return ValidateCardNumberCoroutine.handleFailure( this.owner, (Failure)obj );
            case 4:
                return ValidateCardNumberCoroutine.handleValidateResult( this.owner, (BankCardValidateResultDto)obj );
            case 5:
                return ValidateCardMessageCoroutine.handleFailure( this.owner, (Failure)obj );
            case 6:
                return ValidateCardMessageCoroutine.handleValidateResult( this.owner, (BankCardValidateResultDto)obj );
            case 7:
                // Type 7 has no paired success code in this class;
                // TransferCardCoroutine.handleTransferResult is reached through CardToCardCallback
                // type 0 instead.
                return TransferCardCoroutine.handleFailure( this.owner, (Failure)obj );
            case 8:
                return DeleteCardsCoroutine.handleFailure( this.owner, (Failure)obj );
            case 9:
                return DeleteCardsCoroutine.handleDeleteResult( this.owner, (ResultDeleteCards)obj );
            case 10:
                return LoadCardsCoroutine.handleFailure( this.owner, (Failure)obj );
            case 11:
                // Raw List casts here and in types 13, 17 and 25 check only that the result is a
                // List. A wrong element type surfaces later, where the elements are read.
                return LoadCardsCoroutine.startCardMerge( this.owner, (List)obj );
            case 12:
                return LoadCardsAction.onFailureCallback( this.owner, (Failure)obj );
            case 13:
                return LoadCardsAction.onListSuccess( this.owner, (List)obj );
            case 14:
                return LoadCardPropertiesAction.onFailureCallback( this.owner, (Failure)obj );
            case 15:
                return LoadCardPropertiesAction.onCardPropertiesSuccess( this.owner, (CardProperties)obj );
            case 16:
                return LoadMyCardsAction.onFailure( this.owner, (Failure)obj );
            case 17:
                return LoadMyCardsAction.onListSuccess( this.owner, (List)obj );
            case 18:
                return ReceiptAction.onFailure( this.owner, (Failure)obj );
            case 19:
                return ReceiptAction.onReceiptSuccess( this.owner, (ReceiptResponse)obj );
            case 20:
                return RequestOtpAction.onFailure( this.owner, (Failure)obj );
            case 21:
                return RequestOtpAction.onOtpSuccess( this.owner, (OtpResultDto)obj );
            case 22:
                return ResendOtpAction.onFailure( this.owner, (Failure)obj );
            case 23:
                return ResendOtpAction.onOtpSuccess( this.owner, (OtpResultDto)obj );
            case 24:
                return LoadCardHistoryAction.onFailure( this.owner, (Failure)obj );
            case 25:
                return LoadCardHistoryAction.onListSuccess( this.owner, (List)obj );
            case 26:
                return SubmitCardToCardAction.onFailure( this.owner, (Failure)obj );
            case 27:
                return SaveCardInfoLambda.onFailureCallback( this.owner, (Failure)obj );
            case 28:
                return SaveCardInfoLambda.onSuccessCallback( this.owner, (CardPropertiesConfigDto)obj );
            // Reached by type 29 and by any other value outside 0 to 28, all of which treat the
            // result as a Failure.
            default:
                return SetTransactionPinLambda.onFailureCallback( this.owner, (Failure)obj );
        }
    }
}
