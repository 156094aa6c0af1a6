package app.product.diff

import y0.s.c.n

object IntDiffCallback : n.e<Int>() {
    override fun a(oldItem: Int, newItem: Int): Boolean {
        return oldItem == newItem
    }

    /**
     * For plain Ints, both checks reduce to the same value comparison.
     */
    override fun b(oldItem: Int, newItem: Int): Boolean {
        return oldItem == newItem
    }
}
