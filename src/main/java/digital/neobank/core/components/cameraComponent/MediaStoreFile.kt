/*
 * Pairs a media store Uri with its File and numeric id.
 */
package digital.neobank.core.components.cameraComponent

import android.net.Uri
import java.io.File

data class MediaStoreFile(val uri: Uri, val file: File, val id: Long)
