/*
 * Base dialog fragment that builds its view from a view binding and applies a no-title style with
 * styleRes. Style and dialog setup happen on attach. The binding is created in onCreateView and
 * dropped in onDestroyView, and views and observers are set up again on every resume.
 */
package app.base.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<ViewModel, FragmentViewBinding : ViewBinding>(
    @StyleRes private val styleRes: Int
): DialogFragment() {

    /**
     * Null outside the view's lifetime.
     */
    protected var binding: FragmentViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = createBinding()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        setupViews()
        setupObservers()
    }

    override fun onAttach(context: Context) {
        setStyle(STYLE_NO_TITLE, styleRes)
        super.onAttach(context)
        setupDialog()
    }

    abstract fun setupDialog()
    abstract fun setupViews()
    abstract fun setupObservers()
    abstract fun createBinding(): FragmentViewBinding
}
