/*
 * Reports a selected actor to the implementer by its string identifier.
 */
package app.actor.listener

interface ActorCallback {
    fun onActorSelected(actorId: String)
}
