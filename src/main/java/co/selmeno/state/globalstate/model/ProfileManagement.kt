/*
 * Namespaces the Profile record; its ps field is nullable, and type defaults to WriteMode.NORMAL
 * yet accepts null.
 */
package co.selmeno.state.globalstate.model

import androidx.annotation.Keep
import app.sync.mode.WriteMode

class ProfileManagement {
    @Keep
    data class Profile(
        val ag: Int,
        val al: Int,
        val ap: Int,
        val id: String,
        val im: String,
        val nm: String,
        val ph: String,
        val ps: String?,
        val type: WriteMode? = WriteMode.NORMAL,
    )
}
