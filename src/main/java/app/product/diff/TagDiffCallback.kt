package app.product.diff

import co.selmeno.models.tag.Tag
import y0.s.c.n

object TagDiffCallback : n.e<Tag>() {
    override fun a(oldItem: Tag, newItem: Tag): Boolean {
        return oldItem == newItem
    }

    override fun b(oldItem: Tag, newItem: Tag): Boolean {
        // Tags are matched by tid alone, ignoring name and avatar.
        return oldItem.tid == newItem.tid
    }

}
