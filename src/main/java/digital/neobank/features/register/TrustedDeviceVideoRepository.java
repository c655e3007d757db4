/*
 * Declares a suspending upload of a video with request parameters, delivering an Either through
 * the Continuation.
 */
package digital.neobank.features.register;

import digital.neobank.core.util.Either;

import kotlin.coroutines.Continuation;

public interface TrustedDeviceVideoRepository {
    Object uploadVideo(String videoUrl, TrustedDeviceUploadVideoRequestDto requestParams, Continuation<? super Either> continuation);
}
