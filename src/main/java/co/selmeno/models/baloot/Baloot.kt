/*
 * Holds a list of download links, a service string and an expiry string.
 */
package co.selmeno.models.baloot

import androidx.annotation.Keep

@Keep
data class Baloot(
    val downloadLinks: ArrayList<Link>,
    val service: String,

    val expireTime: String
)
