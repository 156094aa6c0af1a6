/*
 * Groups a product's credit and classification data: some roles are typed lists of entries, while
 * the others are held as untyped nullable values.
 */
package co.selmeno.player.model.product

import androidx.annotation.Keep

/**
 * The annotation tells code shrinkers to keep this class and its member names intact.
 */
@Keep
data class Factors(
    val cameraman: Any?,
    val cast: Any?,
    val composer: List<Composer>,
    val country: List<Country>,
    val director: List<Director>,
    val dubbingManager: Any?,
    val editor: Any?,
    val faces: Any?,
    val format: List<Format>,
    val genre: List<Genre>,
    val interviewees: Any?,
    val language: List<Language>,
    val narrator: Any?,
    val owner: List<Owner>,
    val presenter: Any?,
    val producer: List<Producer>,
    val textSpeaker: Any?,
    val translator: Any?,
    val writer: List<Writer>
)
