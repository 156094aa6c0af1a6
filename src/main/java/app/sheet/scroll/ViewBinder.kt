package app.sheet.scroll

import androidx.viewbinding.ViewBinding

/**
 * Binds a view binding together with the action to run on click.
 */
interface ViewBinder {
    /**
     * onClick is passed on each bind, so every binding gets its own action.
     */
    fun bindView( viewBinding: ViewBinding,  onClick: () -> Unit,)
}
