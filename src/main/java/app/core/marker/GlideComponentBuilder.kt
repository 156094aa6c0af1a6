package app.core.marker

/**
 * The module instance GlideComponent is built with; it carries no settings.
 */
class GlideComponentBuilder
