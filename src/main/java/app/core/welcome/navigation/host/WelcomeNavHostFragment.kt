package app.core.welcome.navigation.host

/** The welcome nav host under the name the activity uses. */
typealias WelcomeNavHostFragment = app.splash.factory.WelcomeChildFragment
