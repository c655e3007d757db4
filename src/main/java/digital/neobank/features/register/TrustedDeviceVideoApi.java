/*
 * Declares a Retrofit PUT that sends a video upload request body for the trusted-device request
 * named by requestId.
 */
package digital.neobank.features.register;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface TrustedDeviceVideoApi {

    /**
     * requestId fills the {id} path segment; the Continuation makes this a Kotlin suspend call, so
     * the returned Object is either the Response or a suspension marker.
     */
    @PUT("/flow-management/api/v1/trusted-devices/{id}/upload-video")
    Object uploadTrustedDeviceVideo(
            @Body TrustedDeviceUploadVideoRequestDto requestDto,
            @Path("id") String requestId,
            Continuation<? super Response<TrustedDeviceVerifyOtpResponseDto>> continuation
    );
}
