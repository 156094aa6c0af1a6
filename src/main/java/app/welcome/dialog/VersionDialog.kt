package app.welcome.dialog

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.ui.BaseBindingFragment
import app.update.model.UpdateType
import app.utils.ViewUtils
import app.welcome.databinding.DialogVersionBinding
import co.selmeno.filmgardi.R
import co.selmeno.tools.model.Client
import unnamed.MarketUpdateClickListener

/**
 * A dialog with a market update button; the label on the action button depends on versionType, and
 * clicking it runs onBack.
 */
class VersionDialog(
    private val versionType: UpdateType,
    private val client: Client,
    private val onBack: () -> Unit
) : BaseBindingFragment<DialogVersionBinding>(R.style.Dialog) {

    override fun createBinding(): DialogVersionBinding {
        // With a null parent, the layout_ params on the root are not applied during inflation.
        val root = layoutInflater.inflate(R.layout.dialog_version, null, false)
        // Each lookup throws at once with the resource name if the layout lacks the view, rather
        // than failing later on a null.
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
        val startButton: Button = root.findViewById(R.id.version_update_button)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + root.resources.getResourceName(R.id.version_update_button)
            )
        // The root of dialog_version must be a ConstraintLayout, or this cast throws.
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
        // Back presses and outside taps cannot dismiss the dialog, so the user has to choose a
        // button.
        isCancelable = false
        this.binding.apply {
            versionIcon.background = ViewUtils.getDrawable(requireContext(), R.drawable.layer_item_nested_logo)
            startButton.setOnClickListener(MarketUpdateClickListener(client, requireActivity()))
            // Both update types send this button to onBack. Only its label differs: exit for
            // FORCE_UPDATE and skip for SUGGESTION_UPDATE.
            versionActionButton.setOnClickListener { onBack() }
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
