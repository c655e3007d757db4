/*
 * Declares a bank list store with a direct read, a suspending save that completes through the
 * Continuation, and a LiveData stream for observers.
 */
package digital.neobank.features.myAccounts;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.lifecycle.LiveData;

import digital.neobank.core.util.BankDto;

import java.util.List;

public interface AdvocacyNavigation {

    List<BankDto> getBanks ();

    Object saveBanks (List<BankDto> banks, Continuation<? super Unit> continuation) ;

    LiveData<List<BankDto>> getBanksLiveData () ;
}
