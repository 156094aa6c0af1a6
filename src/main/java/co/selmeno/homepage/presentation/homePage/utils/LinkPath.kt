package co.selmeno.homepage.presentation.homePage.utils

// The kids home's name of the link helper (app.homepage.dialog.kids).
fun splitLinkPath(fullUrl: String?) = app.homepage.dialog.kids.splitLinkPath(fullUrl)
