/*
 * Declares StethoUtils as an empty singleton object with no members.
 */
package pronto.sdk.util

object StethoUtils
