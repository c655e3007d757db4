/*
 * Builds wallet charge requests from the user's device details and sends them, along with card
 * payment handshakes, through the bank card payment API. Every method goes through a SafeApiCaller
 * helper, which receives the API call, a mapper and default values. The charge methods chain two
 * calls: getUserDetails runs first, then a mapper turns the fetched UserDeviceDto into a request
 * DTO, which the second endpoint receives. Each DTO built here takes the current time in
 * milliseconds, as a string, as its first field.
 */
package digital.neobank.features.bankCardPayment

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.Either
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.PaymentHandShakeResult
import digital.neobank.features.openAccount.PaymentType
import digital.neobank.platform.NetworkChecker

/**
 * The gson instance is used only by confirmPayment, to read the gateway result.
 */
class WalletChargeRepositoryImpl(
    private val network: BankCardPaymentApi,
    networkHandler: NetworkChecker,
    private val gson: Gson,
) : SafeApiCaller(networkHandler), BankCardPaymentRepository {

    /**
     * An identity mapper returns the fetched details unchanged, with UserDeviceDto.createDefault()
     * passed as the default.
     */
    override suspend fun loadPaymentCards(): Either<Failure, UserDeviceDto> {
        return safeCallMapped(
            { network.getUserDetails() },
            { it },
            UserDeviceDto.createDefault(),
        )
    }

    // The user details are fetched first; the charge request is built from them and sent next.
    override suspend fun loadPaymentDetails(userId: Long): Either<Failure, RequestWalletChargeResultDto> {
        // Calling toUserDevice(userId) here only creates the mapper; it runs later on the fetched
        // details.
        return safeCallSuspendMapped(
            { network.getUserDetails() },
            toUserDevice(userId),
            network::requestWalletCharge,
            UserDeviceDto.createDefault(),
            RequestWalletChargeResultDto.empty(),
        )
    }

    override suspend fun submitPayment(
        userId: Long,
        firstValue: String,
        paymentType: PaymentType,
        secondValue: String,
    ): Either<Failure, RequestWalletChargeWithIPGResultDto> {
        // The request built by newChargeDto is sent to requestWalletChargeWithIpg.
        return safeCallSuspendMapped(
            { network.getUserDetails() },
            newChargeDto(userId, firstValue, paymentType, secondValue),
            network::requestWalletChargeWithIpg,
            UserDeviceDto.createDefault(),
            RequestWalletChargeWithIPGResultDto.createDefault(),
        )
    }

    override suspend fun submitPaymentWithOtp(
        userId: Long,
        firstValue: String,
        paymentType: PaymentType,
        secondValue: String,
    ): Either<Failure, RequestWalletChargeWithIPGResultDto> {
        // Builds the same request as submitPayment but sends it to requestFakeWalletChargeWithIpg
        // instead.
        return safeCallSuspendMapped(
            { network.getUserDetails() },
            newChargeWithIpgDtoFromDetail(userId, firstValue, paymentType, secondValue),
            network::requestFakeWalletChargeWithIpg,
            UserDeviceDto.createDefault(),
            RequestWalletChargeWithIPGResultDto.createDefault(),
        )
    }

    override suspend fun confirmPayment(
        paymentId: String,
        json: String
    ): Either<Failure, PaymentHandShakeResult> {
        // The gateway result is parsed leniently.
        val jsonReader: JsonReader = JsonReader(json.reader()).apply { isLenient = true }

        // Parsing sits inside the call lambda, so it runs only when safeCallMapped invokes that
        // lambda.
        return safeCallMapped(
            {
                network.submitWalletChargeHandShake(
                    HandShakeWalletChargeDto(
                        System.currentTimeMillis().toString(),
                        paymentId,
                        gson.fromJson<ParsianBankPaymentResult>(jsonReader, ParsianBankPaymentResult::class.java),
                    )
                )
            },
            passHandShakeResult(),
            PaymentHandShakeResult.createDefault(),
        )
    }

    /**
     * Identity mapper: the handshake result is returned exactly as the API gave it.
     */
    private fun passHandShakeResult(): (PaymentHandShakeResult) -> PaymentHandShakeResult = { value: PaymentHandShakeResult ->
        value
    }

    /**
     * A null username becomes an empty string, so userId 7 with no username gives
     * RequestWalletChargeDto(timestamp, 7, "").
     */
    private fun toUserDevice(userId: Long): (UserDeviceDto) -> RequestWalletChargeDto = { value: UserDeviceDto ->
        with(value) {
            RequestWalletChargeDto(
                System.currentTimeMillis().toString(),
                userId,
                username ?: "",
            )
        }
    }

    /**
     * firstValue and secondValue fill the fifth and sixth fields, after a fixed empty fourth
     * field, so swapping the arguments changes the request.
     */
    private fun newChargeDto(
        userId: Long,
        firstValue: String,
        paymentType: PaymentType,
        secondValue: String,
    ): (UserDeviceDto) -> RequestWalletChargeWithIPGDto = { value: UserDeviceDto ->
        with(value) {
            RequestWalletChargeWithIPGDto(
                System.currentTimeMillis().toString(),
                userId,
                username ?: "",
                "",
                firstValue,
                secondValue,
                paymentType,
            )
        }
    }

    /**
     * Delegates to newChargeDto, so both submit methods build identical requests.
     */
    private fun newChargeWithIpgDtoFromDetail(
        userId: Long,
        firstValue: String,
        paymentType: PaymentType,
        secondValue: String,
    ) = newChargeDto(userId, firstValue, paymentType, secondValue)
}
