/*
 * Checks permissions, requests one PermissionType or all of them, and takes results as a
 * permission-name to granted map.
 */
package digital.neobank.core.components.permission;

import java.util.Map;

public interface PermissionHandler {

    boolean hasPermission();

    void requestPermission(PermissionType type);

    void requestAll();

    void onResult(Map<String, Boolean> result);

}
