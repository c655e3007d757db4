/*
 * Packs a device and a one-argument click handler into a no-argument function so the click can run
 * later. When invoke runs, it passes both to one of three device-list helpers, chosen by the
 * caseIndex fixed at construction, and returns that helper's result.
 */
package digital.neobank.features.profile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the device to the click handler selected by caseIndex.
 */
public final class DeviceCallAction
        implements Function0 {

    /**
     * Selects the helper in invoke. Case 0 goes to the device-list view holder and case 1 to
     * TrustedDeviceBinder. Any other value, including negative ones, goes to the register-screen
     * adapter.
     */
    public final int caseIndex;

    public final Function1 callback;
    public final DeviceDto device;
    public DeviceCallAction(
            Function1 callback,
            DeviceDto device,
            int type
    ) {
        this.caseIndex = type;

        this.callback = callback;
        this.device = device;
    }

    @Override
    public final Object invoke() {

        // The callback and device are passed exactly as captured, so a null device reaches the
        // helper unchanged.
        switch (caseIndex) {

            case 0:
                return DeviceListAdapter.DeviceViewHolder.notifyDeviceClick(
                        this.callback,
                        device
                );
            case 1:
                return TrustedDeviceBinder.notifyDeviceClick(
                        this.callback,
                        this.device
                );
            default:
                return digital.neobank.features.register.RegisterDeviceListAdapter.DeviceViewHolder.dispatchClick(
                        this.callback,
                        this.device
                );
        }
    }
}
