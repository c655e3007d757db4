/*
 * Immutable key that pairs a ViewType with an f0_2 use case. equals and hashCode cover both
 * fields, so two keys built from the same pair are interchangeable in hash-based collections.
 */
package app.camera.surface;

import androidx.camera.core.f0_2;

import java.util.Objects;

public class SurfaceViewKey {
    private final f0_2 useCase;
    private final ViewType viewType;

    public enum ViewType {
        PREVIEW_VIEW,
        SCREEN_FLASH_VIEW
    }

    public SurfaceViewKey(ViewType viewType, f0_2 useCase) {
        this.viewType = viewType;
        this.useCase = useCase;
    }

    public f0_2 getUseCase() {
        return this.useCase;
    }

    public ViewType getViewType() {
        return this.viewType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SurfaceViewKey)) {
            return false;
        }
        SurfaceViewKey u = (SurfaceViewKey) o;
        // Objects.equals lets a null use case match another null one.
        return this.viewType == u.viewType && Objects.equals(this.useCase, u.useCase);
    }

    public int hashCode() {
        return Objects.hash(this.viewType, this.useCase);
    }
}
