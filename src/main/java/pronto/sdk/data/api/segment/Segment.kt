/*
 * Segment lists: SegmentsFromApi reads them under data, and SegmentsToApi sends them with their
 * subscribed flags and the device identifier.
 */
package pronto.sdk.data.api.segment

/** A notification segment (a topic) that a device is subscribed to or not. */
data class Segment(var identifier: String? = null, var name: String? = null, var subscribed: Boolean = false)

data class SegmentsFromApi(var data: List<Segment>? = null)

data class SegmentsToApi(var segments: List<Segment>? = null, var deviceIdentifier: String? = null)
