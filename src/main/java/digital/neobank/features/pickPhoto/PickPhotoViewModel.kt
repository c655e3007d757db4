/*
 * Drives a capture-and-upload screen: it runs a 15-second countdown that publishes remaining
 * seconds, saves a captured bitmap as a JPEG, and uploads recorded files to several repository
 * endpoints. Each upload reads a file path into Base64, wraps it in an endpoint-specific request
 * with an mp4 content type, and submits it inside viewModelScope. Outcomes go out on
 * resultLiveData, and the inherited progress flag is raised before the work and cleared on
 * success. One timer at a time lives in countDownTimer, and every start, stop and reset cancels
 * the previous one first. The screen also keeps a picked id and an address here through plain
 * setters and getters.
 */
package digital.neobank.features.pickPhoto

import android.graphics.Bitmap
import android.os.CountDownTimer
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.encodeFileBase64
import digital.neobank.core.util.ProtectedRequestUploadVideoDto
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.forgetPassword.ForgetPasswordUploadVideoRequestDto
import digital.neobank.features.intraBanksMoneyTransfer.UploadSatnaPlusVideoRequestDto
import digital.neobank.features.myAccounts.UploadVideoChangeUserDocumentRequest
import digital.neobank.features.myAccounts.UploadVideoChangeUserDocumentResponse
import digital.neobank.features.myCards.RenewCardUploadVideoRequestDto
import digital.neobank.features.profile.CameraLibrary
import digital.neobank.features.profile.DisabilityType
import digital.neobank.features.profile.digitalSignature.DigitalSignatureUploadVideoRequestDto
import digital.neobank.features.register.TrustedDeviceUploadVideoRequestDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

class PickPhotoViewModel(
    private val imagePickRepository: VideoUploadRepository,
) : BaseViewModel() {

    /**
     * Receives each JPEG file written by savePhotoBitmap; because that work runs on the IO
     * dispatcher, the file is delivered with postValue.
     */
    private val photoLiveData = EventLiveData<File>()
    /**
     * Remaining whole seconds of the countdown; stopCountdown puts it back to 15, the full
     * duration, while resetCountdown leaves the last tick in place.
     */
    private val tickLiveData = MutableLiveData<Long>()
    /**
     * Both expired streams are set to true together in onFinish, and nothing in this class sets
     * either of them to false.
     */
    private val expiredLiveData = EventLiveData<Boolean>()
    private val expiredFlagLiveData = EventLiveData<Boolean>()
    private var countDownTimer: CountDownTimer? = null
    private val resultLiveData = EventLiveData<Any>()

    /**
     * Screen state with no other logic attached; both values start as empty strings until their
     * setters are called.
     */
    private var pickedId: String = ""
    private var address: String = ""

    fun getCameraLibrary(): CameraLibrary = imagePickRepository.getCameraLibrary()

    fun getDisabilityType(): DisabilityType? = imagePickRepository.getDisabilityType()

    fun getAddress(): String {
        return address
    }

    fun getExpiredLiveDataObservable(): LiveData<Boolean> = expiredLiveData

    fun getExpiredFlagObservable(): LiveData<Boolean> = expiredFlagLiveData

    fun getTickObservable(): LiveData<Long> = tickLiveData

    fun getPhotoObservable(): LiveData<File> = photoLiveData

    fun getResultObservable(): LiveData<Any> = resultLiveData

    fun getPickedId(): String {
        return pickedId
    }

    /**
     * Nothing is loaded up front; all work starts from the explicit calls below.
     */
    override fun loadData() {

    }

    fun startCountdown() {
        // viewModelScope runs on the main dispatcher, so the timer is built on the main thread and
        // its callbacks can assign LiveData values directly instead of posting them.
        viewModelScope.launch {
            countDownTimer?.cancel()
            countDownTimer = CountdownTimerImpl()
            countDownTimer?.start()
        }
    }

    fun stopCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
        // Restores the full 15 seconds so the screen shows a fresh count after a stop.
        tickLiveData.value = 15
    }

    // Counts down 15 seconds, publishing the remaining seconds on every tick
    private inner class CountdownTimerImpl : CountDownTimer(15_000, 1_000) {
        override fun onFinish() {
            expiredLiveData.value = true
            expiredFlagLiveData.value = true
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the fraction, so 14_600 ms left becomes 14 and the first tick
            // already shows 14 rather than 15.
            tickLiveData.value = millisUntilFinished / 1_000
        }
    }

    fun savePhotoBitmap(bitmap: Bitmap, path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the missing subdirectory is created; mkdir makes a single level, so path itself
            // must already exist.
            val dir: File = File("$path/bankinoMedia")
            if (dir.exists().not())
                dir.mkdir()

            // The millisecond timestamp in the name gives each capture its own file.
            val file = File("$path/bankinoMedia/photo${System.currentTimeMillis()}.jpg")
            try {
                val fileOutputStream = FileOutputStream(file)
                // Quality is 80 on a 0 to 100 scale, and compress returns false when the bitmap
                // could not be encoded.
                val saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream)
                fileOutputStream.close()
                // The bitmap is recycled once written, so the caller must not draw or reuse it
                // after passing it in.
                bitmap.recycle()
                // Published only when the compress and write completed.
                if (saved) photoLiveData.postValue(file)
            } catch (e: IOException) {
            }
        }
    }

    fun setAddress(address: String) {
        this.address = address
    }

    fun updateAddress(address: String) {
        this.address = address
    }

    fun setPickedId(id: String) {
        this.pickedId = id
    }

    fun resetCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
        // Assigning the current value again re-notifies observers with the last tick, so the
        // displayed count stays where the timer stopped.
        tickLiveData.value = tickLiveData.value
    }

    /**
     * Four uploads share this shape: they encode the file as Base64, wrap it with the id and an
     * mp4 type, and send it to a different repository call. On success they publish true rather
     * than the response.
     */
    fun uploadVideoWithId(videoAddress: String, id: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            val videoFile = File(videoAddress)
            val base64 = videoFile.encodeFileBase64(Base64.NO_WRAP)
            val protectedRequestDto = ProtectedRequestUploadVideoDto(base64, id, "video/mp4")
            imagePickRepository.submitProtectedVideoOne(protectedRequestDto)
                .fold(::onFailure) {
                    resultLiveData.value = true
                    setProgressFlag(false)
                }
        }
    }

    fun uploadProtectedVideoById(videoAddress: String, id: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            val videoFile = File(videoAddress)
            val base64 = videoFile.encodeFileBase64(Base64.NO_WRAP)
            val protectedRequestDto = ProtectedRequestUploadVideoDto(base64, id, "video/mp4")
            imagePickRepository.submitProtectedVideoThree(protectedRequestDto)
                .fold(::onFailure) {
                    resultLiveData.value = true
                    setProgressFlag(false)
                }
        }
    }

    fun uploadProtectedVideo(videoAddress: String, id: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            val videoFile = File(videoAddress)
            val base64 = videoFile.encodeFileBase64(Base64.NO_WRAP)
            val protectedRequestDto = ProtectedRequestUploadVideoDto(base64, id, "video/mp4")
            imagePickRepository.submitProtectedVideoFour(protectedRequestDto)
                .fold(::onFailure) {
                    resultLiveData.value = true
                    setProgressFlag(false)
                }
        }
    }

    fun uploadVideoForSign(videoAddress: String, id: String) {
            setProgressFlag(true)
            viewModelScope.launch(Dispatchers.Main) {
                val videoFile = File(videoAddress)
                val base64 = videoFile.encodeFileBase64(Base64.NO_WRAP)
                val protectedRequestDto = ProtectedRequestUploadVideoDto(base64, id, "video/mp4")
                imagePickRepository.submitProtectedVideoTwo(protectedRequestDto)
                    .fold(::onFailure) {
                        resultLiveData.value = true
                        setProgressFlag(false)
                    }
            }
    }

    /**
     * Success handler for the forget-password and trusted-device uploads, which publishes the
     * repository's response object itself instead of true.
     */
    fun uploadVideoDone(result: Any) {
        setProgressFlag(false)
        resultLiveData.value = result
    }

    fun uploadImage(imageAddress: String, id: String) {
        setProgressFlag(true)
        val uuid = UUID.randomUUID().toString()
        viewModelScope.launch(Dispatchers.Main) {
            val videoFile = File(imageAddress)
            val base64 = videoFile.encodeFileBase64(Base64.NO_WRAP)
            val uploadVideoRequestDto = ForgetPasswordUploadVideoRequestDto(base64, "video/mp4")
            imagePickRepository.submitForgetPasswordVideo(id, uploadVideoRequestDto)
                .fold(::onFailure, ::uploadVideoDone)
        }
    }

    fun uploadSatnaPlusVideo(videoAddress: String, satnaPlusId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // Unlike the other uploads, the progress flag is raised inside the coroutine rather
            // than before it is launched.
            setProgressFlag(true)
            val videoFile = File(videoAddress)
            val base64 = videoFile.encodeFileBase64(Base64.NO_WRAP)
            val uploadSatnaPlusVideoRequestDto = UploadSatnaPlusVideoRequestDto(base64, "video/mp4")
            imagePickRepository.submitSatnaPlusVideo(uploadSatnaPlusVideoRequestDto, satnaPlusId)
                .fold(::onFailure) {
                    // Observers receive the response as returned, not a boolean as in the
                    // protected-video uploads.
                    resultLiveData.value = it
                    setProgressFlag(false)
                }
        }
    }

    fun uploadCardVideo(cardId: String, videoAddress: String) {
        setProgressFlag(false)
        viewModelScope.launch(Dispatchers.Main) {
            val videoFile = File(videoAddress)
            setProgressFlag(true)
            // The bytes are read directly here instead of through CoreUiHelpers, and the stream is
            // closed once they are read.
            val bytes = FileInputStream(videoFile).use { it.readBytes() }
            setProgressFlag(true)
            // NO_WRAP keeps the Base64 payload on one line with no inserted line breaks.
            val base64 = Base64.encodeToString(bytes, Base64.NO_WRAP)
            val uploadRenewCardVideoRequestDto = RenewCardUploadVideoRequestDto(base64, "video/mp4")
            val result = imagePickRepository.submitRenewCardVideo(cardId, uploadRenewCardVideoRequestDto)
            setProgressFlag(true)
            result
                .fold(::onFailure) {
                    // As with the SATNA upload, the raw response is what observers get.
                    resultLiveData.value = it
                    setProgressFlag(false)
                }
        }
    }

    fun uploadTrustedDeviceImage(trustedDeviceRequestId: String, imageAddress: String) {
        setProgressFlag(true)
        val uuid = UUID.randomUUID().toString()
        viewModelScope.launch(Dispatchers.Main) {
            val videoFile = File(imageAddress)
            val base64 = videoFile.encodeFileBase64(Base64.NO_WRAP)
            val uploadVideoRequestDto = TrustedDeviceUploadVideoRequestDto(base64, "video/mp4")
            imagePickRepository.submitTrustedDeviceVideo(trustedDeviceRequestId, uploadVideoRequestDto)
                .fold(::onFailure, ::uploadVideoDone)
        }
    }

    fun uploadDocumentVideo(requestId: String, content: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            val videoFile = File(content)
            val base64 = videoFile.encodeFileBase64(Base64.NO_WRAP)
            val request = UploadVideoChangeUserDocumentRequest(base64, "video/mp4")
            // Argument order here is request id first and request second, the reverse of
            // submitDigitalSignatureVideo below.
            imagePickRepository.submitChangeUserDocumentVideo(requestId, request)
                .fold(::onFailure)
            {
                (it as UploadVideoChangeUserDocumentResponse).statusType?.let {
                    resultLiveData.value = it
                }
                setProgressFlag(false)
            }
        }
    }

    fun uploadSignatureVideo(requestId: String, content: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            val videoFile = File(content)
            val base64 = videoFile.encodeFileBase64(Base64.NO_WRAP)
            val request = DigitalSignatureUploadVideoRequestDto(base64, "video/mp4")
            // The request comes before the id here, unlike the change-document call above.
            imagePickRepository.submitDigitalSignatureVideo(request, requestId)
                .fold(::onFailure)
                {
                    // Publishes the repository's success value unchanged and then clears the
                    // progress flag.
                    resultLiveData.value = it
                    setProgressFlag(false)
                }
        }
    }
}
