/*
 * Forwarders to app.homepage.dialog.kids; handleLink passes value as null unless a value is given.
 */
package co.selmeno.homepage.ui.content.links

import co.selmeno.homepage.presentation.homePage.StructurePageFragment
import app.homepage.dialog.kids.handleLink as followLink

// The structure page's names of the link helpers (app.homepage.dialog.kids).
fun StructurePageFragment.handleLink(fullUrl: String?, value: String? = null) = followLink(fullUrl, value)

/**
 * Receiver form: the string itself is the link that is passed on.
 */
fun String.splitLinkPath() = app.homepage.dialog.kids.splitLinkPath(this)
