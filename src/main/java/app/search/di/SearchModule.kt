package app.search.di

/**
 * The module instance SearchComponent is built with; it carries no settings.
 */
class SearchModule
