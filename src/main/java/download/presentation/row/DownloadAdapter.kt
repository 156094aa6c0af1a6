/*
 * Binds a list of download entries to recycler rows and applies live updates to that list. Each
 * DownloadData pairs a parsed info object with a fetch Download, and onBindViewHolder turns them
 * into a poster, title, detail text, a quality and size label, and a status-dependent set of
 * indicators. addDownload and updateDownload edit the downloads list and then notify only the
 * affected position, so only that row rebinds. Row listeners are built on each bind and reach back
 * through ViewHolder.adapter to selectedIds and the listener callbacks.
 */
package download.presentation.row

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.selmeno.download.presentation.adapter.model.DownloadData
import co.selmeno.filmgardi.R
import co.selmeno.models.download.DownloadInformation
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.Gson
import com.tonyodev.fetch2.Download
import app.download.ui.ViewUtils
import app.view.utils.buildGatewayUrl
import app.download.ui.formatDuration
import app.download.ui.binding.DownloadRowItemsBinding
import app.download.callbacks.DownloadCallbacks
import unnamed.DownloadClickListener

class DownloadAdapter(val requestManager: RequestManager,
                      val gson: Gson,
                      val listener: DownloadCallbacks): RecyclerView.Adapter<DownloadAdapter.ViewHolder>() {

    /**
     * Backing list, where a row's adapter position is its index, so every insert, removal or
     * change must be followed by the matching notify call.
     */
    var downloads: ArrayList<DownloadData> = arrayListOf()
    /**
     * Read only at bind time, so setting it changes rows only when they are next bound.
     */
    var selectionMode = false
    /**
     * Ids of checked rows, filled and emptied by CheckedChangeListener and read on bind to restore
     * each recycled checkbox.
     */
    var selectedIds: ArrayList<Int> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = DownloadRowItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    /**
     * The row may be recycled, so every view state below is set explicitly in each case rather
     * than left at its default.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = downloads[position]
        // Inside apply the binding is this; a serial titled X with special title Y shows as "X :
        // Y", and as "X " when the special title is null.
        holder.binding.apply {
            // Poster
            val url = if (model.data.poster.isNullOrEmpty()) null else model.data.poster.buildGatewayUrl()
            // A null or empty poster hands Glide a null model instead of building a gateway URL;
            // the placeholder and rounded corners are set either way.
            requestManager.load(url)
                .placeholder(R.drawable.shape_gray_light_radius_1_7)
                .transform(RoundedCorners(downloadPoster.resources.getDimensionPixelSize(R.dimen.radius_base)))
                .into(downloadPoster)

            // Title
            downloadTitle.text = if (model.data.isSerial) "${model.data.title} ${model.data.serialSpecialTitle?.let { ": $it" } ?: ""}"
                                    else model.data.title

            // Details
            downloadDetails.text = if (model.data.isSerial){
                // Season and part are left out when null and shown as 1 when 0, so season 0 with
                // part 3 renders with season 1 and part 3.
                val season = if (model.data.season == null) "" else downloadDetails.context.getString(R.string.download_season, model.data.season.takeIf { it!= 0 }?.toString() ?: "1")
                val part = if (model.data.part == null) "" else "  .  " + downloadDetails.context.getString(R.string.download_part, model.data.part.takeIf { it!=0 }?.toString() ?: "1")
                val time = formatDuration(this.downloadDetails.context, model.data.duration)
                "$season $part  .  $time"
            } else {
                formatDuration(this.downloadDetails.context, model.data.duration)
            }

            // Quality and file size
            downloadFileDetails.text = run {
                // The number before the first "p" picks a label, and the first matching range wins
                // because the ranges share endpoints: "720p" gives 720, which hits 480..720
                // (good); "1080p" gives excellent; "4K" has no p, parses to null and shows the raw
                // string, as does any value above 1080.
                val quality = model.data.quality
                // Size is shown in whole mebibytes by integer division (5,242,880 bytes shows 5),
                // and is dropped with its separator when total is 0 or negative.
                val fileSize = model.download.total
                "${when (quality.indexOf("p").let { x -> if (x != -1) quality.substring(0, x) else "" }.toIntOrNull()) {
                    in 0..360 -> this.downloadFileDetails.context.getString(R.string.poor_quality)
                    in 360..480 -> this.downloadFileDetails.context.getString(R.string.medium_quality)
                    in 480..720 -> this.downloadFileDetails.context.getString(R.string.good_quality)
                    in 720..1080 -> this.downloadFileDetails.context.getString(R.string.excellent_quality)
                    else -> quality
                }}  ${run {
                    if (fileSize > 0) "  .  " else ""
                }}  " + (if (fileSize > 0) this.downloadFileDetails.context.getString(R.string.download_file_size,
                    (fileSize / 1024 / 1024).toString()
                ) else "" )
            }

            // Progress(es)
            when (model.download.status.ordinal){
                // Branches key on the status enum ordinal; any ordinal not listed matches no
                // branch and leaves the views as a previous bind set them.
                1 -> {
                    ViewUtils.hide(downloadProgress)
                    ViewUtils.hide(downloadProgressTitle)
                    ViewUtils.hide(downloadStatusFailed)
                    ViewUtils.hide(downloadStatusPause)
                    ViewUtils.hide(downloadStatusPlay)
                    ViewUtils.show(downloadStatusQueued)
                    // Width is reset in every branch because a recycled button may still carry the
                    // wider _wpp23_6 width from the ordinal 6 branch.
                    downloadActionButton.also { button ->
                        button.layoutParams =
                            button.layoutParams.apply { width = ViewUtils.toPx(ViewUtils.resolveDimension(R.dimen._wpp14_6, button.resources)).toInt() }
                        button.text = button.context.getString(R.string.download_queued)
                        button.setCompoundDrawables(null, null, null, null)
                    }
                }
                3 -> {
                    ViewUtils.hide(downloadProgress)
                    ViewUtils.hide(downloadProgressTitle)
                    ViewUtils.show(downloadStatusPause)
                    ViewUtils.hide(downloadStatusFailed)
                    ViewUtils.hide(downloadStatusPlay)
                    ViewUtils.hide(downloadStatusQueued)
                    downloadActionButton.also { button ->
                        button.layoutParams =
                            button.layoutParams.apply { width = ViewUtils.toPx(ViewUtils.resolveDimension(R.dimen._wpp14_6, button.resources)).toInt() }
                        button.text = button.context.getString(R.string.download_starting)
                        button.setCompoundDrawables(null, null, null, null)
                    }
                }
                2 -> {
                    ViewUtils.show(downloadProgress)
                    ViewUtils.show(downloadProgressTitle)
                    ViewUtils.hide(downloadStatusFailed)
                    ViewUtils.hide(downloadStatusPause)
                    ViewUtils.hide(downloadStatusPlay)
                    ViewUtils.hide(downloadStatusQueued)
                    downloadActionButton.also { button ->
                        button.layoutParams =
                            button.layoutParams.apply { width = ViewUtils.toPx(ViewUtils.resolveDimension(R.dimen._wpp14_6, button.resources)).toInt() }
                        button.text = button.context.getString(R.string.download_stopping)
                        button.setCompoundDrawables(null, null, null, null)
                        // Sweep is the downloaded share in percent as a float, e.g. 25 of 100
                        // bytes gives 25f.
                        downloadProgress.setSweep(model.download.downloaded * 100f / model.download.total)
                    }
                }
                // Ordinal 6 shows the failed indicator and is the only branch that uses the
                // _wpp23_6 width.
                6 -> {
                    ViewUtils.hide(downloadProgress)
                    ViewUtils.hide(downloadProgressTitle)
                    ViewUtils.show(downloadStatusFailed)
                    ViewUtils.hide(downloadStatusPause)
                    ViewUtils.hide(downloadStatusPlay)
                    ViewUtils.hide(downloadStatusQueued)
                    downloadActionButton.also { button ->
                        button.layoutParams =
                            button.layoutParams.apply { width = ViewUtils.toPx(ViewUtils.resolveDimension(R.dimen._wpp23_6, button.resources)).toInt() }
                        button.text = button.context.getString(R.string.download_failed)
                        button.setCompoundDrawables(null, null, null, null)
                    }
                }
                // Ordinals 0, 5 and 9 hide every indicator and blank the button text.
                0, 5, 9 -> {
                    ViewUtils.hide(downloadProgress)
                    ViewUtils.hide(downloadProgressTitle)
                    ViewUtils.hide(downloadStatusFailed)
                    ViewUtils.hide(downloadStatusPause)
                    ViewUtils.hide(downloadStatusPlay)
                    ViewUtils.hide(downloadStatusQueued)
                    downloadActionButton.also { button ->
                        button.layoutParams =
                            button.layoutParams.apply { width = ViewUtils.toPx(ViewUtils.resolveDimension(R.dimen._wpp14_6, button.resources)).toInt() }
                        button.text = ""
                        button.setCompoundDrawables(null, null, null, null)
                    }
                }
                4 -> {
                    ViewUtils.hide(downloadProgress)
                    ViewUtils.hide(downloadProgressTitle)
                    ViewUtils.hide(downloadStatusFailed)
                    ViewUtils.hide(downloadStatusPause)
                    ViewUtils.show(downloadStatusPlay)
                    ViewUtils.hide(downloadStatusQueued)
                    downloadActionButton.also { button ->
                        button.layoutParams =
                            button.layoutParams.apply { width = ViewUtils.toPx(ViewUtils.resolveDimension(R.dimen._wpp14_6, button.resources)).toInt() }
                        button.text = button.context.getString(R.string.download_play)
                        // Only ordinal 4 sets a drawable, in the right-hand slot; every other
                        // branch clears drawables so a recycled button doesn't keep the play icon.
                        button.setCompoundDrawables(
                            null,
                            null,
                            ContextCompat.getDrawable(button.context, R.drawable.ic_play_white_16dp),
                            null
                        )
                    }
                }
            }

            // Selection mode swaps both buttons for the checkbox; both states are set explicitly
            // for recycled rows.
            with(holder.binding) {
                if (!selectionMode){
                    ViewUtils.show(downloadActionButton)
                    ViewUtils.show(downloadDetailsButton)
                    ViewUtils.hide(downloadCheckbox)
                } else {
                    ViewUtils.hide(downloadActionButton)
                    ViewUtils.hide(downloadDetailsButton)
                    ViewUtils.show(downloadCheckbox)
                }
            }

            // Listeners
            downloadPoster.setOnClickListener(DownloadClickListener(0, model.download, model.data, this, holder, model))
            // Poster and action button share DownloadClickListener, told apart by the leading 0 or
            // 1; each listener is built per bind, so it captures this row's current model.
            downloadActionButton.setOnClickListener(DownloadClickListener(1, model.download, model.data, this, holder, model))
            downloadDetailsButton.setOnClickListener(DetailsClickListener(model.data, this, holder, model))
            // Detaching first keeps the isChecked assignment on a recycled row from firing the old
            // listener and changing selectedIds for another download.
            downloadCheckbox.setOnCheckedChangeListener(null)
            downloadCheckbox.isChecked = selectedIds.contains(model.id)
            downloadCheckbox.setOnCheckedChangeListener(CheckedChangeListener(model.download, model.data, this, holder, model))
        }
    }

    override fun getItemCount(): Int = downloads.size

    /**
     * Scans the whole list, so with duplicate ids the last match wins; a new download is appended
     * only when its "data" extra holds JSON that Gson turns into DownloadInformation.Data.
     */
    fun addDownload(download: Download){
        var included = false
        var index = -1
        downloads.forEachIndexed { i, it ->
            if (download.id == it.id) {
                included = true
                index = i
            }
        }
        if (!included){
            // A missing or empty "data" extra returns without adding a row or notifying.
            val data = download.extras.getString("data", "").takeIf { it != "" } ?:return
            downloads.add(DownloadData(download.id, gson.fromJson(data, DownloadInformation.Data::class.java), download))
            // The new item is at the end, hence position size - 1.
            notifyItemRangeInserted(downloads.size - 1, 1)
        } else {
            // A known id only redraws that row; the stored model keeps its old Download.
            notifyItemChanged(index)
        }
    }

    /**
     * Matches rows by the request's file path, not by id, acts on the first match only because
     * every branch returns from updateDownload, and does nothing when no row matches.
     */
    fun updateDownload(download: Download, eta: Long, downloadedBytesPerSecond: Long) {
        downloads.forEachIndexed { index, model ->
            if (model.download.request.file == download.request.file) {
                when (download.status.ordinal) {
                    // Ordinal 7 only reports onCancel, and the row and its model are left
                    // unchanged.
                    7 -> {
                        listener.onCancel()
                        return
                    }
                    8 -> {
                        // Removing inside forEachIndexed is tolerated only because the return
                        // right after it ends the iteration before the next element is read.
                        downloads.remove(model)
                        notifyItemRangeRemoved(index, 1)
                        return
                    }
                }
                model.apply {
                    // The id is refreshed from the request, so later lookups in addDownload and
                    // onBindViewHolder use the current value.
                    this.id = download.request.id
                    this.download = download
                    this.eta = eta
                    this.downloadedBytesPerSecond = downloadedBytesPerSecond
                }
                // Only this row rebinds, picking up the new Download now stored in its model.
                notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * Being an inner class, each holder keeps a reference to the adapter that created it.
     */
    inner class ViewHolder(val binding: DownloadRowItemsBinding): RecyclerView.ViewHolder(binding.root) {
        // Lets the row listeners reach the owning adapter
        val adapter: DownloadAdapter get() = this@DownloadAdapter
    }
}
