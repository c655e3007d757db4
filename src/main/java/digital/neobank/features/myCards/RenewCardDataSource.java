/*
 * Declares the storage operations of the renew-card feature as Kotlin suspend functions. Each
 * takes a Continuation and returns either its result or the coroutine suspension marker, so
 * callers must go through coroutine machinery. getCardStatusLiveData is the only member without a
 * Continuation; it exposes a bank list that observers can watch.
 */
package digital.neobank.features.myCards;

import digital.neobank.core.util.BankDto;
import digital.neobank.core.util.CardProperties;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface RenewCardDataSource {
    public Object saveCard(CardProperties card, Continuation<? super Unit> cont);

    public Object getCards(Continuation<? super List<CardProperties>> cont);

    public Object clearData(Continuation<? super Unit> cont);

    public Object saveBanks(List<BankDto> banksDao, Continuation<? super Unit> cont);

    public Object submitOtp(String otp, Continuation<? super Unit> cont);

    public androidx.lifecycle.LiveData<List<BankDto>> getCardStatusLiveData();
}
