package app.state.contract

/**
 * The module instance AppComponent is built with; it carries no settings.
 */
class AppModule
