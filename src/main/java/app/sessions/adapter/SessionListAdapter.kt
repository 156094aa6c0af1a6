/*
 * Shows session records in RecyclerView rows built from AuthFooterBinding. Each row shows the user
 * agent, the last activity as a Persian calendar date, and a close button that reports the
 * session's jti to the SessionActionListener through the holder's adapter. Rows alternate
 * background colors by position. sessions is a delegated alias of sessionList, so both names read
 * and write the same list.
 */
package app.sessions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.auth.binding.AuthFooterBinding
import app.sessions.listener.SessionActionListener
import co.selmeno.authentication.data.model.sessionmanagement.response.list.SessionManagement
import co.selmeno.filmgardi.R

class SessionListAdapter(
    val listener: SessionActionListener
) : RecyclerView.Adapter<SessionListAdapter.SessionViewHolder>()
{
    var sessionList: ArrayList<SessionManagement> = arrayListOf()
    /**
     * Delegating to this::sessionList means assigning sessions replaces sessionList itself, not a
     * separate copy.
     */
    var sessions: ArrayList<SessionManagement> by this::sessionList

    override fun getItemCount(): Int = sessionList.size

    override fun onBindViewHolder(holder: SessionViewHolder, position: Int) {
        val session: SessionManagement = sessionList[position]
        holder.binding.apply {
            sessionRowUserAgent.text = session.user_agent
            val context = sessionRowLastActivity.context
            // last_activity is in seconds, the date takes milliseconds
            val datePersian = saman.zamani.persiandate.PersianDate(session.last_activity * 1000)
            // The format string receives the Persian year, month and day as strings, in that
            // order.
            sessionRowLastActivity.text = context.getString(
                R.string.sessionManagement_date,
                datePersian.shYear.toString(),
                datePersian.shMonth.toString(),
                datePersian.shDay.toString()
            )
            // A new listener is attached on every bind, capturing the session bound at that
            // moment, so a recycled row reports its current session.
            sessionRowClose.setOnClickListener(
                SessionRevokeClickListener(holder, session, position)
            )
            // Even positions (0, 2, 4…) get purple_light and odd positions get white.
            root.setBackgroundColor(
                if (position % 2 == 0) {
                    ContextCompat.getColor(root.context, R.color.purple_light)
                } else {
                    ContextCompat.getColor(root.context, R.color.white)
                }
            )
        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionViewHolder {
        val itemBinding: AuthFooterBinding = AuthFooterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SessionViewHolder(this, itemBinding)
    }

    /**
     * The holder keeps its adapter so click listeners can reach the adapter's
     * SessionActionListener.
     */
    class SessionViewHolder(
        val adapter: SessionListAdapter,
        val binding: AuthFooterBinding
    ) : RecyclerView.ViewHolder(binding.root)
}

/** The session list's adapter under the name its screen and renderer use. */
typealias SessionRecyclerViewAdapter = SessionListAdapter
