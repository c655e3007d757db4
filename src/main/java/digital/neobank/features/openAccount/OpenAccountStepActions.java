/*
 * Declares two suspending confirmation steps, one with documents and one without, each finishing
 * with a raw Either.
 */
package digital.neobank.features.openAccount;

import digital.neobank.core.util.Either;

import kotlin.coroutines.Continuation;

public interface OpenAccountStepActions {

    Object confirmWithDocuments(Continuation<? super Either> continuation);

    Object confirmWithoutDocuments(Continuation<? super Either> continuation);
}
