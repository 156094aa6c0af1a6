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
)
