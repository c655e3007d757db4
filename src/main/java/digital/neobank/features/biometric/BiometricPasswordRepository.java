/*
 * Abstraction over the stored password and two coroutine-style remote calls whose results come
 * back as Either values.
 */
package digital.neobank.features.biometric;

import digital.neobank.core.util.Either;

import kotlin.coroutines.Continuation;

public interface BiometricPasswordRepository {
    String getPassword();
    void setPassword(String pwd);
    Object fetchUserDetails(Continuation<? super Either> cont);
    Object checkPassword(CheckPasswordRequestDto request,Continuation<? super Either> cont);
}
