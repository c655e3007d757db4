/*
 * Implements the charge-package repository by delegating each operation to the network API. Saved
 * numbers and transaction history are exposed as Paging 3 flows, each built from a Pager around a
 * paging source. Every other method wraps a single API call in safeCallMapped, inherited from
 * SafeApiCaller, which receives the network checker at construction. Each of those calls passes
 * the response through an identity transform, so callers get the API's DTO unchanged inside an
 * Either, and each also supplies an empty response object as the default argument.
 */
package digital.neobank.features.chargePackage

import digital.neobank.core.exception.Failure
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.Either
import digital.neobank.features.internetPackage.GeneralStatus
import digital.neobank.features.internetPackage.SavedNumberListResponse
import digital.neobank.features.internetPackage.SavedNumberRequest
import digital.neobank.features.internetPackage.SavedNumberResponse
import digital.neobank.features.internetPackage.SimCardType
import digital.neobank.features.internetPackage.Status
import digital.neobank.platform.NetworkChecker
import kotlinx.coroutines.flow.Flow

/**
 * The network checker is not kept as a field here; it is only handed to the SafeApiCaller
 * superclass.
 */
class ChargePackageRepositoryImpl(
    private val network: ChargePackageApi,
    networkHandler: NetworkChecker,
) : ChargePackageRepository, SafeApiCaller(networkHandler) {

    /**
     * Despite its name, this streams saved numbers. The factory lambda matters because Paging 3
     * asks for a fresh PagingSource each time the data is invalidated or refreshed, and an old
     * instance cannot be reused. With pageSize 20 and prefetchDistance 2, the next page is
     * requested once the UI reaches about two items from the loaded end, for example item 18 of
     * the first 20.
     */
    override suspend fun observeOperatorTypes(): Flow<PagingData<SavedNumberResponse>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 2,
            ),
            pagingSourceFactory = { SavedNumberPagingSource(network) }
        ).flow
    }

    /**
     * This uses the same paging setup but sets no prefetchDistance, so the library default
     * applies, which equals pageSize (here 20), and loading starts earlier. The factory captures
     * the status filter, which may be null, so every regenerated source keeps the same filter.
     */
    override suspend fun observeTransactionHistory(status: Status?): Flow<PagingData<TransactionHistoryItem>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
            ),
            pagingSourceFactory = { TransactionHistoryPagingSource(network, status) }
        ).flow
    }

    /**
     * All query arguments are forwarded as given, nulls included; only providerName is required.
     */
    override suspend fun getSavedNumbers(
        query: String?,
        limit: Int?,
        page: Int?,
        providerName: String,
    ): Either<Failure, SavedNumberListResponse> {
        return safeCallMapped(
            { network.getSavedNumbers(query, limit, page, providerName) },
            { it },
            SavedNumberListResponse.empty()
        )
    }

    override suspend fun getSavedNumber(
        id: String,
    ): Either<Failure, SavedNumberResponse> {
        return safeCallMapped(
            { network.getSavedNumber(id) },
            { it },
            SavedNumberResponse.empty()
        )
    }

    override suspend fun getOperatorTypes(): Either<Failure, ChargePackageOperatorTypesResponseDto> {
        return safeCallMapped(
            block = { network.getOperatorTypes() },
            transform = { it },
            default = ChargePackageOperatorTypesResponseDto.empty()
        )
    }

    /**
     * The API returns a list, so the default argument is an empty list rather than an empty DTO.
     */
    override suspend fun getOperatorPackages(
        phoneNumber: String,
        prefix: String,
        operatorType: SimCardType,
    ): Either<Failure, List<OperatorPackagesResponseDto>> {
        return safeCallMapped(
            block = { network.getOperatorPackages(phoneNumber, prefix, operatorType) },
            transform = { dto ->
                dto
            },
            default = emptyList()
        )
    }

    override suspend fun validatePhoneNumber(phoneNumber: String): Either<Failure, PhoneNumberValidationDto> {
        return safeCallMapped(
            block = { network.validatePhoneNumber(phoneNumber) },
            transform = { it },
            default = PhoneNumberValidationDto.empty()
        )
    }

    override suspend fun saveNumberForCharge(
        arg: SavedNumberRequestDto
    ): Either<Failure, SavedNumberResponse> {
        return safeCallMapped(
            block = { network.saveNumberForCharge(arg) },
            transform = { dto ->
                dto
            },
            default = SavedNumberResponse.empty()
        )
    }

    /**
     * Several saved numbers are removed in one request, and the ids list is forwarded without
     * checks. The default is built with the GeneralStatus no-argument constructor, not an empty()
     * factory.
     */
    override suspend fun deleteSavedNumbers(ids: List<String>): Either<Failure, GeneralStatus> {
        return safeCallMapped(
            block = { network.deleteSavedNumbers(ids) },
            transform = { it },
            default = GeneralStatus()
        )
    }

    /**
     * Updates take SavedNumberRequest from the internet-package feature, while saveNumberForCharge
     * takes SavedNumberRequestDto, so the two request bodies are separate types.
     */
    override suspend fun updateSavedNumber(id: String, arg: SavedNumberRequest): Either<Failure, SavedNumberResponse> {
        return safeCallMapped(
            block = { network.updateSavedNumber(id, arg) },
            transform = { it },
            default = SavedNumberResponse.empty()
        )
    }

    /**
     * Callers pass packageId first, but the API call reorders the arguments. Keep both orders in
     * mind when changing either signature.
     */
    override suspend fun confirmChargePackage(
        packageId: Long,
        contractNumber: Long,
        prefix: String,
        operatorType: SimCardType,
        phoneNumber: String,
    ): Either<Failure, ConfirmChargePackageResponseDto> {
        return safeCallMapped(
            block = {
                // The API takes the phone number before the operator type and the package id last.
                network.confirmChargePackage(
                    contractNumber,
                    prefix,
                    phoneNumber,
                    operatorType,
                    packageId
                )
            },
            transform = { it },
            default = ConfirmChargePackageResponseDto.createEmpty()
        )
    }

    /**
     * A purchase is looked up by numeric id. The result reuses the response type of
     * purchaseChargePackage, so both results have the same shape.
     */
    override suspend fun getPurchaseInquiry(
        id: Long,
    ): Either<Failure, PurchaseChargePackageResponseDto> {
        return safeCallMapped(
            block = { network.getPurchaseInquiry(id) },
            transform = { it },
            default = PurchaseChargePackageResponseDto.empty()
        )
    }

    override suspend fun getReceipt(id: Long): Either<Failure, ReceiptChargeResponseDto> {
        return safeCallMapped(
            block = { network.getReceipt(id) },
            transform = { it },
            default = ReceiptChargeResponseDto.empty()
        )
    }

    /**
     * Unlike confirmChargePackage, the arguments are forwarded in the order they are received,
     * with the request body last.
     */
    override suspend fun purchaseChargePackage(
        packageId: Long,
        contractNumber: String,
        prefix: String,
        operatorType: SimCardType,
        arg: PurchaseChargePackageRequestDto,
    ): Either<Failure, PurchaseChargePackageResponseDto> {
        return safeCallMapped(
            block = {
                network.purchaseChargePackage(
                    packageId,
                    contractNumber,
                    prefix,
                    operatorType,
                    arg
                )
            },
            transform = { dto ->
                dto
            },
            default = PurchaseChargePackageResponseDto.empty()
        )
    }
}
