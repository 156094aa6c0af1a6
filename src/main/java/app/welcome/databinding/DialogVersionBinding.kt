/*
 * Holds the views that VersionDialog.createBinding finds in the version dialog layout, and exposes
 * the ConstraintLayout root through getRoot.
 */
package app.welcome.databinding

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class DialogVersionBinding(
    private val rootView: ConstraintLayout,
    val versionActionButton: Button,
    val versionCaption: TextView,
    val versionIcon: ImageView,
    val versionTitle: TextView,
    val startButton: Button,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
