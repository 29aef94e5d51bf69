package galbedex.lib.entity

/**
 * A message for the user; type tells its kind and extras is a JSON object whose keys depend on it.
 */
class Msg {
    var id = 0
    var type = 0
    var time = 0L
    var extras: String? = null
}
