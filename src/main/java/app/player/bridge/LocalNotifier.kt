/*
 * Stores the received key and iv on the view and sets sourceType to LOCAL, and only then calls
 * handleRenderTypeAction.
 */
package app.player.bridge

class LocalNotifier(private val controller: PlayerController) : (ByteArray, ByteArray) -> Unit {
    override fun invoke(key: ByteArray, iv: ByteArray) {
        with(controller.view) {
            localKey = key
            localIv = iv
            sourceType = "LOCAL"
            handleRenderTypeAction()
        }
    }
}
