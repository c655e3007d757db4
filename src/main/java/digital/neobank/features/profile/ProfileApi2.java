/*
 * Suspend-style contract that fetches a profile summary and delivers it as an Either through the
 * Continuation.
 */
package digital.neobank.features.profile;

import digital.neobank.core.util.Either;

import kotlin.coroutines.Continuation;

public interface ProfileApi2 {
    Object fetchProfileSummary(Continuation<? super Either> continuation);
}
