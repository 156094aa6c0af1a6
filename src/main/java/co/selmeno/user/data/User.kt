package co.selmeno.user.data

import app.state.global.GlobalStateManager

/** The signed-in user's state (from the token), as the kids home reads it. */
fun currentUser() = GlobalStateManager.state
