package app.product.di.component

/**
 * The module instance ProductComponentImpl is built with; it carries no settings.
 */
class ProductComponentModule
