package app.profile.di

/**
 * The module instance ProfileComponent is built with; it carries no settings.
 */
class ModuleHolder
