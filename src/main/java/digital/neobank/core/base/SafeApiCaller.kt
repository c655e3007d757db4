/*
 * Wraps suspend network calls so callers get an Either: Right with the transformed result, or Left
 * with a Failure. The Response-based methods map unsuccessful HTTP responses to Failure types by
 * status code and take the message from the error body. They also turn thrown exceptions into SSL,
 * timeout or generic server failures. Every method rethrows coroutine cancellation. Where a
 * successful call has no body, the caller's default is used instead.
 */
package digital.neobank.core.base

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.Either
import digital.neobank.core.util.Either.Left
import digital.neobank.core.util.Either.Right
import digital.neobank.platform.NetworkChecker
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * Safe API caller that handles suspend API calls and converts them to Either<Failure, T>.
 */
open class SafeApiCaller(private val networkHandler: NetworkChecker) {

    /**
     * Safe call with default value when the block returns null.
     */
    suspend fun <T : Any, R> safeCall(
        block: suspend () -> T?,
        transform: (T) -> R,
        default: T
    ): Either<Failure, R> = try {
        // A null result is replaced by default before transform runs. Any other throwable, including
        // one from transform, becomes InternalError; cancellation is passed on.
        Right(transform(block() ?: default))
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        Left(digital.neobank.core.exception.Failure.InternalError)
    }

    /**
     * Runs two calls one after the other and combines both bodies.
     */
    suspend fun <T, E, R> safeCallWithBody(
        block: suspend () -> Response<E>,
        transform: (E, T) -> R,
        body: suspend () -> Response<T>,
        firstDefault: E,
        secondDefault: T
    ): Either<Failure, R> {
        // The second call runs only when the first succeeds. Both failures go through the same
        // code table, so the Left does not tell which call failed.
        return try {
            val response = block()
            when (response.isSuccessful) {
                true -> {
                    val mResponse = body()
                    when (mResponse.isSuccessful) {
                        // Each null body is replaced on its own. For example, an empty first body
                        // with a present second body gives transform(firstDefault, secondBody).
                        true -> Right(transform(response.body() ?: firstDefault, mResponse.body() ?: secondDefault))
                        false -> when (mResponse.code()) {
                            310 -> Left(digital.neobank.core.exception.Failure.TokenEmptyError(mResponse.errorBody()?.string() ?: ""))
                            403 -> Left(digital.neobank.core.exception.Failure.Forbidden(mResponse.errorBody()?.string() ?: ""))
                            else -> Left(digital.neobank.core.exception.Failure.ServerMessageError(mResponse.errorBody()?.string() ?: ""))
                        }
                    }
                }
                // In this method a 401 falls through to ServerMessageError rather than Forbidden.
                false -> when (response.code()) {
                    310 -> Left(digital.neobank.core.exception.Failure.TokenEmptyError(response.errorBody()?.string() ?: ""))
                    403 -> Left(digital.neobank.core.exception.Failure.Forbidden(response.errorBody()?.string() ?: ""))
                    else -> Left(digital.neobank.core.exception.Failure.ServerMessageError(response.errorBody()?.string() ?: ""))
                }
            }
        } catch (cancellation: CancellationException) {
            // This catch must come before the Throwable catch. CancellationException is a
            // Throwable and would otherwise become a ServerError, hiding the cancellation from the
            // coroutine.
            throw cancellation
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // Peer-verification and handshake failures share one Failure type. Everything else,
            // timeouts included, becomes ServerError.
            if (throwable is javax.net.ssl.SSLPeerUnverifiedException ||
                throwable is javax.net.ssl.SSLHandshakeException) {
                Left(digital.neobank.core.exception.Failure.SSLPeerUnverifiedError(throwable))
            } else {
                Left(digital.neobank.core.exception.Failure.ServerError(throwable))
            }
        }
    }

    /**
     * Safe call with response check and body transform.
     */
    suspend fun <T : Any, R> safeCallMapped(
        block: suspend () -> Response<T>,
        transform: (T) -> R,
        default: T
    ): Either<Failure, R> {
        // This is the only method here that maps 401 to Forbidden and socket timeouts to
        // ServerTimeOutError.
        return try {
            val response = block()
            when (response.isSuccessful) {
                // A successful response without a body uses default, so transform always receives
                // a non-null T.
                true -> Right(transform(response.body() ?: default))
                false -> when (response.code()) {
                    310 -> Left(digital.neobank.core.exception.Failure.TokenEmptyError(response.errorBody()?.string() ?: ""))
                    401 -> Left(digital.neobank.core.exception.Failure.Forbidden(response.errorBody()?.string() ?: ""))
                    403 -> Left(digital.neobank.core.exception.Failure.Forbidden(response.errorBody()?.string() ?: ""))
                    else -> Left(digital.neobank.core.exception.Failure.ServerMessageError(response.errorBody()?.string() ?: ""))
                }
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // The first matching type wins. Any exception that is neither an SSL failure nor a
            // socket timeout, such as another IOException, becomes ServerError.
            when (throwable) {
                is javax.net.ssl.SSLPeerUnverifiedException,
                is javax.net.ssl.SSLHandshakeException -> Left(digital.neobank.core.exception.Failure.SSLPeerUnverifiedError(throwable))
                is SocketTimeoutException -> Left(digital.neobank.core.exception.Failure.ServerTimeOutError(throwable))
                else -> Left(digital.neobank.core.exception.Failure.ServerError(throwable))
            }
        }
    }

    /**
     * Safe call with suspend mapper.
     */
    suspend fun <T, E, R> safeCallSuspendMapped(
        block: suspend () -> Response<E>,
        transform: (E) -> R,
        mapper: suspend (R) -> Response<T>,
        firstDefault: E,
        secondDefault: T
    ): Either<Failure, T> {
        // The first body, after transform, is passed to mapper, which makes the second call. The
        // result is that second body or secondDefault, so R is only an intermediate value.
        return try {
            val response = block()
            when (response.isSuccessful) {
                true -> {
                    // A throw from transform or from mapper is caught below and, unless it is an
                    // SSL exception, reported as ServerError.
                    val mResponse = mapper(transform(response.body() ?: firstDefault))
                    when (mResponse.isSuccessful) {
                        true -> Right(mResponse.body() ?: secondDefault)
                        false -> when (mResponse.code()) {
                            310 -> Left(digital.neobank.core.exception.Failure.TokenEmptyError(mResponse.errorBody()?.string() ?: ""))
                            403 -> Left(digital.neobank.core.exception.Failure.Forbidden(mResponse.errorBody()?.string() ?: ""))
                            else -> Left(digital.neobank.core.exception.Failure.ServerMessageError(mResponse.errorBody()?.string() ?: ""))
                        }
                    }
                }
                // When the first call fails, neither transform nor mapper runs.
                false -> when (response.code()) {
                    310 -> Left(digital.neobank.core.exception.Failure.TokenEmptyError(response.errorBody()?.string() ?: ""))
                    403 -> Left(digital.neobank.core.exception.Failure.Forbidden(response.errorBody()?.string() ?: ""))
                    else -> Left(digital.neobank.core.exception.Failure.ServerMessageError(response.errorBody()?.string() ?: ""))
                }
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            if (throwable is javax.net.ssl.SSLPeerUnverifiedException ||
                throwable is javax.net.ssl.SSLHandshakeException) {
                Left(digital.neobank.core.exception.Failure.SSLPeerUnverifiedError(throwable))
            } else {
                Left(digital.neobank.core.exception.Failure.ServerError(throwable))
            }
        }
    }
}
