/*
 * Hands the selected ProfileMenuItem to the implementer that acts on it.
 */
package app.profile.callbacks

import app.profile.types.ProfileMenuItem

interface MenuCallback {
    fun onMenuItemSelected(item: ProfileMenuItem)
}
