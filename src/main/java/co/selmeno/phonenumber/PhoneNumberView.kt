/*
 * A horizontal LinearLayout widget for phone entry builds, in code, a country-code EditText
 * prefilled with "+98", a phone EditText and a clear ImageButton, styled from PhoneNumberView
 * attributes. Text watchers, an editor-action listener and a click listener from app.phone.input
 * are handed this view and reach its fields through the companion helpers. onMeasure picks the
 * size, stores it in viewWidth and viewHeight, sizes the children by fixed fractions and starts
 * the underline animation once. onDraw then uses those stored sizes to paint a divider after the
 * code field and an underline whose length is lineOffset. Callers recolor and replay the underline
 * with setLineColorAndAnimate and register listeners with setListenerOnCode and
 * setListenerOnPhone.
 */
package co.selmeno.phonenumber

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import app.phone.input.ClearButtonListener
import app.phone.input.PhoneNumberEditorActionListener
import app.phone.input.PhoneNumberFormatWatcher
import app.phone.input.PhoneNumberLengthWatcher
import app.phone.input.listener.PhoneNumberListener
import app.phone.utils.ViewUtils
import co.selmeno.filmgardi.R
import java.util.regex.Matcher
import java.util.regex.Pattern

class PhoneNumberView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {
    //     view references
    private val countryEditText: EditText
    val phoneNumberEditText: EditText
    private val dividerPaint = Paint()
    /**
     * Black by default; setLineColorAndAnimate replaces the color before each replay of the
     * underline.
     */
    val linePaint = Paint()
    /**
     * Assigned only in setAnimations; reading it before the first animation starts throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lineAnimator: ValueAnimator
    private val clearImageButton: ImageButton
    /**
     * Right end x, in px, of the underline drawn in onDraw; it grows during the animation and
     * setLineColorAndAnimate resets it to 0.
     */
    private var lineOffset = DEFAULT_VALUE
    private var backgroundDrawable: GradientDrawable? = null

    //     dimens
    private var viewWidth = DEFAULT_VALUE
    /**
     * This and viewWidth above hold the sizes picked in the last onMeasure; both stay 0 until
     * then, so onDraw draws zero-length lines before the first measure.
     */
    private var viewHeight = DEFAULT_VALUE
    var spacing = DEFAULT_VALUE
    /**
     * Starts true so the first onMeasure starts the underline animation; setAnimations clears it
     * so later measure passes do not restart it.
     */
    private var animationPending: Boolean = true
    var showCursor = true
    /**
     * Passed as the focus flag when setListenerOnCode reports the current code; this class only
     * reads it.
     */
    var codeFocused = false
    var isPhoneNumberValid = false
    private var inputEnabled = false

    //     view styleable
    private var backgroundColor: Int? = null
    private var countryHint: String? = null
    private var phoneHint: String? = null

    //     listeners
    var codeListener: PhoneNumberListener? = null
    var phoneListener: PhoneNumberListener? = null
    /**
     * Reading or writing countryCodeListener or submitButtonListener goes through
     * property-reference delegation to codeListener or phoneListener, so each pair of names shares
     * one value.
     */
    var countryCodeListener by this::codeListener
    var submitButtonListener by this::phoneListener

    /**
     * The TypedArray is read here before it is recycled at the end, and all three children are
     * added before their listeners are attached.
     */
    init {
//        storing styleable attributes into a TypeArray
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.PhoneNumberView)
        dividerPaint.color = ContextCompat.getColor(
            this.context,
            R.color.black_transparent_30
        )
        dividerPaint.strokeWidth =
            ViewUtils.getDimen<Number>(R.dimen._wpp0_5, context.resources).toFloat()
        linePaint.color = Color.BLACK
        linePaint.strokeWidth = 5f
//        getting style attributes from TypeArray
        backgroundColor = typedArray.getColor(R.styleable.PhoneNumberView_app_phone_number_view_background, 0)
        countryHint = typedArray.getString(R.styleable.PhoneNumberView_app_phone_number_view_country_hint)
        phoneHint = typedArray.getString(R.styleable.PhoneNumberView_app_phone_number_view_phone_hint)
        countryEditText = EditText(context)
        phoneNumberEditText = EditText(context)
        clearImageButton = ImageButton(context)
        backgroundDrawable = GradientDrawable().also {
            backgroundColor?.let { it1 ->
                it.setColor(it1)
            }
            // The dimension value is truncated to Int and then treated as dp, so it is multiplied
            // by the system display density; for example 10 at density 2.0 gives a 20 px radius.
            it.cornerRadius=dpToPx(ViewUtils.getDimen<Number>(R.dimen._wpp1_7, context.resources).toInt())
        }
//        configure the phone number view
        orientation = HORIZONTAL

        // Setting a background also makes this ViewGroup draw itself, which onDraw needs in order
        // to paint the divider and underline.
        this.background = backgroundDrawable

//            countryCode view
        countryEditText.id = R.id.country_code
        countryEditText.hint = countryHint
        countryEditText.setTextSize(
            ViewUtils.getDimen<Number>(R.dimen._wpp4_2, context.resources).toFloat()
        )
        // stripCountryPrefix turns this default into "98" when it is reported to a listener.
        countryEditText.setText("+98")
        countryEditText.setTypeface(
            ResourcesCompat.getFont(
                this.context,
                R.font.medium
            )
        )
        countryEditText.inputType= InputType.TYPE_CLASS_PHONE
        countryEditText.gravity=Gravity.CENTER
        // Allows at most five characters, prefix included, such as "+1234" or "00123".
        countryEditText.filters = arrayOf(InputFilter.LengthFilter(5))
        countryEditText.imeOptions= EditorInfo.IME_ACTION_NEXT
        countryEditText.background=null
        countryEditText.nextFocusUpId=R.id.phone_number
//            phoneNumber view
        phoneNumberEditText.id = R.id.phone_number
        phoneNumberEditText.hint = phoneHint
        phoneNumberEditText.setTextSize(
            ViewUtils.getDimen<Number>(R.dimen._wpp4_2, context.resources).toFloat()
        )
        phoneNumberEditText.setTypeface(
            ResourcesCompat.getFont(
                this.context,
                R.font.medium
            )
        )
        phoneNumberEditText.filters = arrayOf(InputFilter.LengthFilter(20))
        phoneNumberEditText.inputType = InputType.TYPE_CLASS_PHONE
        phoneNumberEditText.imeOptions= EditorInfo.IME_ACTION_DONE
        phoneNumberEditText.background=null
        phoneNumberEditText.isFocusableInTouchMode=true
        // Gives the phone field the initial focus rather than the code field.
        phoneNumberEditText.requestFocus()
//            clear view
        clearImageButton.id = R.id.clear
        clearImageButton.setImageDrawable(
            ViewUtils.getDrawable(
                this.context,
                R.drawable.ic_clear_4_9pp
            )
        )
        clearImageButton.setBackgroundColor(Color.TRANSPARENT)
//            setting gravity
        gravity = Gravity.CENTER
//            add views
        addView(countryEditText)
        addView(phoneNumberEditText)
        addView(clearImageButton)
//            setting listeners
        this.countryEditText.addTextChangedListener(PhoneNumberLengthWatcher(this))
        this.phoneNumberEditText.addTextChangedListener(PhoneNumberFormatWatcher(this))
        this.phoneNumberEditText.setOnEditorActionListener(PhoneNumberEditorActionListener(this))
        this.clearImageButton.setOnClickListener(ClearButtonListener(this))

//        recycling TypedArray to free up resources
        typedArray.recycle()
    }

    companion object {
        /**
         * Zero start for the sizes, spacing and underline offset.
         */
        const val DEFAULT_VALUE = 0
        /**
         * Appends two spaces and moves the cursor to the end, because setText otherwise leaves it
         * at the start; setText also fires the field's own TextWatchers.
         */
        fun PhoneNumberView.appendSpaces(phoneNumberView: EditText) {
            phoneNumberView.setText(phoneNumberView.text.toString() + "  ")
            phoneNumberView.setSelection(phoneNumberView.text.length)
        }

        /**
         * Drops the last two characters of the code field, so "+9812" becomes "+98". The watcher
         * is removed first because setText fires TextWatchers and would re-enter it, then
         * re-added. Text shorter than two characters makes subSequence throw.
         */
        fun PhoneNumberView.removeLastTwoChars(
            countryListener: TextWatcher,
            countryCodeView: EditText
        ) {
            // Locks on the PhoneNumberView receiver, so two calls on the same view cannot
            // interleave the detach, edit and reattach.
            synchronized(this) {
                countryCodeView.removeTextChangedListener(countryListener)
                countryCodeView.setText(
                    countryCodeView.text.toString().subSequence(0, countryCodeView.text.toString().length-2),
                    TextView.BufferType.NORMAL
                )
                countryCodeView.setSelection(countryCodeView.text.toString().length)
                countryCodeView.addTextChangedListener(countryListener)
            }
        }

        /**
         * These extension getters expose the private child fields to the handlers; as members of
         * the companion they may read private members of the outer class.
         */
        fun PhoneNumberView.getCountryEditText() = countryEditText
        fun PhoneNumberView.getPhoneNumberEditText() = phoneNumberEditText

        // The watchers call these in the form PhoneNumberView.x(view, ...).
        @JvmName("appendSpacesTo")
        fun appendSpaces(view: PhoneNumberView, phoneNumberView: EditText) = view.appendSpaces(phoneNumberView)
        /**
         * This and the neighbouring JvmName annotations rename the plain forms, which would
         * otherwise compile to the same JVM signature as the extension forms above, since both
         * take the view as first parameter.
         */
        @JvmName("removeLastTwoCharsOf")
        fun removeLastTwoChars(view: PhoneNumberView, countryListener: TextWatcher, countryCodeView: EditText) =
            view.removeLastTwoChars(countryListener, countryCodeView)
        @JvmName("countryEditTextOf")
        fun getCountryEditText(view: PhoneNumberView) = view.getCountryEditText()
        @JvmName("phoneNumberEditTextOf")
        fun getPhoneNumberEditText(view: PhoneNumberView) = view.getPhoneNumberEditText()

    }

    /**
     * Sets the widths of the child views
     */
    private fun setMeasuredDimensionChild(width: Int) {
        // The code field and clear button each get 15% of the width plus 30 px, and the phone
        // field gets 70% minus 30 px; for a 1000 px width that is 180, 670 and 180.
        val paramsLeft =
            (width * 0.15).toInt() + 30
        val paramsRight =
            (width * 0.7).toInt() - 30
        // Children are matched by id, so any child without one of these three ids keeps its layout
        // params.
        this.children.forEach {
            when (it.id) {
                R.id.country_code -> it.layoutParams = LayoutParams(
                    paramsLeft,
                    LayoutParams.WRAP_CONTENT
                )
                R.id.phone_number -> it.layoutParams = LayoutParams(
                    paramsRight,
                    LayoutParams.WRAP_CONTENT
                )
                R.id.clear -> it.layoutParams = LayoutParams(
                    paramsLeft,
                    LayoutParams.WRAP_CONTENT
                )
            }
        }
    }


    /**
     * Sets the Animations for the border of the text fields
     */
    private fun setAnimations(width: Int) {
        // onMeasure calls this on every measure pass, and the flag stops repeated passes from
        // starting new animators.
        if (this.animationPending) {
            this.animationPending = false
            lineAnimator = ValueAnimator.ofFloat(0f, width.toFloat())
            lineAnimator.interpolator = LinearInterpolator()
            lineAnimator.duration = 500
            lineAnimator.addUpdateListener {
                // The offset grows by a tenth of the width on each animation frame, independent of
                // the animated value: with width 1000 each frame adds 100 px, and integer division
                // means width 95 adds 9.
                lineOffset += width / 10
                // Schedules onDraw so the longer underline gets painted.
                invalidate()

            }
            lineAnimator.start()

        }
    }

    /**
     * Update the animation line color and start the animation
     *
     * @param lineColor is a [Color] value to set line color
     */
    fun setLineColorAndAnimate(lineColor: Int) {
        // Re-arming the flag and zeroing the offset lets the underline grow again from x 0 in the
        // new color.
        this.animationPending = true
        this.lineOffset = 0
        this.linePaint.color = lineColor
        // Uses the last measured width; before the first measure, onMeasure starts the line.
        if (this.viewWidth > 0) setAnimations(this.viewWidth)
    }

    /**
     * Used to strip the prefix from the country code if present
     *
     * @param code the country code we want to strip the prefix from
     *
     * @return a country code without prefixes
     */
    fun stripCountryPrefix(code: CharSequence): String {

        // Only one prefix is stripped, checked in this order: "0098" gives "98", "+98" gives "98",
        // "98" stays, and "+0098" gives "0098".
        return when {
            code.startsWith("00") -> code.subSequence(2, code.length).toString()

            code.startsWith("+") -> code.subSequence(1, code.length).toString()

            else -> code.toString()
        }
    }

    /**
     * Used to convert dp value to px
     *
     * @param dp is the dp value we want to convert
     *
     * @return the converted px value
     */
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    /**
     * Used to removeWhitespace from the string
     *
     * @param number
     *
     * @return the number without white space
     */
    fun removeWhitespace(number: String): String {

        // Trims the ends, then splits on each run of whitespace and joins the pieces: " 0912 345
        // 67 " becomes "091234567", and input without inner whitespace comes back only trimmed.
        val input = number.trim()
        val pattern: Pattern = Pattern.compile("\\s+")
        val matcher: Matcher = pattern.matcher(input)
        val tokens: List<String> = if (matcher.find()) {
            val buffer = mutableListOf<String>()
            var index = 0
            do {
                buffer.add(
                    input.subSequence(index, matcher.start())
                        .toString()
                )
                // The next piece starts just after the matched whitespace run.
                index = matcher.end()
            } while (matcher.find())
            // Adds the text after the last run, which the loop never adds.
            buffer.add(
                input.subSequence(index, input.length).toString()
            )
            buffer
        } else {
            listOf(input)
        }
        return tokens.fold("") { initial: String, item: String ->
            initial + item
        }
    }

    /**
     * Hides the keyboard and clears the stored fields, but the drawable stays set as this view's
     * background; listeners must be set again if the view is reattached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewUtils.hideKeyboard(this.phoneNumberEditText)
        this.backgroundDrawable = null
        this.backgroundColor = null
        this.countryHint = null
        this.phoneHint = null
        this.codeListener = null
        this.phoneListener = null
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Vertical divider at 15% of the width, inset 15 px from top and bottom; at 1000 x 120 it
        // runs from (150, 15) to (150, 105).
        canvas?.drawLine(
            (this.viewWidth * 0.15).toFloat(),
            15f,
            (this.viewWidth * 0.15).toFloat(),
            this.viewHeight.minus(15).toFloat(),
            this.dividerPaint
        )
        // Underline along the bottom edge from x 0 to lineOffset, so its visible length follows
        // the animation.
        canvas?.drawLine(
            0f,
            this.viewHeight.toFloat(),
            this.lineOffset.toFloat(),
            this.viewHeight.toFloat(),
            this.linePaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // AT_MOST caps the width at 200 dp converted to px, and UNSPECIFIED uses that value.
        val chosenWidth = when (widthMode) {
            // For example, at density 2.0 the cap is 400 px, so AT_MOST 1080 gives 400 and AT_MOST
            // 300 gives 300.
            MeasureSpec.AT_MOST -> Math.min(widthSize, dpToPx(200).toInt())
            MeasureSpec.UNSPECIFIED -> dpToPx(200).toInt()
            MeasureSpec.EXACTLY -> widthSize
            else -> 200
        }

        val chosenHeight = when (heightMode) {
            // Height follows the same rule with a 50 dp cap, which is 100 px at density 2.0.
            MeasureSpec.AT_MOST -> Math.min(heightSize, dpToPx(50).toInt())
            MeasureSpec.UNSPECIFIED -> dpToPx(50).toInt()
            MeasureSpec.EXACTLY -> heightSize
            else -> 50
        }
        // Stored in fields because onDraw and setLineColorAndAnimate read them outside this pass.
        this.viewWidth = chosenWidth
        this.viewHeight = chosenHeight
        // Starts the underline only if animationPending is set, so only the first measure, or the
        // first one after setLineColorAndAnimate with no width yet, animates.
        setAnimations(this.viewWidth)
        setMeasuredDimensionChild(viewWidth)
        setMeasuredDimension(this.viewWidth, this.viewHeight)
    }

    /**
     * Reports the current code at once: with the default "+98" and codeFocused false, the listener
     * gets onCodeChanged("98", false).
     */
    fun setListenerOnCode(listener: PhoneNumberListener) {
        this.codeListener = listener
        listener.onCodeChanged(
            stripCountryPrefix(this.countryEditText.text),
            this.codeFocused
        )
    }

    fun setListenerOnPhone(listener: PhoneNumberListener) {
        this.phoneListener = listener
        // Registering a phone listener also opens the soft keyboard on the phone field.
        ViewUtils.showKeyboard(this.phoneNumberEditText)
    }
}
