/*
 * Wraps an array of Portal entries and overrides equals and hashCode, since a data class's
 * generated versions treat array properties by identity.
 */
package com.zoho.workerly.kiosk.model

data class PortalExistModel(
    val portal: Array<Portal> = emptyArray()
) {
    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PortalExistModel

        // Each element is compared with Portal's generated data-class equals.
        if (!portal.contentEquals(other.portal)) return false

        return true
    }

    override fun hashCode(): Int {
        return portal.contentHashCode()
    }
}
