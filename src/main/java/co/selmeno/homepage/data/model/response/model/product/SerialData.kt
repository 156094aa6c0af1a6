/*
 * Places a product within a serial by its season and part numbers and the seasons that exist, and
 * links to the previous and next products.
 */
package co.selmeno.homepage.data.model.response.model.product

import androidx.annotation.Keep

@Keep
data class SerialData(
    val motherAlias : String,
    val serialSpecialTitle : String,
    val isLastPartOfSerial : Boolean,
    val seasonExist : ArrayList<Int>,
    val serialSeason : Int,
    val serialPart : Int,
    val previous : Product,
    val next : Product
)
