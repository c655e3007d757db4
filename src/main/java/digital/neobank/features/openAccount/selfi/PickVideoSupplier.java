/*
 * Exposes four no-argument actions of the video pick fragment through one NoArgCallback. Index 0
 * is cancel, 1 the sign view toggle, 2 the fragment's main executor, and any other index the
 * camera control setup held in the nested ObserveCameraCoroutine class. The selected call's result
 * is returned.
 */
package digital.neobank.features.openAccount.selfi;

import CallbackTypes.NoArgCallback;

public final class PickVideoSupplier implements NoArgCallback {
    // Selects which fragment callback this instance forwards to.
    public final int index;
    public final OpenAccountPickVideoFragment fragment;

    public PickVideoSupplier(OpenAccountPickVideoFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return OpenAccountPickVideoFragment.notifyCancel(this.fragment);
            case 1:
                return OpenAccountPickVideoFragment.notifyToggleSignView(this.fragment);
            case 2:
                return OpenAccountPickVideoFragment.getMainExecutorOf(this.fragment);
            default:
                return OpenAccountPickVideoFragment.ObserveCameraCoroutine.setupCameraControlsStatic(this.fragment);
        }
    }
}
