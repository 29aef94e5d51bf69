package galbedex.lib.entity

/**
 * The app's share information within the app info.
 */
class AppShareInfo
