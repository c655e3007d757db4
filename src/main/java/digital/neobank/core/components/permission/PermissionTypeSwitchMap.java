/*
 * Maps each PermissionType ordinal to a case number so that a switch over the enum can branch on
 * int. The table is filled once in the static initializer, and the numbers follow the order of
 * assignment there, not enum declaration order.
 */
package digital.neobank.core.components.permission;

public abstract class PermissionTypeSwitchMap {

    public static final int[] $SwitchMap$digital$neobank$core$components$permission$PermissionType;

    static {
        // Sized from the enum at run time, so every ordinal is a valid index, and a constant given
        // no entry keeps 0. For example, BARCODE has ordinal 5 and is stored as case 3.
        int[] iArr = new int[PermissionType.values().length];
        // Each assignment sits in its own try block. A constant missing at run time throws
        // NoSuchFieldError, which is caught: only its slot stays 0 and class initialization still
        // completes.
        try {
            iArr[PermissionType.CAMERA_VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PermissionType.CAMERA_PHOTO.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[PermissionType.BARCODE.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[PermissionType.NOTIFICATION.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr[PermissionType.CONTACT.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            iArr[PermissionType.CONTACT_SYNC.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            iArr[PermissionType.AUDIO.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            iArr[PermissionType.IMAGE.ordinal()] = 8;
        } catch (NoSuchFieldError e8) {
        }
        try {
            iArr[PermissionType.VIDEO.ordinal()] = 9;
        } catch (NoSuchFieldError e9) {
        }
        $SwitchMap$digital$neobank$core$components$permission$PermissionType = iArr;
    }

}
