/*
 * Contract for the reset-password data layer: clearing the saved session, a permission check for
 * resetting, and a suspending submit that yields an Either.
 */
package digital.neobank.features.resetPassword;

import digital.neobank.core.util.Either;

import kotlin.coroutines.Continuation;

public interface ResetPasswordRepository {
    void clearSavedSession();

    boolean isResetAllowed();

    Object submitNewPassword(ResetPasswordRequestDto resetPasswordRequestDto, Continuation<? super Either> continuation);
}
