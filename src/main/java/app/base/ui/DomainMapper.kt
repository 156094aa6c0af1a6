/*
 * Base for objects that convert themselves into a domain model.
 */
package app.base.ui

abstract class DomainMapper<DomainModel> {
    abstract fun toDomainModel(): DomainModel
}
