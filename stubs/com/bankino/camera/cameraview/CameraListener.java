// Part of the camera library stand-in (served by no registry; see CameraView): only the members the app calls.
package com.bankino.camera.cameraview;

/** What a CameraView reports: it opened, or a video it took ended. */
public abstract class CameraListener {
    public void onCameraOpened() {
    }

    public void onVideoTaken(CameraResult result) {
    }
}
