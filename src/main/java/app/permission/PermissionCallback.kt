/*
 * Result callback for a permission request: one call on success, another listing the denied
 * permissions.
 */
package app.permission

interface PermissionCallback {
    fun onGranted()
    fun onPermissionDenied(permission: List<String>)
}
