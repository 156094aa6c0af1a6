/*
 * Response model with a nullable integer body and nullable message; @Keep stops shrinking from
 * removing or renaming it.
 */
package co.selmeno.welcome.data.model

import androidx.annotation.Keep

@Keep
data class SplashResponse(val body: Int?, val message: String?)
