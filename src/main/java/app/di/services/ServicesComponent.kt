package app.di.services

/**
 * The type AppServices stands for; it hands out nothing.
 */
interface ServicesComponent
