/*
 * Groups a product's credit and classification tags, with one list of Tag for each role or
 * attribute, such as director, cast, genre, country and language.
 */
package co.selmeno.homepage.data.model.response.model.product

import androidx.annotation.Keep
import co.selmeno.homepage.data.model.response.model.Tag

@Keep
data class Factors(
    val director: ArrayList<Tag>,
    val faces: ArrayList<Tag>,
    val cast: ArrayList<Tag>,
    val cameraman: ArrayList<Tag>,
    val format: ArrayList<Tag>,
    val genre: ArrayList<Tag>,
    val owner: ArrayList<Tag>,
    val composer: ArrayList<Tag>,
    val country: ArrayList<Tag>,
    val editor: ArrayList<Tag>,
    val interviewees: ArrayList<Tag>,
    val language: ArrayList<Tag>,
    val narrator: ArrayList<Tag>,
    val presenter: ArrayList<Tag>,
    val producer: ArrayList<Tag>,
    val text_speaker: ArrayList<Tag>,
    val writer: ArrayList<Tag>,
    val translator: ArrayList<Tag>,
    val dubbingManager: ArrayList<Tag>
)
