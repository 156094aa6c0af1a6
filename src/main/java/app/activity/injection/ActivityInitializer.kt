/*
 * Declares a single hook that configures a given main activity instance.
 */
package app.activity.injection

import co.selmeno.filmgardi.presentation.FgApplicationActivity

interface ActivityInitializer {
    fun setup(activity: FgApplicationActivity)
}
