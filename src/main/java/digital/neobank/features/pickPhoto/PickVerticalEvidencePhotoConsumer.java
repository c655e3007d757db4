/*
 * Adapts two typed PickVerticalEvidencePhotoFragment handlers to the untyped ValueCallback
 * interface. The stored index chooses both the handler and the cast applied to the incoming value.
 */
package digital.neobank.features.pickPhoto;

import androidx.camera.core.r0_2;

import callbacks.ValueCallback;

import java.io.File;

public final class PickVerticalEvidencePhotoConsumer implements ValueCallback {
    // Selects which fragment callback this instance forwards to.
    public final int callbackIndex;
    public final PickVerticalEvidencePhotoFragment fragment;

    public PickVerticalEvidencePhotoConsumer(PickVerticalEvidencePhotoFragment fragment, int i) {
        this.callbackIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 expects a File. Any other index expects an r0_2. A non-null value of the wrong
        // type throws ClassCastException before the fragment is called.
        switch (this.callbackIndex) {
            case 0: {
                return PickVerticalEvidencePhotoFragment.onImageSaved(this.fragment, (File) obj);
            }
            default: {
                return PickVerticalEvidencePhotoFragment.onImageCaptured(this.fragment, (r0_2) obj);
            }
        }
    }
}
