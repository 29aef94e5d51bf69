/*
 * Wraps a single LatlngPoint; equality and hash follow that point.
 */
package tech.eldetra.location.entity

import tech.eldetra.location.data.entity.LatlngPoint

data class RealtimeLocation(val latlngPoint: LatlngPoint)
