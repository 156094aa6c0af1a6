package app.category.di

/**
 * The module instance CategoryComponent is built with; it carries no settings.
 */
class CategoryModule
