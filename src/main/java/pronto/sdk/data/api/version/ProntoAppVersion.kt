/*
 * Latest-version answer: the version name, a required flag and a url.
 */
package pronto.sdk.data.api.version

data class ProntoAppVersion(val version: String, val required: Boolean, val url: String)
