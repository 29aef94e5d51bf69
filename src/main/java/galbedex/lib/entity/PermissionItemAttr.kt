package galbedex.lib.entity

import android.graphics.Color

/**
 * Colours of the permission rows; without an arrow tint the arrow keeps its own colour.
 */
class PermissionItemAttr {
    var bgColor = Color.WHITE
    var arrowTintColor: Int? = null
    var dividerColor = Color.LTGRAY
    var nameColor = Color.BLACK
    var descriptionColor = Color.DKGRAY
    var stateColor = Color.GRAY
}
