package co.selmeno.player.dialog.model

import androidx.annotation.Keep
import java.util.Random

open class DialogListData {
    /**
     * Default id is random per instance, so equal fields still compare unequal.
     */
    @Keep
    data class List<T> @JvmOverloads constructor(
        val id: Int = Random().nextInt(),
        val title: String,
        val data: T,
        val isActive: Boolean
    ) {
        companion object {
            /** A row under the player view's names: text shown, value passed back, selected or not. */
            operator fun <T> invoke(text: String, value: T, isSelected: Boolean) = List(title = text, data = value, isActive = isSelected)
        }
    }
}
