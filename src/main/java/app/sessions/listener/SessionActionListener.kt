/*
 * Callback through which the session list requests revoking a session by its jti.
 */
package app.sessions.listener

interface SessionActionListener {
    fun revokeSession(id: String)
}
