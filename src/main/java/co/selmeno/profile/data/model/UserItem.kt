/*
 * Pairs a non-null title with an EditFieldType, and neither field is optional.
 */
package co.selmeno.profile.data.model

import androidx.annotation.Keep
import app.profile.types.EditFieldType

@Keep
data class UserItem(
    val title:String,
    val type:EditFieldType
)
