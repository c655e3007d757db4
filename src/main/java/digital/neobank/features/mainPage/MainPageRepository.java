/*
 * Defines the main page data contract: profile and card summary suspend and yield Either a Failure
 * or the data, submitPin suspends with no result, and reload and isLoading are plain synchronous
 * calls.
 */
package digital.neobank.features.mainPage;

import kotlin.Unit;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.Either;
import digital.neobank.core.util.UserDetailDto;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface MainPageRepository {
    Object getProfile(Continuation<? super Either<Failure, UserDetailDto>> $completion);

    Object getAccountSummary(Continuation<? super Either<Failure, List<BankCardDto>>> $completion);

    Object submitPin(String pin, Continuation<? super Unit> cont);

    void reload();

    boolean isLoading();
}
