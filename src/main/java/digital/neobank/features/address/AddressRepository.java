/*
 * Contract between the view model side and the network layer, mirroring the AddressApi calls but
 * returning Either values with a Failure on the left instead of raw Retrofit responses. Like the
 * API, each method is a Kotlin suspend function seen from Java that completes through its
 * Continuation.
 */
package digital.neobank.features.address;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.AddressInfoDto;
import digital.neobank.core.util.Either;
import digital.neobank.core.util.ProvinceCityDto;
import digital.neobank.features.myCards.NewCardSetDeliveryAddressResponse;
import digital.neobank.features.myCards.RenewCardDeliveryAddressDto;
import digital.neobank.features.openAccount.UpdateOpenAccountRequestDto;
import digital.neobank.features.openAccount.UpdateOpenAccountResponse;
import digital.neobank.features.openAccount.UpdateUserAddressRequest;
import digital.neobank.features.openAccount.UpdateUserAddressResponse;
import digital.neobank.features.openAccount.UserProfileDto;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface AddressRepository {
    Object getProvinceList(Continuation<? super Either<Failure, List<ProvinceCityDto>>> continuation);

    Object getCityList(String provinceId, Continuation<? super Either<Failure, List<ProvinceCityDto>>> continuation);

    Object getUserAddresses(Continuation<? super Either<Failure, List<AddressInfoDto>>> continuation);

    /**
     * addAddress and updateAddress share the Object success type, so callers get no typed body
     * back on success.
     */
    Object addAddress(AddressInfoDto address, Continuation<? super Either<Failure, Object>> continuation);

    Object updateAddress(
            String id,
            AddressInfoDto address,
            Continuation<? super Either<Failure, Object>> continuation);

    Object updateOpenAccount(
            String openAccountId,
            UpdateOpenAccountRequestDto updateOpenAccountRequestDto,
            Continuation<? super Either<Failure, UpdateOpenAccountResponse>> continuation);

    /**
     * Takes only the open-account id; the profile endpoint's fetchDocs and userDocumentTypes query
     * values are not parameters here, and the result is a full UserProfileDto.
     */
    Object fetchAddressStatus(
            String openAccountId,
            Continuation<? super Either<Failure, UserProfileDto>> continuation);

    Object updateUserAddress(
            String openAccountId,
            UpdateUserAddressRequest updateUserAddressRequest,
            Continuation<? super Either<Failure, UpdateUserAddressResponse>> continuation);

    /**
     * The id identifies a renew-card flow rather than a saved address.
     */
    Object renewCardDeliveryAddress(
            String id,
            RenewCardDeliveryAddressDto deliveryAddressDto,
            Continuation<? super Either<Failure, NewCardSetDeliveryAddressResponse>> continuation);
}
