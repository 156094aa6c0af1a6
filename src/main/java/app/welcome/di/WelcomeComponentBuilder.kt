package app.welcome.di

/**
 * The module instance WelcomeComponent is built with; it carries no settings.
 */
class WelcomeComponentBuilder
