/*
 * LocalController is LocalProperties under another name. LocalLoadCoroutine has the suspend
 * (CoroutineScope) -> Unit shape that launch takes, so it can be passed to launch directly and
 * runs ReadPropertiesCoroutine there.
 */
package app.player.controls.bridge.local

import app.local.props.LocalProperties
import app.local.props.ReadPropertiesCoroutine
import kotlinx.coroutines.CoroutineScope

typealias LocalController = LocalProperties

/** Reads the local key and iv of the controller's download (ReadPropertiesCoroutine) as a launch block. */
class LocalLoadCoroutine(private val controller: LocalController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ReadPropertiesCoroutine(controller)()
}
