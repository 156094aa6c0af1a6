package app.marker

/**
 * The module instance PreferencesComponent is built with; it carries no settings.
 */
class PreferencesModule
