/*
 * These are only aliases. Both dismiss callbacks are PlayerRefreshAction, so one type serves as
 * both the speed and the subtitle dismiss callback.
 */
package app.player.controls

// The player view's names for the speed and subtitle dialogs' callbacks: the chosen item is applied,
// and dismissing the dialog refreshes the player.
typealias SpeedCallback = SetPlaybackSpeed
typealias SubtitleCallback = SubtitleSelected
typealias SpeedDismissCallback = PlayerRefreshAction
typealias SubtitleDismissCallback = PlayerRefreshAction
