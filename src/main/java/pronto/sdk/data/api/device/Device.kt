/*
 * Device registration shapes: DeviceToApi goes out, and DeviceFromApi wraps the returned Device.
 */
package pronto.sdk.data.api.device

/** A registered device; its identifier is what segments, logs and unregister need. */
data class Device(var identifier: String? = null)

data class DeviceFromApi(var device: Device? = null)

data class DeviceToApi(var token: String? = null, var name: String? = null, var extraData: Any? = null)
