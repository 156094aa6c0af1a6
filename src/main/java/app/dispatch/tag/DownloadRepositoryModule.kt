package app.dispatch.tag

/**
 * The module instance the dispatcher component may be built with; it carries no settings.
 */
class DownloadRepositoryModule
