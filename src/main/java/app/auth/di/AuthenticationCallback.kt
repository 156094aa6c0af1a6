/*
 * Declares one hook that takes an AuthenticationActivity to inject.
 */
package app.auth.di

import co.selmeno.authentication.presentation.AuthenticationActivity

interface AuthenticationCallback {

    fun inject(activity: AuthenticationActivity)
}
