package digital.neobank.features.mobileBankServices;

import androidx.lifecycle.O_2;

import digital.neobank.core.util.BankDto;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Bank list cache with a LiveData view and a suspend save.
 */
public interface BankListStore {
    O_2 getBanksLiveData();

    List<BankDto> getBanks();

    Object saveBanks(List<BankDto> banks, Continuation<? super R3.z_2> continuation);
}
