/*
 * Immutable description of the calling client: the OS, its release as read from the device, and a
 * market name with its version.
 */
package co.selmeno.tools.model

import android.os.Build

import androidx.annotation.Keep

@Keep
data class Client(val os:String = "Android", val osVersion:String = Build.VERSION.RELEASE, val market:String, val marketVersion:String) {
    constructor(market: String, marketVersion: String) : this(os = "Android", market = market, marketVersion = marketVersion)
}
