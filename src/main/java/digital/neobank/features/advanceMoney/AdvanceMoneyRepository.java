/*
 * Exposes a LiveData of results and a suspending save of a bank list, which Kotlin coroutines call
 * through the Continuation parameter.
 */
package digital.neobank.features.advanceMoney;

import kotlin.Unit;

import digital.neobank.core.util.BankDto;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface AdvanceMoneyRepository {
    androidx.lifecycle.LiveData observeResult();

    Object saveBankList(List<BankDto> list, Continuation<? super Unit> continuation);
}
