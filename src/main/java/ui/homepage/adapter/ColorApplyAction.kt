/*
 * Deferred callback that, when invoked, repaints a slider page's background with whatever color
 * colorHolder holds at that moment.
 */
package ui.homepage.adapter

import app.home.binding.ItemStructureBinding

import kotlin.jvm.internal.Ref

class ColorApplyAction (
    private val url: String,
    private val adapter: HomeSliderAdapter,
    private val binding: ItemStructureBinding,
    private val colorHolder: Ref.ObjectRef<String>
) : () -> Unit {
    override fun invoke() {
        val color = colorHolder.element
        adapter.applyBackgroundColor(color, binding)
    }
}
