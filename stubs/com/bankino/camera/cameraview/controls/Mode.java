// Part of the camera library stand-in (served by no registry; see CameraView): only the members the app calls.
package com.bankino.camera.cameraview.controls;

/** What the camera takes. */
public enum Mode {
    VIDEO
}
