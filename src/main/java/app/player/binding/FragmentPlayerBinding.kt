package app.player.binding

// The player screen's name for the binding of fragment_player.
typealias FragmentPlayerBinding = PlayerBinding
