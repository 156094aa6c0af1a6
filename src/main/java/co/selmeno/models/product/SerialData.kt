/*
 * Places a Product within a serial by season and part numbers, linking non-null previous and next
 * Products.
 */
package co.selmeno.models.product

import androidx.annotation.Keep

@Keep
data class SerialData(
    val motherAlias: String,
    val serialSpecialTitle: String,
    val isLastPartOfSerial: Boolean,
    val seasonExist: ArrayList<Int>,
    val serialSeason: Int,
    val serialPart: Int,
    val previous: Product,
    val next: Product
)
