/*
 * Handles every click by calling navigateUp on the actor fragment, whichever view was clicked.
 */
package app.product.actions

import android.view.View
import app.core.coroutines.navigateUp
import co.selmeno.product.presentation.fragments.actors.ActorFragment

class ActorClickListener(
    private val fragment: ActorFragment
) : View.OnClickListener {

    override fun onClick(view: View?) =
        fragment.navigateUp()

}
