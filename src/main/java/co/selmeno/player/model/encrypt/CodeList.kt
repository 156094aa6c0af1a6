/*
 * Wraps a mutable ArrayList of Code, so entries can be added or removed after construction.
 */
package co.selmeno.player.model.encrypt

import androidx.annotation.Keep

@Keep
data class CodeList(val codeList: ArrayList<Code>)
