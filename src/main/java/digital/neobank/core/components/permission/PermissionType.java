/*
 * Lists the nine kinds of permission request a PermissionHandler can be asked for.
 */
package digital.neobank.core.components.permission;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PermissionType {
    CAMERA_VIDEO,
    CAMERA_PHOTO,
    AUDIO,
    IMAGE,
    VIDEO,
    BARCODE,
    CONTACT,
    CONTACT_SYNC,
    NOTIFICATION;

    /**
     * Built once from values(), so getEntries hands back one shared list in declaration order.
     */
    private static final EnumEntries<PermissionType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PermissionType> getEntries() {
        return entries;
    }
}
