package digital.neobank.features.billPayment

import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.Result
import digital.neobank.features.internetPackage.GeneralStatus
import kotlinx.coroutines.e0_2
import kotlinx.coroutines.withContext

class BillPaymentViewModel : BaseViewModel() {

    /**
     * Both loading flags are raised only on the path chosen by isUsingBio, but the callback clears
     * both, so neither stays set whichever path started the request.
     */
    private suspend fun savePin(isUsingBio: Boolean, basketId: String) {
        if (isUsingBio) getLoadingState().value = true else setLoading(true)

        // The callback always reports through the pin-stored event, emitting false when storing
        // fails, so observers get an outcome on failure as well as success.
        getBiometricUtility().storeEncryptedPin(basketId) { isStored ->
            setLoading(false)
            getLoadingState().value = false
            if (isStored) getPinStoredEvent().value = true else getPinStoredEvent().value = false
        }
    }

    private suspend fun submitBillingRequest(myBillingRequest: MyBillingRequest) {
        // Loading is cleared only on success; the failure path leaves it to handleFailure.
        getRepository().submitMyBilling(myBillingRequest)
            .foldSuspend(
                fnR = {
                    setTimestamp(it.id)
                    getBillCheckResultsMutable().emit(it)
                    setLoading(false)
                },
                fnL = { onFailure(it) }
            )
    }


    private suspend fun requestAutoPayment(
        amount: Double,
        interval: AutoPaymentState,
        nextRecurring: Long,
        name: String,
        callbackUrl: SettlementModeResponse,
        paymentCode: String,
        isEnabled: Boolean
    ) {
        setLoading(true)

        // The repository call runs inside withContext on the e0_2 dispatcher, and the result is
        // folded after it returns.
        withContext(e0_2.c()) {
            getRepository().saveAutoPayment(
                amount,
                interval,
                nextRecurring,
                name,
                callbackUrl,
                EnableAutoPaymentRequestDto(
                    paymentCode = paymentCode,
                    amount = amount,
                    recurrentDay = nextRecurring.toString(),
                    callbackUrl = callbackUrl
                )
            )
        }.foldSuspend(
            fnR = {
                if (isEnabled) {
                    // Enabled requests report through the signal events and others through the
                    // auto-payment flow, so each result reaches only one of them.
                    getSignalEventsMutable().emit(it)
                } else {
                    getAutoPaymentMutable().emit(it)
                }
                setLoading(false)
            },
            fnL = { onFailure(it) }
        )
    }

    private suspend fun requestBalanceCheck(balanceCheckRequest: BalanceCheckRequest) {
        getRepository().checkBalance(balanceCheckRequest)
            .fold(
                fnL = { onFailure(it) },
                fnR = {
                    getBalanceCheckMutable().value = it
                    setLoading(false)
                }
            )
    }

    private suspend fun requestSubmitBill(paymentId:String,passCode:String) {
        getRepository().confirmExternalPayment(
            paymentId = paymentId,
            externalPaymentConfirmationRequest =
            ExternalPaymentConfirmationRequest(passCode)
        ).fold(
            fnL = { onFailure(it) },
            fnR = {
                getSubmitEvent().value = it
                setLoading(false)
            }
        )
    }


    /**
     * This writes to the same submit event as requestSubmitBill, so its observers receive results
     * from both calls.
     */
    private suspend fun checkOperator(operatorConfirmRequest: OperatorConfirmRequest) {
        getRepository().confirmOperator(operatorConfirmRequest)
            .fold(
                fnL = { onFailure(it) },
                fnR = {
                    getSubmitEvent().value = it
                    setLoading(false)
                }
            )
    }

    private suspend fun handleCommonBillResult(generalStatus: GeneralStatus) {
        getBillSelectionsMutable().emit(Result.Success(generalStatus))
        setLoading(false)
    }
}
