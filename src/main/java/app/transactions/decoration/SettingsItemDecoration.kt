package app.transactions.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.resolveDimen
import app.profile.types.DialogType
import app.profile.types.LayoutStyle
import co.selmeno.filmgardi.R
import co.selmeno.profile.data.model.SettingItem
import java.util.ArrayList

class SettingsItemDecoration(private val context: Context, private val settingItemList: ArrayList<SettingItem>) : RecyclerView.ItemDecoration() {
    private val backgroundPaint: Paint = Paint().apply {
        color = Color.WHITE
    }

    private val hairlinePaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.black_transparent_13)
        // This is a fixed 0.9 px, not resolved from a dimension.
        strokeWidth = 0.9f
    }

    private val separatorPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.gray_mid_transparent_50)
        // The resolved dimension is used without pixel conversion and scaled by 1.25.
        strokeWidth = resolveDimen<Number>(R.dimen.elevation_little, context.resources).toFloat() * 1.25f
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue

            // The child's adapter position is the list index, so the adapter must show
            // settingItemList in order and its item count must not exceed the list size.
            if (settingItemList[position].renderType == LayoutStyle.SIMPLE) continue

            canvas.apply {
                // Every item except the last gets a white background and its lines.
                if (position in 0 until settingItemList.size - 1) {
                    drawRect(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat(), backgroundPaint)

                    // separator line along the bottom edge of these item types
                    when (settingItemList[position].settingItemType) {
                        DialogType.PASSWORD -> {
                            drawLine(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), child.bottom.toFloat(), separatorPaint)
                        }

                        DialogType.TRANSACTION -> {
                            drawLine(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), child.bottom.toFloat(), separatorPaint)
                        }

                        else -> { }
                    }

                    // hairline just above the bottom edge of number items
                    if (settingItemList[position].settingItemType == DialogType.NUMBER) {
                        drawLine(child.left.toFloat(), child.bottom.toFloat() - 5, child.right.toFloat(), child.bottom.toFloat() - 5, hairlinePaint)
                    }
                } else {
                    // The last item's background runs from the child's top down to the layout
                    // manager's height, not to the child's bottom. Without a layout manager it gets no
                    // background.
                    parent.layoutManager?.let { layoutManager ->
                        with(layoutManager) {
                            drawRect(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), height.toFloat(), backgroundPaint)
                        }
                    }
                }
            }
        }
    }

}
