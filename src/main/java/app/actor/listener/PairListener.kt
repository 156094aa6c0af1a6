/*
 * Reports one selection made of two string values in a single call.
 */
package app.actor.listener

interface PairListener {
    fun onPairSelected(first: String, second: String)
}
