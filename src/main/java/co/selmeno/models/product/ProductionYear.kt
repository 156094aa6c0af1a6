/*
 * Pairs production-year Tag lists for the Gregorian and solar calendars; both non-null.
 */
package co.selmeno.models.product

import androidx.annotation.Keep
import co.selmeno.models.tag.Tag

@Keep
data class ProductionYear(
    val gregorian: ArrayList<Tag>,
    val solar: ArrayList<Tag>
)
