package digital.neobank.features.UpdateApp

import digital.neobank.features.splash.CheckVersionDto

/**
 * A version check answered by one of the allowed base URLs: the URL that answered and its answer.
 */
class BaseUrlVersion(private val baseUrl: String, private val version: CheckVersionDto) {

    fun getBaseUrlValue(): String = baseUrl

    fun getVersionValue(): CheckVersionDto = version
}
