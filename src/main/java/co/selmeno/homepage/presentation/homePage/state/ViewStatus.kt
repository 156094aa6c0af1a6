/*
 * Both aliases name the one core type, so home and continue-watching statuses can be compared and
 * assigned to each other freely.
 */
package co.selmeno.homepage.presentation.homePage.state

// The home page's names of the core view statuses (app.loading.state.ViewStatus).
typealias ViewStatus = app.loading.state.ViewStatus

typealias HomeContinueWatchingViewStatus = app.loading.state.ViewStatus
