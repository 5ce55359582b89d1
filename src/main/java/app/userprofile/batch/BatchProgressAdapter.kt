/*
 * Shows a list of batch progress entries, one row each with a switch and an action button.
 * setItems replaces the list and rebinds everything, onCreateViewHolder inflates a row and hands
 * it the adapter's compact flag, and onBindViewHolder passes each model with the current listener
 * to the holder's bind. bind fills the texts and sets click handlers that report back through
 * BatchClickListener.
 */
package app.userprofile.batch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.lynde.atvqp.R

class BatchProgressAdapter(@JvmField val compactMode: Boolean) :
    RecyclerView.Adapter<BatchProgressViewHolder>() {
    @JvmField
    var items = ArrayList<BatchProgressModel>(0)

    @JvmField
    var listener: BatchClickListener? = null

    fun setItems(newItems: ArrayList<BatchProgressModel>) {
        // Copies into the adapter's own list, so later changes to newItems don't reach it. Passing
        // items itself leaves the list empty, because clear runs before addAll.
        items.clear()
        items.addAll(newItems)
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) {
        // Rows bound before setListener is called get a null listener.
        holder.bind(items[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchProgressViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_user_profile_batch_item, parent, false)
        // Every row takes the adapter's compactMode flag.
        return BatchProgressViewHolder(view, compactMode)
    }

    fun setListener(batchClickListener: BatchClickListener) {
        // Nothing is notified here, so rows already on screen keep the listener they were bound
        // with until they are rebound.
        listener = batchClickListener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface BatchClickListener {
        fun onBatchAction(batchId: Int, batchCode: String, batchActionId: Int, actionButtonLabel: String)
        /**
         * batchId comes as a String here though onBatchAction takes an Int; bind converts it with
         * toString.
         */
        fun onBatchToggled(isBatchClosed: Boolean, batchId: String)
    }
}

class BatchProgressViewHolder(view: View, private val compactMode: Boolean) : RecyclerView.ViewHolder(view) {
    /**
     * The !! makes construction throw if the inflated layout lacks either view.
     */
    private val switch = view.findViewById<Switch>(R.id.batch_switch)!!
    private val button = view.findViewById<Button>(R.id.batch_action)!!

    fun bind(model: BatchProgressModel, listener: BatchProgressAdapter.BatchClickListener?) {
        switch.text = model.batchCode
        switch.isChecked = model.isBatchClosed
        // A Switch toggles itself before running its click listener, so isChecked gives the new
        // state. model.isBatchClosed is not changed, so a later rebind shows the model's value
        // again.
        switch.setOnClickListener { listener?.onBatchToggled(switch.isChecked, model.batchId.toString()) }
        button.text = model.actionButtonLabel
        // GONE takes no layout space, so in compact mode the action button cannot be tapped.
        button.visibility = if (compactMode) View.GONE else View.VISIBLE
        // Both handlers are replaced on every bind, so a recycled holder reports only its current
        // model.
        button.setOnClickListener {
            listener?.onBatchAction(model.batchId, model.batchCode, model.batchActionId, model.actionButtonLabel)
        }
    }
}
