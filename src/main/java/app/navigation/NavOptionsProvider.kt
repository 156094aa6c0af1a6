/*
 * Builds one shared NavOptions with the default enter, exit and pop animations; @JvmField exposes
 * it to Java as a static field.
 */
package app.navigation

import androidx.navigation.NavOptions

import co.selmeno.filmgardi.R

object NavOptionsProvider {

    @JvmField
    val defaultOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.nav_default_enter_anim)
        .setExitAnim(R.anim.nav_default_exit_anim)
        .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
        .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
        .build()

}
