/*
 * The file's JVM class is named FragmentExtensions, so these functions do not clash with
 * FragmentExtensionsKt, whose functions they call with the same arguments.
 */
@file:JvmName("FragmentExtensions")

package app.fragments

import app.navigation.plan.PlanType
import app.update.model.UpdateType
import co.selmeno.webview.presentation.WebViewFragment
import co.selmeno.welcome.presentation.fragments.splash.SplashFragment

// The Kotlin forms of the functions of FragmentExtensionsKt, in the shapes its callers use.

fun SplashFragment.goToAuthenticationOrApplication() = FragmentExtensionsKt.goToAuthenticationOrApplication(this)

/**
 * The extension form above and this plain form would both compile to a static method taking one
 * SplashFragment, so this one needs its own JVM name.
 */
@JvmName("goToAuthenticationOrApplicationOf")
fun goToAuthenticationOrApplication(fragment: SplashFragment) =
    FragmentExtensionsKt.goToAuthenticationOrApplication(fragment)

fun showUpdate(fragment: SplashFragment, versionType: UpdateType) = FragmentExtensionsKt.showUpdate(fragment, versionType)

