// Stand-in for XXPermissions 9.x (not served): the result callback of XXPermissions.request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** Called with the granted permissions; all is true when every requested one was granted. */
    void hasPermission(List<String> granted, boolean all);

    /** Called with the denied permissions; never is true when one of them was denied for good. */
    void noPermission(List<String> denied, boolean never);
}
