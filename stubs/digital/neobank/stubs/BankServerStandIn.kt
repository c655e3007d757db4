package digital.neobank.stubs

// Stand-in for the bank's server, which can't be had here: one plain HTTP server on loopback
// (OkHttp's mockwebserver). It answers the calls of the app's start (version check, user details,
// cards, device registration) with well-formed JSON built from the request and from what earlier
// calls stored. It computes nothing that the app computes. The app reaches it through the
// "neobank.apiBaseUrl" setting (see NetworkModule and the README).

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class BankServerStandIn {

    /** A release the server offers; the version check compares its code with the caller's. */
    data class Release(
        val code: Int,
        val versionName: String,
        val mandatory: Boolean,
        val url: String,
        val linkType: String = "MARKET",
        val showSplashUpdatePopup: Boolean? = true,
        val numberOfShowSplashUpdatePopup: Int? = 3,
    )

    private val gson = Gson()
    private val server = MockWebServer()
    private val users = ConcurrentHashMap<String, JsonObject>()
    private val devices = ConcurrentHashMap<String, String>()

    @Volatile
    var release: Release? = null

    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        server.start(InetAddress.getLoopbackAddress(), 0)
        return server.url("/").toString()
    }

    /** Starts the server and points the app's base-URL setting at it. */
    fun startForApp(): String = start().also { System.setProperty(BASE_URL_SETTING, it) }

    fun shutdown() {
        server.shutdown()
    }

    /** A customer signed in on the server's side: the token it handed out and the customer's record. */
    fun addSession(token: String, nationalCode: String, firstName: String, lastName: String) {
        val user = JsonObject()
        user.add("authorities", gson.toJsonTree(emptyList<Any>()))
        user.addProperty("userId", nationalCode)
        user.addProperty("firstName", firstName)
        user.addProperty("lastName", lastName)
        user.addProperty("username", nationalCode)
        user.addProperty("nationalCode", nationalCode)
        users[token] = user
    }

    /** The device record the app last submitted with this token, as it was sent. */
    fun submittedDevice(token: String): String? = devices[token]

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return status(400, "no url")
        val path = url.encodedPath.trimEnd('/')
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
        return when {
            request.method == "GET" && path == "/mobile/open/v1/version" ->
                version(url.queryParameter("applicationVersion"))
            request.method == "GET" && path == "/auth/api/v1/details" ->
                users[token]?.let { json(gson.toJson(it)) } ?: status(401, "unknown token")
            request.method == "GET" && path == "/core-api/api/v1/cards/me" ->
                if (users.containsKey(token)) json("[]") else status(401, "unknown token")
            request.method == "POST" && path == "/auth/api/v1/device/submit" -> {
                if (!users.containsKey(token)) return status(401, "unknown token")
                devices[token!!] = request.body.readUtf8()
                MockResponse().setResponseCode(200)
            }
            else -> status(404, "no such service: ${request.method} $path")
        }
    }

    private fun version(applicationVersion: String?): MockResponse {
        val offered = release
        val current = applicationVersion?.toIntOrNull()
        val body = JsonObject()
        body.add("changeLog", gson.toJsonTree(emptyList<String>()))
        body.addProperty("forceUpdateMessage", "")
        if (offered == null || current == null || offered.code <= current) {
            // Up to date: no code, so the app goes on with its start.
            body.addProperty("mandatory", false)
            return json(body.toString())
        }
        body.addProperty("url", offered.url)
        body.addProperty("mandatory", offered.mandatory)
        body.addProperty("code", offered.code.toString())
        body.addProperty("versionName", offered.versionName)
        body.addProperty("linkType", offered.linkType)
        offered.showSplashUpdatePopup?.let { body.addProperty("showSplashUpdatePopup", it) }
        offered.numberOfShowSplashUpdatePopup?.let { body.addProperty("numberOfShowSplashUpdatePopup", it) }
        return json(body.toString())
    }

    private fun json(body: String) =
        MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(body)

    private fun status(code: Int, message: String): MockResponse {
        val body = JsonObject()
        body.addProperty("message", message)
        return MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
            .setBody(body.toString())
    }

    companion object {
        const val BASE_URL_SETTING = "neobank.apiBaseUrl"
    }
}
