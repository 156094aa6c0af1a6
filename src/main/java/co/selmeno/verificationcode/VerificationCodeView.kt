/*
 * Custom view that collects a fixed number of digits from the soft keyboard and draws each digit
 * above its own underline. The input connection turns keyboard deletes into DEL key events, so
 * every edit reaches onKeyDown, which updates the shared code buffer, notifies the listener and
 * redraws. onMeasure must run before onDraw, because it fills the slot positions that drawing
 * reads. The underline colors show progress, completion, or an error state set from outside.
 */
package co.selmeno.verificationcode

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager

import androidx.core.content.res.ResourcesCompat

import app.resources.AttributeIds
import app.player.callback.PlayerCallback
import app.player.model.Positions
import app.view.utils.dimensionToDp
import app.view.utils.hideKeyboard
import app.view.utils.requestFocusAndShowKeyboard

import co.selmeno.filmgardi.R

import kotlin.math.min

class VerificationCodeView(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {

    /**
     * One entry per slot, rebuilt on each onMeasure call and indexed by slot in onDraw.
     */
    private lateinit var positions: ArrayList<Positions>
    private var viewHeight = 0
    private var viewWidth = 0

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var hideKeyboardWhenFull = true
    /**
     * Slot count; the styled attribute read in init can replace the default of 6.
     */
    private var codeLength = 6
    /**
     * Typed digits, in order; onKeyDown keeps the length at or below codeLength.
     */
    private lateinit var code: StringBuilder

    private fun dpToPx(dp: Int): Float {
        return (dp * Resources.getSystem().displayMetrics.density)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        val ic: InputConnection = object : BaseInputConnection(this, false) {
            // Soft keyboards delete through this call; forward it as a DEL key press.
            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                return (sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)))
            }
        }
        outAttrs.actionLabel = null
        // Asks for a phone-style keypad; the digits then arrive as key events in onKeyDown.
        outAttrs.inputType = InputType.TYPE_CLASS_PHONE
        outAttrs.imeOptions = EditorInfo.IME_ACTION_NEXT
        return ic
    }

    init {
        val styledAttributes = context.obtainStyledAttributes(attributeSet, AttributeIds.ids)
        // Attribute index 0 of AttributeIds.ids gives the code length, which must be known before
        // the buffers below are sized.
        codeLength = styledAttributes.getInteger(0, codeLength)
        this.code = StringBuilder(codeLength)
        this.positions = ArrayList<Positions>(codeLength)
        // TypedArray must be recycled once read; everything after this line uses only the copied
        // value.
        styledAttributes.recycle()
        // Lets a tap give this view focus, so the keyboard shown in onTouchEvent sends its keys
        // here.
        isFocusableInTouchMode = true
        textPaint.style = Paint.Style.FILL_AND_STROKE
        textPaint.color = Color.BLACK
        textPaint.textSize = context.resources.getDimension(R.dimen.title)
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.bold)
        textPaint.textAlign = Paint.Align.CENTER
        linePaint.style = Paint.Style.STROKE
        linePaint.color = Color.LTGRAY
        linePaint.strokeWidth = 8f
        linePaint.textAlign = Paint.Align.CENTER
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hideKeyboard(this)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            for (i in 0 until codeLength) {
                if (i < code.length) {
                    canvas?.drawText(
                        code.toString(),
                        i,
                        i + 1,
                        (positions[i].endX + positions[i].startX) / 2,
                        (positions[i].startY * .7).toFloat(),
                        textPaint
                    )
                }
                // Color priority per slot: error makes every line red; otherwise a full code makes
                // every line green; otherwise filled slots are black and empty ones light gray.
                // For example, with 2 of 6 digits typed, slots 0 and 1 are black and slots 2 to 5
                // are gray.
                if (!showError) {
                    if (code.length < codeLength) {
                        if (i >= 0 && code.length > i) {
                            if (code.isNotEmpty())
                                linePaint.color = Color.BLACK
                            else
                                linePaint.color = Color.LTGRAY
                        } else {
                            linePaint.color = Color.LTGRAY
                        }
                    } else {
                        linePaint.color = Color.GREEN
                    }
                } else {
                    linePaint.color = Color.RED
                }
                canvas.drawLine(
                    positions[i].startX,
                    positions[i].startY,
                    positions[i].endX,
                    positions[i].startY,
                    linePaint
                )
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && code.isNotEmpty()) {
            code.deleteCharAt(code.length - 1)
            // Every edit passes the current code to the listener's onError.
            onTextListener?.onError(code.toString())
            // Any edit clears the error state, so the next draw leaves red.
            showError = false
            invalidate()
        } else if (keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9) {
            if (code.length < codeLength) {
                // displayLabel gives the digit character for KEYCODE_0 to KEYCODE_9.
                code.append(event?.displayLabel)
                onTextListener?.onError(code.toString())
                showError = false
                invalidate()
            }
        }
        // This also runs on any non-DEL key press while the code is already full, so onComplete
        // can fire more than once.
        if (code.length >= codeLength && hideKeyboardWhenFull) {
            clearFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
            showError = false
            onTextListener?.onComplete()
            invalidate()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // wd and hd are dp, converted to px under AT_MOST and UNSPECIFIED, where a density of 2
        // gives a width of 864 px.
        val wd = 432
        val wm = MeasureSpec.getMode(widthMeasureSpec)
        val ws = MeasureSpec.getSize(widthMeasureSpec)
        val hd = 50
        val hm = MeasureSpec.getMode(heightMeasureSpec)
        val hs = MeasureSpec.getSize(heightMeasureSpec)
        viewWidth = when (wm) {
            MeasureSpec.EXACTLY -> ws
            MeasureSpec.AT_MOST -> min(ws, dpToPx(wd).toInt())
            MeasureSpec.UNSPECIFIED -> dpToPx(wd.toInt()).toInt()
            else -> wd.toInt()
        }

        viewHeight = when (hm) {
            MeasureSpec.EXACTLY -> hs
            MeasureSpec.AT_MOST -> min(hs, dpToPx(hd).toInt())
            MeasureSpec.UNSPECIFIED -> dpToPx(hd.toInt()).toInt()
            else -> hd
        }
        // With the default 6 slots, perWidth is viewWidth * 0.4 / 3.75; for an 864 px width that
        // is 92.16 px. The result stays positive only while codeLength is below 10.
        val perWidth = (viewWidth - (viewWidth * .1 * codeLength)) / 3.75
        var top = dpToPx(dimensionToDp<Number>(R.dimen._wpp10_0, context.resources).toInt())
        var end = dpToPx(dimensionToDp<Number>(R.dimen._wpp2_0, context.resources).toInt())

        this.positions.clear()
        // Slot i gets x values perWidth * (i + 1) + end and perWidth * (i + 2), so each line spans
        // one perWidth minus end. This leaves a gap of end between neighbors.
        for (i in 0 until codeLength) {
            this.positions.add(
                Positions(
                    ((perWidth * i) + perWidth + end).toFloat(),
                    top.toFloat(),
                    ((perWidth * i) + (2 * perWidth)).toFloat(),
                    top.toFloat() + end
                )
            )
        }
        setMeasuredDimension(viewWidth, viewHeight)
    }

    /**
     * When set by a caller, all lines turn red on the next draw; any key edit resets it.
     */
    var showError = false
    private var onTextListener: PlayerCallback? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN) {
            requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
        }
        // Always consumes the event, so the view keeps receiving the rest of the touch gesture.
        return true
    }

    /**
     * Stores the listener that onKeyDown notifies on each edit and on completion.
     */
    fun setListener(onTextListener: PlayerCallback) {
        this.onTextListener = onTextListener
        // Paired with hideKeyboard() in onDetachedFromWindow.
        requestFocusAndShowKeyboard(this)
    }

    /**
     * Empties the entered code, so the slots can be filled again.
     */
    fun clearCode() {
        code.clear()
    }

}
