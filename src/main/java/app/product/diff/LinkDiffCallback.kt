package app.product.diff

import co.selmeno.models.baloot.Link
import y0.s.c.n

object LinkDiffCallback : n.e<Link>() {
    override fun a(oldItem: Link, newItem: Link): Boolean {
        return oldItem == newItem
    }

    override fun b(oldItem: Link, newItem: Link): Boolean {
        // Links match by type only, so two links of one type match.
        return oldItem.type == newItem.type
    }
}
