/*
 * A sealed set of error types that extend Throwable, so they can be thrown or returned as values.
 * Each case carries a cause, a message, or nothing when it is an object. FeatureFailure lets
 * features add their own subclasses.
 */
package digital.neobank.core.exception

import androidx.annotation.Keep

@Suppress("unused")
@Keep
sealed class Failure : Throwable() {

    @Keep
    data class SSLPeerUnverifiedError(val exception: Throwable) : Failure()

    /**
     * General Server Error
     */
    @Keep
    data class ServerError(val exception: Throwable) : Failure()

    @Keep
    data class ServerGeneralError(val error: ServerGeneralError) : Failure()

    /**
     * Overriding message means Throwable.message returns this server text.
     */
    @Keep
    data class ServerMessageError(override val message: String) : Failure()

    @Keep
    data class ServerTimeOutError(val exception: Throwable) : Failure()

    @Keep
    data class Forbidden(override val message: String) : Failure()

    @Keep
    object NetworkConnection : Failure()

    @Keep
    object InternalError : Failure()

    @Keep
    data class TokenEmptyError(override val message : String) : Failure();


    /** * Extend this class for feature specific failures.*/
    @Keep
    abstract class FeatureFailure : Failure()

}
