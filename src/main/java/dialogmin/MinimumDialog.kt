/*
 * Shows a titled list of items in a dialog and hands the tapped item's value back through a
 * lambda. The builder-style setters must run in order: setCloseListener inflates the layout and
 * creates binding, and setTitle and setItems dereference binding with !!, so they throw if called
 * first. The list adapter gets this dialog as its GenericCallback, so accept receives the choice,
 * forwards it to callBack and dismisses. Dismissal by any path then runs callBackDismiss through
 * onDismiss.
 */
package dialogmin

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.BaseDialog
import app.ui.dialog.adapter.DialogMinimumAdapter
import callbacks.GenericCallback
import app.player.binding2.ListButtonBinding
import co.selmeno.filmgardi.R
import co.selmeno.player.dialog.model.DialogListData
import co.selmeno.recyclerview.layoutmanager.RTLLinearLayoutManager

class MinimumDialog <T> constructor(context: Context) :
    BaseDialog<ListButtonBinding, T>(context), GenericCallback<T>,
    DialogInterface.OnDismissListener {

    /**
     * Called by accept with the chosen item; accept throws if this was never assigned through
     * setCallBack.
     */
    @set:JvmName("assignCallBack")
    lateinit var callBack: (T) -> Unit
    /**
     * Run on every dismissal by onDismiss, so it has to be set before the dialog can close.
     */
    lateinit var callBackDismiss: () -> Unit

    override fun accept(value: T) {
        callBack(value)
        dismiss()
    }

    fun setCloseListener(): MinimumDialog<T> {
        binding = inflateLayout()
        binding!!.actionButton.setOnClickListener { dismiss() }
        return this
    }

    fun setCallBack(callBack: (T) -> Unit): MinimumDialog<T> {
        this.callBack = callBack
        return this
    }

    /**
     * Returns the BaseDialog type, so a chain ending here can't reach MinimumDialog's own setters.
     */
    fun setDismissCallback(callBack: () -> Unit): BaseDialog<ListButtonBinding, T> {
        this.callBackDismiss = callBack
        return this
    }

    fun setItems(list: ArrayList<DialogListData.List<T>>): MinimumDialog<T> {
        binding!!.listView.apply {
            // Only the first call installs the layout manager and adapter; later calls with
            // another list leave the shown items unchanged.
            if (adapter == null) {
                layoutManager = RTLLinearLayoutManager(context, RecyclerView.VERTICAL, false)
                val adapt = DialogMinimumAdapter(this@MinimumDialog)
                adapt.differ.submitList(list)
                adapter = adapt
            }
        }
        return this
    }

    fun setTitle(title: String): MinimumDialog<T> {
        binding!!.messageView.text = title
        return this
    }

    // The same steps under the player view's names.
    fun shouldShowDialog() = setCloseListener()
    fun setDialogTitle(title: String) = setTitle(title)
    fun addItemsList(list: ArrayList<DialogListData.List<T>>) = setItems(list)
    fun setItemListener(callBack: (T) -> Unit) = setCallBack(callBack)
    fun addDismissListener(callBack: () -> Unit) = setDismissCallback(callBack)

    override fun inflateLayout(): ListButtonBinding {
        val view = layoutInflater.inflate(R.layout.dialog_minmum_layout, null, false)
        // Fails on the first missing child view, naming its resource
        fun <V : View> requireView(id: Int): V = view.findViewById<V>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val binding = ListButtonBinding(
            view as ConstraintLayout,
            requireView<Button>(R.id.dialog_min_close),
            requireView<RecyclerView>(R.id.dialog_min_list),
            requireView<TextView>(R.id.dialog_min_title)
        )
        // Routes every dismissal, including the close button and accept, to this class's
        // onDismiss.
        setOnDismissListener(this)
        setContentView(binding.rootLayout)
        return binding
    }

    override fun onDismiss(di: DialogInterface?) {
        callBackDismiss()
        di?.dismiss()
    }
}
