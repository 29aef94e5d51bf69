package galbedex.lib.entity

/**
 * How the location service locates: continuous updates with GPS unless set otherwise.
 */
class LocationOption {
    // true: one fix, then stop
    var onceLocation = false
    var gpsEnabled = true
}
