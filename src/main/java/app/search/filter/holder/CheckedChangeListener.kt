/*
 * Forwards every change of the switch to the owning holder's listener through handleDubbed.
 */
package app.search.filter.holder

import android.widget.CompoundButton

class CheckedChangeListener(
    val holder: SwitchViewHolder,
    data: Boolean?,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        holder.listener.handleDubbed(isChecked)
    }
}
