/*
 * Exposes ProfileViewHelpers.renderUser as ProfileViewHelper.renderUser for the user screen,
 * passing the fragment through unchanged.
 */
package app.core.profile.di.render

import app.di.factory.ProfileViewHelpers
import co.selmeno.profile.presentation.fragments.user.UserFragment

/** The user screen's render helper (ProfileViewHelpers) under the name the screen uses. */
object ProfileViewHelper {
    fun renderUser(fragment: UserFragment) = ProfileViewHelpers.renderUser(fragment)
}
