/*
 * Carries one Float degree reading as an immutable value that is compared by that value.
 */
package tech.eldetra.location.entity

data class DegreeEvent(val degree: Float)
