/*
 * Forwards each LiveData value to one of nine static callbacks on fragments across several
 * features, passing three objects captured at construction. The variant picks the callback.
 * Variants 0 to 7 each have their own case, and any other value, including negative ones, goes to
 * the card-renewal OTP handler.
 */
package digital.neobank.features.advanceMoney;

import android.view.View;

import androidx.lifecycle.Observer;

import digital.neobank.core.util.BankAccount;
import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.CardDesignInfo;
import digital.neobank.features.cardPins.CardPin1VerifyOtpFragment;
import digital.neobank.features.cardPins.CardPinsChangePin1Fragment;
import digital.neobank.features.cardToCard.OtherCardSelectFragment;
import digital.neobank.features.followAccounts.FollowOpenAccountVerifyOtpPin1Fragment;
import digital.neobank.features.mobileBankServices.InternalTransactionResultDto;
import digital.neobank.features.mobileBankServices.SatnaSummeryFragment;
import digital.neobank.features.myCards.ManageBankCardFragment;
import digital.neobank.features.myCards.RenewCardVerifyOtpPin1Fragment;

import java.util.List;

public final class AdvanceMoneyFragmentObserver implements Observer {
    public final Object first;
    // Selects which fragment callback the observed value is forwarded to.
    public final int variant;
    public final Object second;
    public final Object third;

    public AdvanceMoneyFragmentObserver(Object first, int variant, Object second, Object third) {
        this.first = first;
        this.variant = variant;
        this.second = second;
        this.third = third;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int variant = this.variant;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Captured objects are passed in a different order per case: case 0 puts third first and
        // the emitted value second, while case 3 expects first to be a BankCardDto. A constructor
        // call must therefore supply its objects in the order its case casts them.
        switch (variant) {
            case 0:
                AdvanceMoneyConfirmRequestMoneyFragment.bindCalculateDetails((BankAccount) third, (CalculateAdvanceMoneyDto) obj, (AdvanceMoneyConfirmRequestMoneyFragment) first, (RequestAdvanceMoneyDto) second);
                return;
            case 1:
                AdvanceMoneyInstallmentSummeryFragment.onAccountSelected((AdvanceMoneyInstallmentSummeryFragment) first, (List) second, (View) third, (BankAccount) obj);
                return;
            case 2:
                // Cases 2 and 5 and the default hand the emitted value over uncast, so any type
                // reaches those callbacks; the other cases cast it and throw ClassCastException on
                // a mismatched value.
                CardPin1VerifyOtpFragment.onSetPinNavigation((CardPin1VerifyOtpFragment) first, (View) second, (BankCardDto) third, obj);
                return;
            case 3:
                CardPinsChangePin1Fragment.onBanksLoaded((BankCardDto) first, (CardPinsChangePin1Fragment) second, (View) third, (List) obj);
                return;
            case 4:
                OtherCardSelectFragment.handleBankCards((OtherCardSelectFragment) first, (List) second, (List) third, (List) obj);
                return;
            case 5:
                FollowOpenAccountVerifyOtpPin1Fragment.navigateToSetOtpAction((FollowOpenAccountVerifyOtpPin1Fragment) first, (View) second, (BankCardDto) third, obj);
                return;
            case 6:
                SatnaSummeryFragment.populateSummary((SatnaSummeryFragment) first, (List) second, (View) third, (InternalTransactionResultDto) obj);
                return;
            case 7:
                ManageBankCardFragment.onCardDesignLoaded((ManageBankCardFragment) first, (BankCardDto) second, (CardDesignInfo) third, (List) obj);
                return;
            default:
                RenewCardVerifyOtpPin1Fragment.onSetOtpNavigate((RenewCardVerifyOtpPin1Fragment) first, (View) second, (BankCardDto) third, obj);
                return;
        }
    }
}
