/*
 * Builds a small popup dialog, anchored at the bottom right, that lists either video quality
 * choices or subtitle languages for an ExoPlayer DefaultTrackSelector, and reports each choice
 * through an FgPopupListener. The type string in `needed` selects the mode. "setting" expects the
 * payload to be a DefaultTrackSelector, and "subtitle" expects a Pair of selector and subtitle
 * list. openPopup inflates the view, fills in the title and rows, and shows the dialog only when
 * there is something to list. A row click rewrites the selector parameters, notifies the listener
 * and dismisses the dialog. In subtitle mode a settings menu can replace the rows and open FgModal
 * dialogs, and "back" restores the language rows.
 */
package co.selmeno.videoPlayer.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.support.v4.content.res.ResourcesCompat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import co.selmeno.videoPlayer.R
import co.selmeno.videoPlayer.modal.FgModal
import co.selmeno.videoPlayer.modal.FgModalListener
import co.selmeno.videoPlayer.model.Subtitle
import co.selmeno.videoPlayer.utils.Utils
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

/**
 * `needed` carries the mode string, a payload and the listener; each mode casts the payload at
 * runtime, so a payload of another class makes that cast throw.
 */
class FgPopup<T>(var context: Context,
                 var activity: Activity,
                 var needed:Triple<String, T, FgPopupListener>,
                 var dialog: Dialog) {

    private lateinit var view: View
    private lateinit var layout: LinearLayout
    private lateinit var titlePopUp: TextView
    /**
     * Snapshot of the selector parameters, taken the first time quality rows are rendered; used
     * both to spot whether "auto" is active and as the value handed to the auto click.
     */
    private lateinit var autoParameter: DefaultTrackSelector.Parameters
    /**
     * One Dialog is passed to every FgModal this popup creates, so the text color, text size and
     * background modals all share it.
     */
    private val modal = Dialog(context, R.style.ThemeWithCorners)

    /**
     * Each modal stays null until renderSetting builds it, and it is built at most once, because
     * every initialModal method checks for null first.
     */
    private var fgModalTextColor: FgModal? = null
    private var fgModalTextSize: FgModal? = null
    private var fgModalBackgroundColor: FgModal? = null
    /**
     * Ensures autoParameter is captured once per FgPopup, so later renders compare against the
     * first parameters seen rather than ones changed by a quality click.
     */
    private var lock = false
    /**
     * Starts as "fa", so a subtitle whose srclang is "fa" is highlighted before any choice is
     * made; "off" highlights the subtitle-off row instead.
     */
    private var currentSubtitle = "fa"

    /**
     * Anchors the window at the bottom right, with x offset 50 for "setting" and 200 for other
     * types; y is 230 in both cases. This must run before show so the dialog opens in place.
     */
    private fun calculateLayoutChange(type: String) {

        val window = dialog.getWindow()
        val attr = dialog.getWindow()?.attributes

        attr?.gravity = Gravity.BOTTOM or Gravity.RIGHT
        attr?.x = when (type) {
            "setting" -> 50
            else -> 200
        }
        attr?.y = when (type) {
            "setting" -> 230
            else -> 230
        }
        attr?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        attr?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Assigning the attributes back makes the window apply the changed gravity, offsets and
        // size.
        window?.attributes = attr
        window?.setBackgroundDrawableResource(R.drawable.transparent)
    }

    @SuppressLint("SetTextI18n")
    private fun calculateSetting(){
        val (type, dtsOriginal, _) = needed

        val dts = dtsOriginal as DefaultTrackSelector
        if (dts.currentMappedTrackInfo != null) {
            renderQuality(dts)
            calculateLayoutChange(type)
            setContentViewDialog()
            show()
        }
    }

    /**
     * An empty subtitle list means no rows and no dialog at all.
     */
    private fun calculateSubtitle() {
        val (type, dtsOriginal, listener) = needed
        val (dts, castSubtitleList) = dtsOriginal as Pair<DefaultTrackSelector, ArrayList<Subtitle>>
        if (castSubtitleList.isNotEmpty()) {
            renderSubtitle(dts, castSubtitleList)
            calculateLayoutChange(type)
            setContentViewDialog()
            show()
        }
    }

    /**
     * Fixes one quality by capping the max video bitrate at the clicked track's bitrate and
     * forcing the highest supported bitrate. For example, a 720 p row with bitrate 1500000 caps
     * the selector at 1500000 and reports "720 p".
     */
    private fun changeQuality(height: Int, parameters: Int, type: String) {
        val (_, dts, listener) = needed
        val dtsInit = dts as DefaultTrackSelector
        dtsInit.setParameters(
                dtsInit.buildUponParameters()
                        .setForceHighestSupportedBitrate(true)
                        .setAllowVideoNonSeamlessAdaptiveness(false)
                        .setMaxVideoBitrate(parameters)
                        .build()
        )
        setBadge(height, type)
        dismiss()
    }

    /**
     * Returns to adaptive selection: no bitrate cap (Int.MAX_VALUE), non-seamless adaptiveness
     * allowed and no forced highest bitrate. Here `height` is a string resource id, which setBadge
     * resolves because the type is "auto".
     */
    private fun changeQuality(height: Int, parameters: DefaultTrackSelector.Parameters, type: String) {
        val (_, dts, listener) = needed
        val dtsInit = dts as DefaultTrackSelector
        dtsInit.setParameters(
                dtsInit.buildUponParameters()
                        .setForceHighestSupportedBitrate(false)
                        .setAllowVideoNonSeamlessAdaptiveness(true)
                        .setMaxVideoBitrate(Int.MAX_VALUE)
                        .build()
        )
        setBadge(height, type)
        dismiss()
    }

    /**
     * Forwards the chosen subtitle language, or "off", to the listener.
     */
    private fun setBadge(string: String) {
        val (_, dts, listener) = needed
        listener.onChangeSubtitle(string)
    }

    /**
     * A language sets the selector's preferred text language and is remembered for highlighting.
     * "off" only records the state and leaves the selector parameters unchanged. The listener is
     * told in both cases.
     */
    private fun changeSubtitle(string: String) {
        if(string != "off") {
            val (_, dtsOriginal, _) = needed
            val (dts, _) = dtsOriginal as Pair<DefaultTrackSelector, ArrayList<Subtitle>>
            val parameters = dts.buildUponParameters().setPreferredTextLanguage(string).build()
            currentSubtitle = string
            dts.setParameters(parameters)
        }else{
            currentSubtitle = "off"
        }

        setBadge(string)
        dismiss()
    }

    /**
     * Clears the settings rows and re-adds the title, then re-renders the content for the mode; in
     * subtitle mode this sets the content view and shows the dialog again.
     */
    private fun closeSetting(){
        layout.removeAllViews()
        layout.addView(titlePopUp)
        reDrawLayout()
    }

    /**
     * Notifies the listener with true, empties the rows and closes the dialog; both row clicks and
     * the dismiss listener end here.
     */
    private fun dismiss() {
        val (type, dtsOriginal, listener) = needed
        listener.onDismiss(true)
        removeLayout()
        dialog.dismiss()
    }

    /**
     * Routes dismissals made outside a row click, such as back or an outside touch, through
     * dismiss so the listener hears about them too.
     */
    private fun dismissListener() {
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                dismiss()
            }
        })
    }

    /**
     * The view must be inflated first, because setTitle and the render methods write into the
     * lateinit title and layout. renderContent may already show the dialog.
     */
    private fun drawLayout() {
        view = activity.layoutInflater.inflate(R.layout.popup_layout, null, false)
        layout = view.findViewById(R.id.popUp_view)
        titlePopUp = view.findViewById(R.id.title_popup)
        setTitle()
        renderContent()
    }

    /**
     * "setting" yields the back-arrow icon used in the settings title; any other type, "back"
     * included, falls through to the forward arrow.
     */
    private fun getIcon(type:String):Drawable?{
        return when(type){
            "textcolor"->ResourcesCompat.getDrawable(context.resources, R.drawable.round_palette_white_24dp, null)
            "textsize" -> ResourcesCompat.getDrawable(context.resources, R.drawable.round_format_size_white_24dp, null)
            "backgroundtext" -> ResourcesCompat.getDrawable(context.resources, R.drawable.baseline_burst_mode_white_24dp, null)
            "setting" -> ResourcesCompat.getDrawable(context.resources, R.drawable.baseline_navigate_before_white_24dp, null)
            else -> ResourcesCompat.getDrawable(context.resources, R.drawable.baseline_navigate_next_white_24dp, null)
        }
    }

    /**
     * A modal that has not been built yet stays null, and the safe call then does nothing.
     */
    private fun openModalPerType(type:String){
        when(type){
            "textcolor" -> fgModalTextColor?.initial()
            "textsize" -> fgModalTextSize?.initial()
            "backgroundtext" -> fgModalBackgroundColor?.initial()
            "back" -> closeSetting()
        }
    }

    /**
     * The dismiss listener is attached after drawLayout, which may already have shown the dialog.
     */
    private fun initial() {
        drawLayout()
        dismissListener()
    }

    private fun initialModalPerType(type:String){
        when(type){
            "textcolor" -> initialModalTextColor(type)
            "textsize" -> initialModalTextSize(type)
            "backgroundtext" -> initialModalBackgroundColor(type)
            "back" -> closeSetting()
        }
    }

    /**
     * Builds the background modal once; its listener forwards only background color changes, and
     * the other two callbacks are empty.
     */
    private fun initialModalBackgroundColor(type: String){
        val (_,_,listener) = needed

        if(fgModalBackgroundColor == null){

            val fgModalListener = object: FgModalListener{
                override fun onChangeTextColor(textColor: Int) {}

                override fun onChangeTextSize(textSize: Float) {}
                override fun onChangeBackgroundText(backgroundColor:Int) {
                    listener.onChangeBackgroundText(backgroundColor)
                }
            }
            val parm = Pair<String, FgModalListener>(type, fgModalListener)
            fgModalBackgroundColor = FgModal(context, activity, parm, modal)
        }
    }

    /**
     * Same pattern as the background modal, but only text color changes reach the popup listener.
     */
    private fun initialModalTextColor(type: String) {
        val (_,_,listener) = needed

        if(fgModalTextColor == null){

            val fgModalListener = object: FgModalListener{
                override fun onChangeTextColor(textColor: Int) {
                    listener.onChangeTextColor(textColor)
                }

                override fun onChangeBackgroundText(backgroundColor:Int) {}

                override fun onChangeTextSize(textSize: Float) {}
            }
            val parm = Pair<String, FgModalListener>(type, fgModalListener)

            fgModalTextColor = FgModal(context, activity, parm, modal)
        }
    }
    /**
     * Same pattern again, forwarding only text size changes.
     */
    private fun initialModalTextSize(type: String){
        val (_,_,listener) = needed

        if(fgModalTextSize == null){

            val fgModalListener = object: FgModalListener{
                override fun onChangeTextSize(textSize: Float) {
                   listener.onChangeTextSize(textSize)
                }

                override fun onChangeTextColor(textColor: Int) {}
                override fun onChangeBackgroundText(backgroundColor:Int) {}
            }
            val parm = Pair<String, FgModalListener>(type, fgModalListener)

            fgModalTextSize = FgModal(context, activity, parm, modal)
        }
    }

    /**
     * The dialog already displays `view`, so swapping rows here changes the open popup in place.
     * The title gains a back icon through the one-argument setTitle.
     */
    private fun openSetting() {
        layout.removeAllViews()
        setTitle(context.getString(R.string.setting))
        layout.addView(titlePopUp)
        renderSetting()
    }

    private fun reDrawLayout() {
        setTitle()
        renderContent()
    }

    private fun removeLayout() {
        layout.removeAllViews()
    }

    /**
     * Full-width row with right-aligned white text on a transparent background, using the vazir
     * font; each list row is made with this helper.
     */
    private fun renderButton(string: String): Button {
        val btn = Button(context)
        val backgroundLayout: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        btn.setText(string)
        btn.setTypeface(ResourcesCompat.getFont(context, R.font.vazir))
        btn.setLayoutParams(backgroundLayout)
        btn.setGravity(Gravity.RIGHT)
        btn.setBackgroundColor(Color.TRANSPARENT)
        btn.setTextColor(Color.WHITE)

        return btn
    }

    /**
     * Any type other than "setting" or "subtitle" renders nothing, so the dialog is never shown.
     */
    private fun renderContent() {
        val (type, _, _) = needed
        when(type) {
            "setting" -> calculateSetting()
            "subtitle" -> calculateSubtitle()
        }
    }

    /**
     * Reads only the track groups of renderer index 0. The `!!` holds because calculateSetting
     * checked for null first. Each format gets a "<height> p" row, and an "auto" row follows the
     * last track of every group.
     */
    private fun renderQuality(dts: DefaultTrackSelector) {

        if (!lock){
            autoParameter = dts.parameters
            lock = true
        }

        val format = ArrayList<Format>()
        val mappedTrackInfo = dts.currentMappedTrackInfo

        val trackGroups = mappedTrackInfo!!.getTrackGroups(0)

        for (ro in 0 until trackGroups.length) {

            val rendererTrackGroups = trackGroups

            for (tr in 0 until rendererTrackGroups.get(ro).length) {

                val bitrate = rendererTrackGroups.get(ro).getFormat(tr).bitrate
                val height = rendererTrackGroups.get(ro).getFormat(tr).height

                val btn = renderButton(height.toString() + " p")
                // An auto button is created for every track, but only the one from each group's
                // last track is added, so only that track's comparison decides auto's highlight.
                val auto = renderButton(context.getString(R.string.auto))

                format.add(rendererTrackGroups.get(ro).getFormat(tr))
                // A track row is highlighted when the current cap equals its bitrate. Otherwise
                // auto is highlighted when the cap still equals the snapshot's cap. With default
                // parameters the cap is Int.MAX_VALUE, which matches no track, so auto lights up.
                if (dts.parameters.maxVideoBitrate == bitrate) {
                    btn.setTextColor(ResourcesCompat.getColor(context.resources, R.color.colorPrimary, null))
                } else if (dts.parameters.maxVideoBitrate == autoParameter.maxVideoBitrate) {
                    auto.setTextColor(ResourcesCompat.getColor(context.resources, R.color.colorPrimary, null))
                } else {
                    btn.setTextColor(Color.WHITE)
                }

                btn.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        changeQuality(height, bitrate, "height")
                    }
                })

                layout.addView(btn)

                if (tr == rendererTrackGroups.get(ro).length - 1) {
                    auto.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            changeQuality(R.string.auto, autoParameter, "auto")
                        }
                    })
                    layout.addView(auto)
                }
            }
        }
    }

    /**
     * Walks Utils.SETTING_LIST. Any entry other than the three known ones gets the "back" label
     * and the forward icon. Modals are built before their buttons, so a click finds them, and
     * "back" skips modal creation.
     */
    private fun renderSetting() {

        for (i in Utils.SETTING_LIST) {
            var stringText: String
            stringText = when (i) {
                "textcolor" -> context.getString(R.string.text_color)
                "textsize" -> context.getString(R.string.text_size)
                "backgroundtext" -> context.getString(R.string.background)
                else -> context.getString(R.string.back)
            }
            if(i!= "back") initialModalPerType(i)
            val btn = renderButton(stringText)
            btn.setCompoundDrawablesWithIntrinsicBounds(null, null, getIcon(i), null)
            btn.compoundDrawablePadding = context.resources.getDimension(R.dimen.padding_icon).toInt()

            btn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    openModalPerType(i)
                }
            })

            layout.addView(btn)
        }
    }

    private fun renderSubtitle(dts: DefaultTrackSelector, castSubtitleList: ArrayList<Subtitle>) {
        // two extra rows after the languages: "subtitle off" and "setting"
        val count = castSubtitleList.size + 2
        for (i in 0 until count) {
            if (i == count - 1 || i == count - 2) {
                if (i == count - 2) {
                    val btn = renderButton(context.getString(R.string.subtitle_off))
                    if (currentSubtitle == "off")
                        btn.setTextColor(ResourcesCompat.getColor(context.resources, R.color.colorPrimary, null))

                    btn.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            changeSubtitle("off")
                        }
                    })

                    layout.addView(btn)

                } else {
                    val btn = renderButton(context.getString(R.string.setting))
                    btn.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            openSetting()
                        }
                    })
                    layout.addView(btn)
                }
            } else {
                val btn = renderButton(castSubtitleList.get(i).srclang)

                // The language currently stored in currentSubtitle is shown in the primary color.
                if (castSubtitleList.get(i).srclang == currentSubtitle)
                    btn.setTextColor(ResourcesCompat.getColor(context.resources, R.color.colorPrimary, null))

                btn.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        changeSubtitle(castSubtitleList.get(i).srclang)
                    }
                })

                layout.addView(btn)
            }

        }

    }

    /**
     * "height" reports "<n> p". "auto" treats `height` as a string resource id and reports its
     * text. Other types report nothing.
     */
    private fun setBadge(height: Int, type: String = "height") {
        val (_, _, listener) = needed
        when (type) {
            "height" -> listener.onChangeQuality(height.toString() + " p")
            "auto" -> listener.onChangeQuality(context.getString(height))
        }

    }

    private fun setContentViewDialog() {
        dialog.setContentView(view)
    }

    /**
     * Chooses the quality title in "setting" mode and the subtitle title otherwise, clearing any
     * icon left by the settings title.
     */
    private fun setTitle() {
        val (type, _, _) = needed

        val  title = when (type) {
            "setting" -> context.getText(R.string.quality)
            else -> context.getText(R.string.subtitle)
        }

        titlePopUp.setText(title)
        titlePopUp.typeface = ResourcesCompat.getFont(context, R.font.vazir)
        titlePopUp.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        titlePopUp.compoundDrawablePadding = 0
        titlePopUp.setTextColor(Color.WHITE)
    }

    /**
     * Settings-menu title, carrying the back icon and icon padding.
     */
    private fun setTitle(title:String) {
        titlePopUp.setText(title)
        titlePopUp.typeface = ResourcesCompat.getFont(context, R.font.vazir)
        titlePopUp.setCompoundDrawablesWithIntrinsicBounds(null, null, getIcon("setting"), null)
        titlePopUp.compoundDrawablePadding = context.resources.getDimension(R.dimen.padding_icon).toInt()
        titlePopUp.setTextColor(Color.WHITE)
    }

    private fun show() {
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * Public entry point; each call inflates a fresh view and renders the rows again.
     */
    fun openPopup() {
        initial()
    }

}
