package co.selmeno.profile.data.model

import androidx.annotation.Keep
import app.profile.types.DialogType
import app.profile.types.LayoutStyle

/**
 * Only rowTitle defaults to null; buttonTitle and rowDescription are nullable but must be passed.
 */
@Keep
data class SettingItem(
    val rowTitle:String? = null,
    val title: String,
    val buttonTitle: String?,
    val rowDescription: String?,
    val settingItemType: DialogType,
    val renderType: LayoutStyle,
    val isAllowMarginTop:Boolean
) {
    /** A row without a row title, by the names the settings screen passes: title, button (hint), description. */
    constructor(title: String, hint: String?, description: String?, type: DialogType, style: LayoutStyle, isLastItem: Boolean) :
        this(null, title, hint, description, type, style, isLastItem)
}
