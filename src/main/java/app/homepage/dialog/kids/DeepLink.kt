/*
 * Turns a link into a destination. splitLinkPath breaks the URL path into segments, and handleLink
 * on StructurePageFragment picks a screen from the first segment and the segment count. A
 * non-blank value bypasses the URL and opens that product directly. Link shapes that match no
 * branch do nothing.
 */
package app.homepage.dialog.kids

import androidx.core.os.bundleOf
import app.core.coroutines.navigate
import app.homepage.showFullScreenDialog
import co.selmeno.filmgardi.R
import co.selmeno.homepage.presentation.homePage.StructurePageFragment
import java.net.URL

/**
 * Returns null for null or blank input, and otherwise the URL path split on '/'. A path of /p/123
 * gives ["", "p", "123"], so the real segments start at index 1. A malformed URL makes the URL
 * constructor throw.
 */
fun splitLinkPath(fullUrl: String?): List<String>? {
    return if (fullUrl.isNullOrBlank()) {
                null
            } else {
                URL(fullUrl)
                    .path
                    .split("/")
            }
}

fun StructurePageFragment.handleLink(
        fullUrl: String?,
        value: String? = null
    ) {

        // Starting at -1 makes the '-' search below begin at index 0.
        var i1 = -1
        if (!value.isNullOrBlank()) {
            navigateToProduct(value)
        } else {
            val split = splitLinkPath(fullUrl)

            // Only the exact path /kids (two segments) opens the kids dialog full screen.
            if (split != null &&
                split.size == 2 &&
                split[1] == "kids"

            ) {
                showFullScreenDialog(
                    this.requireContext(),
                    KidsDialogInflater,
                    false,
                    KidsDialogInitializer(this)
                )
            }
            else if (split != null && (split.size == 3 && split[1] == "p"))
            {

                // For /p/<id> and /play/<id>, only the id is passed on, with a leading slash
                // restored.
                this.navigateToProduct("/${split[2]}")
            }
            else if (split != null && (split.size == 3 && split[1] == "play"))
            {

                this.navigateToPlayer("/${split[2]}")
            }



            else if (split != null && (split.size == 3 && split[1] == "s")) {
                // The /s, /row and /t forms with one segment after them, and /internalUrl with
                // two, hand the whole URL to the structure screen.
                this.navigateToStructure(fullUrl)
            }



            else if (split != null && (split.size == 3 && split[1] == "row")) {
                this.navigateToStructure(fullUrl)
            }


            else if (split != null && (split.size == 3 && split[1] == "t")) {
                this.navigateToStructure(fullUrl)
            }


            else if (split != null && (split.size == 4 && split[1] == "internalUrl")) {
                this.navigateToStructure(fullUrl)
            }
            else if (split != null && (split.size == 3 && split[1] == "crew"))
            {

                // The actor id is the part before the first '-'
                val regex = Regex("-")
                // Finds the first '-' in the last segment: for 42-some-name, i1 is 2 and the id is
                // 42.
                i1 = regex.find(split[2],i1+1)?.range?.last ?: -1
                // If there is no '-' or the prefix is not a number, the method returns without
                // navigating.
                val idActor = (if (i1 < 0) null else split[2].substring(0,i1).toIntOrNull()) ?: return
                val bundle = bundleOf("tag" to idActor)

                this.navigate(
                    R.id.StructureFragment,
                     R.id.action_anyFragment_to_actorFragment,
                    bundle)
            }


        }
    }
