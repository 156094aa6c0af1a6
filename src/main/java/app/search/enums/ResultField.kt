/*
 * Four constants naming fields of a search result.
 */
package app.search.enums

enum class ResultField {
    TITLE, ROW, DUBBED, YEAR
}
