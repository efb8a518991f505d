/* Stand-in for XXPermissions' PermissionFragment (no registry serves it). */
package com.hjq.permissions;

public class PermissionFragment extends android.app.Fragment {
}
