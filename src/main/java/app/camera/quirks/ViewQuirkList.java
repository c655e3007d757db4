/*
 * Builds a fresh list of view quirk instances for the given settings. Each of the two quirk types
 * is added only when settings.d returns true for that quirk's class and the value of its static
 * check call, so the result can hold zero, one or two entries.
 */
package app.camera.quirks;

import androidx.camera.core.impl.k1_2;
import androidx.camera.core.impl.m1_2;
import androidx.camera.view.internal.compat.quirk.SurfaceViewNotCroppedByParentQuirk;
import androidx.camera.view.internal.compat.quirk.SurfaceViewStretchedQuirk;

import java.util.ArrayList;
import java.util.List;

public class ViewQuirkList {
    private ViewQuirkList() {
    }

    public static List<k1_2> listQuirks(m1_2 settings) {
        ArrayList<k1_2> arrayList = new ArrayList<>();
        if (settings.d(SurfaceViewStretchedQuirk.class, SurfaceViewStretchedQuirk.g())) {
            arrayList.add(new SurfaceViewStretchedQuirk());
        }
        if (settings.d(SurfaceViewNotCroppedByParentQuirk.class, SurfaceViewNotCroppedByParentQuirk.d())) {
            arrayList.add(new SurfaceViewNotCroppedByParentQuirk());
        }
        // A new ArrayList is returned on every call, so the caller owns it and may change it.
        return arrayList;
    }
}
