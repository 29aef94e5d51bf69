package galbedex.lib.entity

/**
 * A permission row: the Android permission name, and the title and description shown for it.
 */
class PermissionItem(val name: String, val title: String? = null, val description: String? = null)
