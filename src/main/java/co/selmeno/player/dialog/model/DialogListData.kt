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
    )
}
