package app.database

/**
 * The module instance DatabaseModule is built with; it carries no settings.
 */
class DatabaseModuleBuilder
