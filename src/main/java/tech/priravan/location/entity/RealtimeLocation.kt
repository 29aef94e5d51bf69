/*
 * Wraps one LatlngPoint as a data class, so two instances are equal when their points are equal.
 */
package tech.priravan.location.entity

import tech.priravan.location.data.entity.LatlngPoint

data class RealtimeLocation(val latlngPoint: LatlngPoint)
