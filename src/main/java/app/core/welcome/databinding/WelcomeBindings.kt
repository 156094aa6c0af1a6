package app.core.welcome.databinding

/** The welcome activity's binding under the name the activity uses. */
typealias ActivityWelcomeBinding = app.welcome.databinding.ContainerBinding

/** The splash's binding under the name the splash uses. */
typealias FragmentSplashBinding = app.welcome.databinding.EmptyBinding
