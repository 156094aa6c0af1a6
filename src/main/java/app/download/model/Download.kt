/*
 * Room entity for the Downloads table, one row per downloaded item holding its nid, quality, link,
 * content token, key and iv bytes, local path and age. The secondary constructor passes 0 as the
 * id so Room generates it. Its argument order differs from the primary one: requestId comes before
 * nid, and age comes before the key.
 */
package app.download.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "Downloads")
class Download(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") @JvmField
    val downloadId: Int,
    @JvmField
    val nid: String,
    @ColumnInfo(name = "request_id") @JvmField
    val requestId: Int,
    @JvmField
    val quality: String,
    @JvmField
    val link: String,
    @ColumnInfo(name = "content_token") @JvmField
    val contentToken: String,
    @JvmField
    val key: ByteArray,
    @JvmField
    val iv: ByteArray,
    @JvmField
    val path: String,
    @JvmField
    val age: String
) {
    /** A new row, its id left to the database, with the key under the name the repository gives it. */
    @Ignore
    constructor(requestId: Int, nid: String, quality: String, link: String, contentToken: String, age: String,
                encryptedKey: ByteArray, iv: ByteArray, path: String) :
            this(0, nid, requestId, quality, link, contentToken, encryptedKey, iv, path, age)

    /**
     * Two rows are equal when their key and iv hold the same bytes; id, nid, path and the other
     * fields are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Download

        if (!key.contentEquals(other.key)) return false
        if (!iv.contentEquals(other.iv)) return false

        return true
    }

    /**
     * Hashes the same two arrays by content, so rows with equal key and iv bytes get equal hashes,
     * as equals requires.
     */
    override fun hashCode(): Int {
        var result = key.contentHashCode()
        result = 31 * result + iv.contentHashCode()
        return result
    }

    /**
     * Prints the contents of the arrays rather than their identities.
     */
    override fun toString(): String {
        return "Download(id=$downloadId, nid=$nid, requestId=$requestId, quality=$quality, link=$link, contentToken=$contentToken, key=${key.contentToString()}, iv=${iv.contentToString()}, path=$path, age=$age)"
    }


}
