/*
 * Wraps each OkHttp call so that write requests are encrypted and successful responses are
 * decrypted, or skips the network entirely when the app holds no access token. With a token, the
 * request is rebuilt. POST, PUT and DELETE bodies are encrypted with a public key parsed from the
 * repository's deviceId, and the rebuilt request carries Authorization, agentType and appVersion
 * headers. After chain.proceed, a 2xx body whose JSON has a non-empty message is decrypted with
 * CipherUtils.getPrivateKey() and becomes the new response body.
 */
package digital.neobank.features.oAuth2Feature

import android.content.Context
import android.util.Base64
import com.google.gson.Gson
import digital.neobank.core.util.DeviceUtils
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.core.util.security.EncryptedRequest
import digital.neobank.platform.AndroidApplication
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.io.IOException
import java.security.KeyPair
import java.security.PrivateKey
import java.security.PublicKey
import java.util.UUID

class EncryptedRequestInterceptor(
    private val oauthRepository: RefreshTokenRepository,
    private val gson: Gson,
    private val ctx: Context,
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // A null token from the application is treated like an empty one, so both take the
        // short-circuit below.
        val accessToken: String = (ctx as AndroidApplication).authToken ?: ""
        if (accessToken.isEmpty()) {
            // No network call is made: a locally built response with code 310 and a small JSON
            // body is returned, tied to the original request.
            val response = Response.Builder()
                .code(310)
                .protocol(Protocol.HTTP_1_0)
                .message("faild")
                .body(
                    "{\"x\": 1}"
                        .toResponseBody("application/json".toMediaType())
                )
                .request(chain.request())
                .build()

            return response
        } else {
            var privateKey: PrivateKey? = null
            var keyPair: KeyPair? = null
            try {
                keyPair = CipherUtils.createKeyPair()
            } catch (e: Exception) {

            }

            var pk: PublicKey? = null
            try {
                // The deviceId is decoded as Base64 with NO_WRAP and parsed as a public key; if
                // either step throws, pk stays null and the request takes the plain-header branch
                // instead of being encrypted.
                val bytes = Base64.decode(oauthRepository.deviceId, Base64.NO_WRAP)
                pk = CipherUtils.parsePublicKey(bytes)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (keyPair != null) {
                privateKey = keyPair.private
            }
            var request = chain.request()

            // Only these three methods are encrypted; any other method, or any method when pk is
            // null, goes to the else branch, which leaves the body alone and adds no requestId or
            // Content-Length.
            if (pk != null && (request.method == "POST" || request.method == "PUT" || request.method == "DELETE")) {
                try {
                    // The body is copied into an in-memory buffer and read as UTF-8; a request
                    // with no body yields an empty string, which is still encrypted.
                    val bodyBuffer = Buffer()
                    request.body?.writeTo(bodyBuffer)
                    val body = bodyBuffer.readUtf8()
                    val jsonMediaType: MediaType? =
                        "application/json; charset=utf-8".toMediaTypeOrNull()
                    // The encryption result is serialized with Gson and becomes the whole new
                    // body, so the server receives the encrypted envelope in place of the original
                    // JSON.
                    val encryptedJson =
                        gson.toJson(
                            CipherUtils.encryptMessage(
                                body,
                                "1324654",
                                pk
                            )
                        )
                    val newBody: RequestBody = encryptedJson.toRequestBody(jsonMediaType)
                    if (DeviceUtils.isOldAndroid()) {
                        // header() replaces Content-Type and Content-Length so they match the
                        // encrypted body, while addHeader() appends; a fresh random requestId is
                        // made on every pass through this interceptor.
                        request =
                            request.newBuilder()
                                .header("Content-Type", newBody.contentType().toString())
                                .addHeader("Authorization", "Bearer $accessToken")
                                .header("Content-Length", newBody.contentLength().toString())
                                .addHeader("requestId", UUID.randomUUID().toString())
                                .addHeader("agentType", "ANDROID")
                                .addHeader("appVersion", "2.1.145-myket")
                                .addHeader(
                                    "BANKINO_DEVICE_TYPE",
                                    DeviceUtils.getDeviceType(ctx).name
                                )
                                .method(request.method, newBody)
                                .build()
                    } else {
                        // This is the same rebuild as above without the device-type header, which
                        // is sent only on old Android versions.
                        request =
                            request.newBuilder()
                                .header("Content-Type", newBody.contentType().toString())
                                .addHeader("Authorization", "Bearer $accessToken")
                                .header("Content-Length", newBody.contentLength().toString())
                                .addHeader("requestId", UUID.randomUUID().toString())
                                .addHeader("agentType", "ANDROID")
                                .addHeader("appVersion", "2.1.145-myket")
                                .method(request.method, newBody)
                                .build()
                    }
                } catch (e: Exception) {
                    // If encryption throws, the original request is sent without
                    // the added headers.
                    e.printStackTrace()
                }
            } else {
                // The builder starts again from chain.request(), so the original method and body
                // are kept unchanged.
                val builder: Request.Builder = chain.request().newBuilder()
                builder.addHeader("Authorization", "Bearer $accessToken")
                builder.addHeader("agentType", "ANDROID")
                builder.addHeader("appVersion", "2.1.145-myket")
                if (DeviceUtils.isOldAndroid()) {
                    builder.addHeader("BANKINO_DEVICE_TYPE", DeviceUtils.getDeviceType(ctx).name)
                }
                request = builder.build()
            }

            // Non-2xx responses skip the block below and are returned exactly as received.
            var response: Response? = chain.proceed(request)
            if (response!!.isSuccessful) {
                try {
                    val newresponseBuilder = response.newBuilder()
                    // The server's Content-Type, including any charset, is reused for the rebuilt
                    // body, and a missing header falls back to application/json.
                    var content = response.header("Content-Type") ?: ""
                    if (content.toString().isEmpty())
                        content = "application/json"
                    // string() consumes the body, so both branches below must set a new body
                    // before the response is returned.
                    val message = response.body?.string()
                    val model =
                        gson.fromJson(message, EncryptedRequest::class.java)
                    // An empty body, or an empty or missing message, leaves the body as received.
                    if (model?.message == null || model.message == "") {
                        // The text that was already read is written back so downstream readers
                        // still get a body; a null read becomes an empty string.
                        newresponseBuilder.body(
                            (message ?: "").toResponseBody(
                                content.toMediaTypeOrNull()
                            )
                        )
                        response = newresponseBuilder.build()
                    } else {
                        // A null decrypted body makes the !! throw, and that exception is turned
                        // into an IOException below.
                        val body =
                            CipherUtils.decryptMessage(
                                model,
                                CipherUtils.getPrivateKey()
                            ).body!!
                        newresponseBuilder.body(
                            body.toResponseBody(
                                content.toMediaTypeOrNull()
                            )
                        )
                        response = newresponseBuilder.build()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Rethrowing as IOException matches the interceptor's declared contract, so
                    // parse or decrypt failures reach the caller as a failed call.
                    throw IOException(e)
                }
            }
            return response!!
        }
    }
}
