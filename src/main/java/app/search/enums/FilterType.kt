/*
 * Names the kinds of search filter, with NONE as its own distinct value.
 */
package app.search.enums

enum class FilterType {
    FILTER, COUNTRY, AGE, NONE
}
