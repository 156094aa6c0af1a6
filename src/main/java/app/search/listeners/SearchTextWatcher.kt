/*
 * Debounces edits in the search field. Each change cancels the pending coroutine and starts one in
 * the fragment's lifecycle scope. That coroutine waits 500 ms, then clears the results and runs a
 * text search if the text differs from the last searched query. searchJob and searchQuery are
 * state kept outside the class.
 */
package app.search.listeners

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import co.selmeno.search.presentation.SearchFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchTextWatcher(val fragment: SearchFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val query = s.toString()
        // Debounce: every change restarts the pending search
        searchJob?.cancel()
        searchJob = fragment.lifecycleScope.launch {
            delay(500)
            // Compares the raw text, so after an empty query stored as "*", an empty field still
            // differs and searches again.
            if (query != searchQuery) {
                // An empty query searches everything
                searchQuery = query.ifEmpty { "*" }
                clearSearchResults(fragment)
                setDescriptionVisibility(fragment, false)

                searchByParameters(fragment, text = searchQuery)
            }
        }
    }
}
