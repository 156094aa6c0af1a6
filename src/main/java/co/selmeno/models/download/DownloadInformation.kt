/*
 * Describes one downloadable item: titles, serial season and part, link, quality, token, storage
 * path, subtitles, and a 16-byte key and iv. Callers obtain a variant of an item through
 * cloneDownloadInformationWithProperties, which swaps in a request id, key, iv and path while
 * keeping the other fields. Equality and hashing look only at the key and iv bytes. The companion
 * keeps a mutable shared defaultData, built with placeholder values.
 */
package co.selmeno.models.download

import androidx.annotation.Keep
import co.selmeno.models.product.Subtitle

abstract class DownloadInformation {

    /**
     * age defaults to "19" and requestId to -1 when not given, while key and iv default to fresh
     * 16-byte arrays.
     */
    @Keep
    data class Data(
        val requestId: Int = -1,
        val title: String,
        val serialSpecialTitle: String?,
        val season: Int?,
        val part: Int?,
        val isSerial: Boolean,
        val duration: Int,
        val poster: String?,
        val expireTime: String,
        val link: String,
        val quality: String,
        val contentToken: String,
        val nid: Int,
        val alias: String,
        val age: String = "19",
        val path: String,
        val subtitle: ArrayList<Subtitle>?,

        val key: ByteArray = ByteArray(16),
        val iv: ByteArray = ByteArray(16)
    ) {

        /**
         * Copies every field but takes requestId, iv, key and path from the arguments.
         */
        fun cloneDownloadInformationWithProperties(
            requestId: Int,
            iv: ByteArray,
            key: ByteArray,
            path: String
        ): Data {
            // The same subtitle ArrayList reference is passed through, so the original and the
            // clone share one list, and changes to it show in both.
            return Data(
                requestId = requestId,
                nid = nid,
                serialSpecialTitle = serialSpecialTitle,
                alias = alias,
                isSerial = isSerial,
                contentToken = contentToken,
                season = season,
                part = part,
                age = age,
                title = title,
                duration = duration,
                poster = poster,
                expireTime = expireTime,
                link = link,
                quality = quality,
                path = path,
                subtitle = subtitle,
                key = key,
                iv = iv
            )
        }

        /**
         * Two Data values with different titles or links but identical key and iv bytes compare
         * equal; no other field is checked.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as Data

            // contentEquals compares the bytes themselves, while the generated equals would
            // compare array identity.
            if (!key.contentEquals(other.key)) return false
            if (!iv.contentEquals(other.iv)) return false

            return true
        }

        /**
         * Matches equals by hashing only key and iv contents, as 31 times the key hash plus the iv
         * hash.
         */
        override fun hashCode(): Int {
            var result = key.contentHashCode()
            result = 31 * result + iv.contentHashCode()
            return result
        }
    }

    companion object {
        /**
         * A var on the companion, so a reassignment is seen by every reader of defaultData.
         */
        var defaultData: Data = createDefaultData()

        /**
         * Each call builds a new instance; here age is "" rather than the constructor default, and
         * key and iv get the default arrays.
         */
        fun createDefaultData(): Data {
            return Data(
                requestId = -1,
                nid = -1,
                serialSpecialTitle = "",
                alias = "",
                isSerial = false,
                contentToken = "",
                season = 0,
                part = 0,
                age = "",
                title = "",
                duration = 0,
                poster = "",
                expireTime = "",
                link = "",
                quality = "",
                path = "",
                subtitle = arrayListOf()
            )
        }
    }
}
