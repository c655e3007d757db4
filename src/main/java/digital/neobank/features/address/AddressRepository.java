package digital.neobank.features.address;

import digital.neobank.core.util.AddressInfoDto;
import digital.neobank.core.util.Either;
import digital.neobank.features.myCards.RenewCardDeliveryAddressDto;
import digital.neobank.features.openAccount.UpdateOpenAccountRequestDto;
import digital.neobank.features.openAccount.UpdateUserAddressRequest;

import kotlin.coroutines.Continuation;

/**
 * Repository over AddressApi; every call completes with an Either, which holds either a failure or
 * the result.
 */
public interface AddressRepository {
    Object getProvinceList(Continuation<? super Either> continuation);

    Object getCityList(String provinceId, Continuation<? super Either> continuation);

    Object getUserAddresses(Continuation<? super Either> continuation);

    Object addAddress(AddressInfoDto address, Continuation<? super Either> continuation);

    Object updateAddress(
            String id,
            AddressInfoDto address,
            Continuation<? super Either> continuation);

    Object updateOpenAccount(
            String openAccountId,
            UpdateOpenAccountRequestDto updateOpenAccountRequestDto,
            Continuation<? super Either> continuation);

    /**
     * Takes only the open-account id; it matches no single endpoint name in AddressApi.
     */
    Object fetchAddressStatus(
            String openAccountId,
            Continuation<? super Either> continuation);

    Object updateUserAddress(
            String openAccountId,
            UpdateUserAddressRequest updateUserAddressRequest,
            Continuation<? super Either> continuation);

    Object renewCardDeliveryAddress(
            String id,
            RenewCardDeliveryAddressDto deliveryAddressDto,
            Continuation<? super Either> continuation);
}
