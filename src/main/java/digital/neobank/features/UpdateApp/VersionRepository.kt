package digital.neobank.features.UpdateApp

import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BaseUrlHolder
import digital.neobank.core.util.Either
import digital.neobank.features.splash.CheckVersionDto
import digital.neobank.features.splash.VersionApi
import digital.neobank.platform.NetworkChecker

/**
 * The version check against the bank's server. requestUpdate probes the allowed base URLs in
 * order (the probe header keeps BaseUrlProbeInterceptor from rewriting them) and answers with the
 * first that replies.
 */
class VersionRepository(
    private val versionApi: VersionApi,
    networkHandler: NetworkChecker,
) : SafeApiCaller(networkHandler), AppUpdateApi {

    override suspend fun confirmUpdate(key: String, version: String, token: String) = safeCallMapped(
        { versionApi.getCheckVersion(key, version, token) },
        { it },
        CheckVersionDto.empty())

    override suspend fun requestUpdate(appName: String, version: String, token: String): Either<Failure, BaseUrlVersion> {
        var result: Either<Failure, BaseUrlVersion>? = null
        for (baseUrl in BaseUrlHolder.getAllowedBaseUrls()) {
            result = safeCallMapped(
                { versionApi.getVersionFromUrl(baseUrl.trimEnd('/') + "/mobile/open/v1/version", "true", appName, version, token) },
                { BaseUrlVersion(baseUrl, it) },
                CheckVersionDto.empty())
            if (result.isRight()) break
        }
        return result!!
    }
}
