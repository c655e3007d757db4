/*
 * Lists two camera library choices and turns a name string back into one of them.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
enum class CameraLibrary {

    ANDROID_CAMERA_X,
    DEFAULT;

    companion object {
        /**
         * Matching is exact and case-sensitive; null or any other text returns null.
         */
        fun findByName(name: String?): CameraLibrary? {
            return if (name == ANDROID_CAMERA_X.toString()) {
                ANDROID_CAMERA_X
            } else if (name == DEFAULT.toString()) {
                DEFAULT
            } else {
                null
            }
        }
    }
}
