package digital.neobank.features.profile

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.CheckPasswordResponseDto
import digital.neobank.core.util.OtpTransactionSmsResponse
import digital.neobank.core.util.UserDetailDto
import digital.neobank.features.myCards.ActivateHarimResponseDto
import digital.neobank.core.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileViewModel constructor(

) : BaseViewModel() {

    private fun resetTransactionPinWithPassword(
        pin: String
    ) = launch(Dispatchers.Main) {
        setProgressFlag(true)
        val userData = changeSejamRefundState.value as UserDetailDto?
        val checkPasswordResponse = changeSejamLiftState.value as CheckPasswordResponseDto? ?: return@launch
        val matchedToken = checkPasswordResponse.matchedToken ?: return@launch
        // The pin is sent with the matched token from the earlier password check, not with the
        // password itself.
        val transactionPinSetRequest = ResetTransactionPinWithPasswordRequestDto(
            matchedToken,
            pin
        )

        getProfileRepo()
            .resetTransactionPinWithPassword(transactionPinSetRequest)
            .fold(
                { onFailureResetTransactionPin(it) }
            ) {
                onSuccessResetTransactionPin(it)
            }
    }

    private fun onSuccessResetTransactionPin(
        unit: Unit?
    ) {
        // The reset result carries no data, so a true flag is the only success signal to
        // observers.
        changeSejamFoldStateAlias.value = true
        setProgressFlag(false)
    }

    private fun onFailureResetTransactionPin(failure: Failure) {
        handleFailure(failure)
    }

    private fun activateHarimCard (
        otpTransactionId: String,
    ) = launch(Dispatchers.Main) {
        setProgressFlag(true)
        // The progress flag set above is cleared by either callback.
        getProfileCardsRepo().deactivateHarim(otpTransactionId).fold(
            { onFailureActivateHarimCard(it) }
        ) {
            onSuccessActivateHarimCard(it)
        }
    }

    private fun onSuccessActivateHarimCard(
        result: ActivateHarimResponseDto
    ) {
        activateHarimLiveData.value = result
        setProgressFlag(false)
    }

    private fun onFailureActivateHarimCard(failure: Failure) {
        handleFailure(failure)
    }

    private fun scanQrCode(qrCode: String) =
        launch(Dispatchers.Main) {
            // This request never sets the progress flag, but both outcomes clear it.
            getProfileRepo().scanQrCode(ScanQrCodeRequestDto(qrCode)).fold(
                { onFailureScanQrCode(it) }
            ) {
                // The scanned code is passed on with the result, because the response itself is
                // Unit.
                onSuccessScanQrCode(qrCode, it)
            }
        }

    private fun onSuccessScanQrCode(qrCode: String, result: Unit) {
        setProgressFlag(false)
        // The code is handed on before the Unit signal below is emitted.
        changeSejamDocState4(qrCode)
        changeSejamCollarState.value = Unit
    }

    private fun onFailureScanQrCode(message: Failure) {
        handleFailure(message)
    }

    private fun sendOtpTransactionSms(originNo: String, destinationNo: OtpLine) =
        launch(Dispatchers.Main) {
            getProfileRepo().requestOtpByLine(originNo, destinationNo).fold(
                { onFailureSendOtpTransactionSms(it) }
            ) {
                onSuccessSendOtpTransactionSms(it)
            }
        }

    private fun onSuccessSendOtpTransactionSms(response: OtpTransactionSmsResponse) {
        changeSejamPourState.value = response
        setProgressFlag(false)
    }

    private fun onFailureSendOtpTransactionSms(failure: Failure) {
        handleFailure(failure)
    }

    fun refreshLocation() =
        launch(Dispatchers.Main) {
            // The coordinates sent are always 0.0 and 0.0, and neither callback touches the
            // progress flag or any state.
            getProfileRepo().updateLocation(0.0, 0.0).fold(
                { onFailureRefreshLocation(it) }
            ) {
                onSuccessRefreshLocation(it)
            }
        }

    // The location update result is ignored.
    fun onSuccessRefreshLocation(nothing: Unit) {

    }

    fun onFailureRefreshLocation(failure: Failure) {

    }


    private fun removeEachStringItem(stringList: List<String>) = launch(Dispatchers.Main) {
            // Each name is fetched in turn inside one coroutine, so a failing call stops the rest
            // of the list.
            stringList.forEach {
                getProfileRepo().fetchCustomerName(it)
            }
    }

    private fun setTransactionPin(transactionPinSetRequest: TransactionPinSetRequestDto) =
        launch(Dispatchers.Main) {
            setProgressFlag(true)
            val userData = changeSejamRefundState.value as UserDetailDto?
            getProfileRepo().setTransactionPin(transactionPinSetRequest).fold(
                { onFailureSetTransactionPin(it) }
            ) {
                onSuccessSetTransactionPin(it)
            }
        }

    private fun onSuccessSetTransactionPin(
        response: Unit
    ) {
        changeSejamThreadState.value = true
        // Signature is marked enabled only after the server accepts the new pin; a failed request
        // leaves it unchanged.
        getProfileRepo().setSignatureEnabled(true)
        setProgressFlag(false)
    }

    private fun onFailureSetTransactionPin(failure: Failure) {
        handleFailure(failure)
    }

    private fun uploadDeviceIds(deviceList: List<DeviceDto>) =
        launch(Dispatchers.Main) {
            getProfileRepo().deleteDocuments(
                deviceList.map {
                    // A device with a null id is sent as an empty string, so the list keeps one
                    // entry per device in the same order.
                    it.id ?: ""
                }
            ).fold(
                { onFailureUploadDeviceIds(it) }
            ) {
                onSuccessUploadDeviceIds(it)
            }
        }

    private fun onSuccessUploadDeviceIds(
        response: Unit
    ) {
        changeSejamSpinState.value = true
        setProgressFlag(false)
    }

    private fun onFailureUploadDeviceIds(failure: Failure) {
        handleFailure(failure)
    }


    private fun updateLoginSmsConfig(
        phoneNumber: Boolean,
    ) =
        launch(Dispatchers.Main) {
            val updateConfigRequest = UpdateUserConfigRequest(
                isEnabledOtpLogin = phoneNumber
            )
            // The "LOGIN_SMS" key selects which user config the request updates; only the OTP
            // login flag is set in the body.
            getProfileRepo().updateUserConfig(updateConfigRequest, "LOGIN_SMS").fold(
                { onFailureUpdateLoginSmsConfig(it) }
            ) {
                onSuccessUpdateLoginSmsConfig(it)
            }
        }

    private fun onSuccessUpdateLoginSmsConfig(response: UpdateUserLoginSmsConfigResponse) {
        changeSejamStackState.value = response
        setProgressFlag(false)
    }

    private fun onFailureUpdateLoginSmsConfig(failure: Failure) {
        handleFailure(failure)
    }

    /**
     * Every failure path ends here, so the failure is published and the progress flag is cleared
     * in one place.
     */
    private fun handleFailure(failure: Failure) {
        changeSejamTuckState.value = failure
        setProgressFlag(false)
    }

}
