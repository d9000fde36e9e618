/*
 * Holds a single process-wide mutable flag, isServiceStarted, that starts false.
 */
package evbetra.app.reloudly.util

object AppVar {
    var isServiceStarted = false
}
