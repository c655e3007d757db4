/*
 * Turns CardPinsViewModel result callbacks into one-argument functions. Each instance is bound to
 * a view model and a kind. invoke casts the incoming value to the type that kind's handler
 * expects, then passes it with the view model to a static handler on one of the action classes.
 * For most operations the failure kind and the success kind sit next to each other.
 */
package digital.neobank.features.cardPins;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.OtpResultDto;
import digital.neobank.features.myCards.ChangeCardOtpQuickAccessSettingResponseDto;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Routes a view model callback to the handler selected by kind.
public final class CardPinsCallbackRouter implements Function1 {
    /**
     * kind is fixed at construction, so one instance always routes to the same handler.
     */
    public final int kind;
    public final CardPinsViewModel owner;

    public CardPinsCallbackRouter(CardPinsViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        // A value of the wrong type for its kind fails the cast with ClassCastException before any
        // handler runs. A null passes every cast and reaches the handler.
        switch (this.kind) {
            case 0:
                return ChangeOtpQuickAccessAction.onQuickAccessFailure(this.owner, (Failure) p0);
            case 1:
                return ChangeOtpQuickAccessAction.onQuickAccessSuccess(this.owner, (ChangeCardOtpQuickAccessSettingResponseDto) p0);
            case 2:
                return ChangeCardPin1Action.onChangeCardPin1Failure(this.owner, (Failure) p0);
            case 3:
                // Kinds 3, 14 and the default pass the value on without a cast, so their handlers
                // receive it as a plain Object.
                return ChangeCardPin1Action.onChangeCardPin1Success(this.owner, p0);
            case 4:
                return LoadBanksAction.onBanksFailure(this.owner, (Failure) p0);
            case 5:
                return LoadCardsAction.onCardsFailure(this.owner, (Failure) p0);
            case 6:
                return LoadCardsAction.onCardsLoaded(this.owner, (List) p0);
            case 7:
                return LoadDigitalCardsAction.onDigitalCardsFailure(this.owner, (Failure) p0);
            case 8:
                return LoadDigitalCardsAction.onDigitalCardsLoaded(this.owner, (List) p0);
            case 9:
                return FetchOtpResultAction.onOtpFailure(this.owner, (Failure) p0);
            case 10:
                return FetchOtpResultAction.onOtpSuccess(this.owner, (OtpResultDto) p0);
            case 11:
                return RequestOtpAction.onRequestOtpFailure(this.owner, (Failure) p0);
            case 12:
                return RequestOtpAction.onRequestOtpSuccess(this.owner, (OtpResultDto) p0);
            case 13:
                return SetCardPin1Action.onSetCardPin1Failure(this.owner, (Failure) p0);
            case 14:
                return SetCardPin1Action.onSetCardPin1Success(this.owner, p0);
            case 15:
                return SetCardPinOtpAction.onSetPinOtpFailure(this.owner, (Failure) p0);
            case 16:
                return VerifyOtpAction.onVerifyOtpFailure(this.owner, (Failure) p0);
            // Kind 17 and every other kind not listed above, negatives included, land here.
            default:
                return VerifyOtpAction.onVerifyOtpSuccess(this.owner, p0);
        }
    }
}
