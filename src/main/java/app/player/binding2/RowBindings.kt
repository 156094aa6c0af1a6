/*
 * These are only aliases: each row name and its binding are the same class, so either name works
 * at every use.
 */
package app.player.binding2

// The dialog rows' names for the row bindings: product (poster and title), season button, list row button.
typealias RendaTiaRowItemBinding = ImageTextBinding
typealias RendaTiaSeasonRowItemBinding = ConfirmButtonBinding
typealias DialogMinimumRowItemBinding = ActionButtonBinding
