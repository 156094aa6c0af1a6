/*
 * Stores per-item crypto material: each Key holds iv and key bytes plus an id, nid and quality,
 * and KeyList wraps a collection of them. Key redefines equality so the byte arrays compare by
 * content and every field takes part, with hashCode folding all five fields in the same order.
 */
package co.selmeno.models.download

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.concurrent.CopyOnWriteArrayList

class Keys {

    @Keep
    data class Key(
        val fiv: ByteArray,
        val fkey: ByteArray,

        val fid: Int,
        val fnid: String,
        val fquality: String
    ) {
        /**
         * Array fields are compared with contentEquals, and the remaining three with ==.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as Key

            if (!fiv.contentEquals(other.fiv)) return false
            if (!fkey.contentEquals(other.fkey)) return false
            if (fid != other.fid) return false
            if (fnid != other.fnid) return false
            if (fquality != other.fquality) return false

            return true
        }

        /**
         * Folds all five fields in declaration order, as 31 times the running result plus each
         * next hash, to agree with equals.
         */
        override fun hashCode(): Int {
            var result = fiv.contentHashCode()
            result = 31 * result + fkey.contentHashCode()
            result = 31 * result + fid
            result = 31 * result + fnid.hashCode()
            result = 31 * result + fquality.hashCode()
            return result
        }
    }

    @Keep
    data class KeyList(
        @SerializedName("codeList")
        val keyList: CopyOnWriteArrayList<Key>
    )
}
