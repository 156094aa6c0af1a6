/*
 * Hands the chosen DialogType to the implementer that handles the selection.
 */
package app.profile.callbacks

import app.profile.types.DialogType

interface EditFieldCallback {
    fun onDialogTypeSelected(type: DialogType)
}
