/*
 * Describes one profile menu entry with a drawableId, a title and its ProfileMenuItem type.
 */
package co.selmeno.profile.data.model

import androidx.annotation.Keep
import app.profile.types.ProfileMenuItem

@Keep
data class Profile(
    val drawableId: Int,
    val title: String,
    val type: ProfileMenuItem
)
