/*
 * Declares two Kotlin suspend-style calls, each taking a trailing Continuation and returning
 * Object, for requesting and then confirming an app update.
 */
package digital.neobank.features.UpdateApp;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.Either;

import kotlin.coroutines.Continuation;

public interface AppUpdateApi {

    Object requestUpdate(
            String appName,
            String version,
            String token,
            Continuation<? super Either<Failure, BaseUrlVersion>> continuation
    );

    /**
     * The confirmation result is a raw Either, so callers get no typed success value.
     */
    Object confirmUpdate(
            String key,
            String version,
            String token,
            Continuation<? super Either> continuation
    );

}
