// Part of the camera library stand-in (served by no registry; see CameraView): only the members the app calls.
package com.bankino.camera.cameraview;

import java.io.File;

/** A video the camera took: the file it was written to. */
public class CameraResult {
    private final File file;

    CameraResult(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
