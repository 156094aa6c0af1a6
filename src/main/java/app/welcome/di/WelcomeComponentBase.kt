/*
 * Declares the method a dependency graph uses to inject WelcomeActivity.
 */
package app.welcome.di

import co.selmeno.welcome.presentation.WelcomeActivity

interface WelcomeComponentBase {
    fun inject(activity: WelcomeActivity)
}
