/*
 * Shows an update dialog that cannot be cancelled, built from the version layout. createBinding
 * inflates the layout, looks up five views and wraps them in a DialogVersionBinding, and it throws
 * if any view is absent. setupViews reads that binding and skips all setup when it is null.
 * Otherwise it sets the logo, wires both buttons to MarketUpdateClickListener and labels the
 * action button by update type. setupDialog and setupObservers do nothing.
 */
package app.welcome.dialog

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.ui.BaseBindingFragment
import app.update.model.UpdateType
import androidx.core.content.ContextCompat
import app.welcome.databinding.DialogVersionBinding
import co.selmeno.filmgardi.R
import co.selmeno.tools.model.Client
import unnamed.MarketUpdateClickListener

class VersionDialog(
    @JvmField val versionType: UpdateType,
    @JvmField val client: Client,
    @JvmField val onBack: () -> Unit
) : BaseBindingFragment<Unit, DialogVersionBinding>(R.style.Dialog) {

    override fun createBinding(): DialogVersionBinding {
        // Inflates without a parent and without attaching, so the view is reached only through the
        // returned binding's root.
        val root = layoutInflater.inflate(R.layout.dialog_version, null, false)
        // Each of the five lookups throws a NullPointerException naming the missing ID's resource
        // name, instead of building a binding with absent views.
        val versionActionButton: Button = root.findViewById(R.id.version_action_button)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + root.resources.getResourceName(R.id.version_action_button)
            )
        val versionCaption: TextView = root.findViewById(R.id.version_caption)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + root.resources.getResourceName(R.id.version_caption)
            )
        val versionIcon: ImageView = root.findViewById(R.id.version_icon)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + root.resources.getResourceName(R.id.version_icon)
            )
        val versionTitle: TextView = root.findViewById(R.id.version_title)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + root.resources.getResourceName(R.id.version_title)
            )
        // The binding's startButton comes from the version_update_button ID, not from an ID named
        // after start.
        val startButton: Button = root.findViewById(R.id.version_update_button)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + root.resources.getResourceName(R.id.version_update_button)
            )
        // This unchecked cast throws ClassCastException if the layout's root view is not a
        // ConstraintLayout.
        return DialogVersionBinding(
            root as ConstraintLayout,
            versionActionButton = versionActionButton,
            versionCaption = versionCaption,
            versionIcon = versionIcon,
            versionTitle = versionTitle,
            startButton = startButton,
        )
    }


    override fun setupViews() {
        // Turns off cancelling by back press or outside touch, so the user has to press one of the
        // buttons.
        isCancelable = false
        this.binding?.apply {
            versionIcon.background = ContextCompat.getDrawable(requireContext(), R.drawable.layer_item_nested_logo)
            // Both buttons share MarketUpdateClickListener with this dialog, and only the integer
            // argument differs: 0 here and 1 for the action button.
            startButton.setOnClickListener(MarketUpdateClickListener(0, this@VersionDialog))
            // FORCE_UPDATE labels this button exit and leaves the app; SUGGESTION_UPDATE labels it
            // skip and goes on through onBack.
            versionActionButton.setOnClickListener(MarketUpdateClickListener(1, this@VersionDialog))
            // An UpdateType not listed here leaves the action button with the text set in the
            // layout.
            when (versionType) {
                UpdateType.FORCE_UPDATE -> {
                    versionActionButton.text = getString(R.string.version_exit)
                }
                UpdateType.SUGGESTION_UPDATE -> {
                    versionActionButton.text = getString(R.string.version_skip)
                }
            }
        }
    }

    override fun setupDialog() = Unit
    override fun setupObservers() = Unit
}
