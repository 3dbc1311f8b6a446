/*
 * Holds the init values that are persisted as prontoSettings, with extraData replaced later
 * through copy.
 */
package pronto.sdk

data class ProntoSettings(
        var packageName: String,
        var notificationIcon: Int?,
        var extraData: Any?
)
