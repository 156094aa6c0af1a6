/*
 * The two kinds of update: forced or only suggested.
 */
package app.update.model

enum class UpdateType {

    FORCE_UPDATE,

    SUGGESTION_UPDATE
}
