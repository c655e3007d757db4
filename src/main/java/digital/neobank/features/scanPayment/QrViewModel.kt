package digital.neobank.features.scanPayment

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.navigation.AppFlowNavigator

/**
 * The QR screens (QrCodeViewActivity: the customer's QR and its link, a QR for an amount or a name; ScanActivity:
 * a scanned QR or a picked contact as the recipient), written from what they call. No file holds the bank's calls
 * that make a QR's link (only GenerateQrRequestDto/GenerateQrResponseDto) or check a scanned one, so loadQr,
 * generateQr and submitScan report a failure.
 */
class QrViewModel(private val navigator: AppFlowNavigator) : BaseViewModel() {

    private val image = MutableLiveData<Bitmap?>()
    private val created = MutableLiveData<Bitmap?>()
    private val link = MutableLiveData<String?>()
    private var recipientNumber: String? = null
    private var recipientName: String? = null

    override fun loadData() {}

    fun qrImage(): LiveData<Bitmap?> = image
    fun qrCreated(): LiveData<Bitmap?> = created
    fun linkText(): LiveData<String?> = link

    fun loadQr() = onFailure(Failure.InternalError)

    fun generateQr(amount: Long?, displayName: String?) = onFailure(Failure.InternalError)

    fun submitScan(data: String) = onFailure(Failure.InternalError)

    /** The contact picked instead of a scan: the recipient. */
    fun setRecipient(number: String, name: String) {
        recipientNumber = number
        recipientName = name
    }

    fun pickContact(fragment: Fragment, requestCode: Int) = navigator.openContactPickerForResult(fragment, requestCode)
}
