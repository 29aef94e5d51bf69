package galbedex.lib.entity

/**
 * How the library's screens draw the status bar; all off by default.
 */
class Theme {
    var fullScreen = false
    var lightMode = false
    var transparentStatusBar = false
    var hideStatusBar = false
}
