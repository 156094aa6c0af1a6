/*
 * Handles a click on a session row's close button by passing the bound session's jti to the
 * adapter's SessionActionListener.
 */
package app.sessions.adapter

import android.view.View
import co.selmeno.authentication.data.model.sessionmanagement.response.list.SessionManagement

internal class SessionRevokeClickListener(
    private val holder: SessionListAdapter.SessionViewHolder,
    private val session: SessionManagement,
    position: Int
) : View.OnClickListener
{
    override fun onClick(v: View?) {
        holder.adapter.listener.revokeSession(session.jti)
    }
}
