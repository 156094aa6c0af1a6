/*
 * Forwarders to app.homepage: the property and both functions call the core helper with their
 * arguments unchanged and return its result.
 */
package co.selmeno.homepage

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.homepage.cannotShowTopPanel
import app.homepage.initSelectedItems
import co.selmeno.homepage.presentation.homePage.StructurePageFragment
import lib.retry.core.helper.RetryHelper

// The structure page's names of the home page helpers (app.homepage).
val StructurePageFragment.cannotShowTopPanel: Boolean
    get() = cannotShowTopPanel()

fun updateTopPanelState(fragment: StructurePageFragment) = fragment.initSelectedItems()

/**
 * retryHelper may be null; retryHelperAssignment is the callback through which a RetryHelper can
 * reach the caller.
 */
fun showRetryDialog(
    context: Context,
    owner: LifecycleOwner,
    retryHelper: RetryHelper?,
    retryHelperAssignment: (RetryHelper) -> Unit,
    call: () -> Unit
) = app.homepage.showRetryDialog(context, owner, retryHelper, retryHelperAssignment, call)
