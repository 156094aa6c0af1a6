/*
 * Base for activities that own a view binding and publish soft keyboard visibility. A subclass
 * supplies the binding and its view setup, and onCreate inflates the binding and shows it.
 * onResume attaches a layout listener that posts keyboard changes to keyboardVisibility. onPause
 * hides an open keyboard and detaches that listener. The binding lives from onCreate until
 * onDestroy.
 */
package app.base.ui

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import app.core.coroutines.isKeyboardOpen

abstract class BaseActivity<ActivityViewBinding : ViewBinding> : AppCompatActivity {
    constructor(): super()
    constructor(layoutRes: Int): super(layoutRes)

    /**
     * Null after onDestroy, so the binding!! calls below must run between onCreate and onDestroy.
     */
    var binding: ActivityViewBinding? = null
    val keyboardVisibility = MutableLiveData<Boolean>()
    private val keyboardListener = KeyboardListener()

    abstract fun inflateBinding(): ActivityViewBinding
    abstract fun setupViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = inflateBinding()
        setupViews()
        super.onCreate(savedInstanceState)
        setContentView(binding!!.root)
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        val view = binding!!.root
        if (isKeyboardOpen()) this.hideKeyboard(binding?.root)
        view.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardListener)
    }

    override fun onResume() {
        super.onResume()
        val view = binding!!.root
        // The listener is added on each resume and removed on each pause, so it stays registered
        // once while the activity is in the foreground.
        view.viewTreeObserver?.addOnGlobalLayoutListener(keyboardListener)
    }

    fun hideKeyboard(pView: View?) {
        val imm = application.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (pView != null) imm.hideSoftInputFromWindow(pView.windowToken, 0)
    }

    fun showKeyboard(pView: View) {
        pView.requestFocus()
        val imm = application.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(pView, InputMethodManager.SHOW_FORCED)
        imm.toggleSoftInput(InputMethodManager.RESULT_SHOWN, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    // Publishes keyboard visibility changes detected on layout passes
    inner class KeyboardListener : ViewTreeObserver.OnGlobalLayoutListener {
        private var keyboardVisible: Boolean = this@BaseActivity.isKeyboardOpen()

        override fun onGlobalLayout() {
            val isOpen = this@BaseActivity.isKeyboardOpen()
            // Layout passes happen often, so comparing with the last known state means observers
            // only see real open or close transitions.
            if (isOpen == keyboardVisible) return
            keyboardVisibility.value = isOpen
            keyboardVisible = isOpen
        }
    }
}
