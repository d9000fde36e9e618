/*
 * A factory function that creates a new PermissionManagerOld on every invocation.
 */
package evbetra.app.speakerlouder90.services

import evbetra.app.speakerlouder90.util.PermissionManagerOld

internal object SoundServicePermissionManagerClosure2 : () -> PermissionManagerOld {
    override fun invoke(): PermissionManagerOld = PermissionManagerOld()
}
