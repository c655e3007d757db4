package digital.neobank.features.mainPage;

import kotlin.Unit;

import digital.neobank.core.util.Either;

import kotlin.coroutines.Continuation;

/**
 * Suspending methods return through the Continuation; profile and summary results arrive wrapped
 * in Either.
 */
public interface MainPageRepository {
    Object getProfile(Continuation<? super Either> $completion);

    Object getAccountSummary(Continuation<? super Either> $completion);

    Object submitPin(String pin, Continuation<? super Unit> cont);

    void reload();

    boolean isLoading();
}
