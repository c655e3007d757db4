/*
 * Declares access to a list of BankDto both as observable LiveData and as a plain list, with a
 * suspending saveBanks that takes a new list.
 */
package digital.neobank.features.mobileBankServices;

import androidx.lifecycle.LiveData;

import digital.neobank.core.util.BankDto;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface BankListStore {
    LiveData<List<BankDto>> getBanksLiveData();

    List<BankDto> getBanks();

    Object saveBanks(List<BankDto> banks, Continuation<? super kotlin.Unit> continuation);
}
