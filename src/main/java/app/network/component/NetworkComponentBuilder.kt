package app.network.component

/**
 * The module instance NetworkComponent is built with; it carries no settings.
 */
class NetworkComponentBuilder
