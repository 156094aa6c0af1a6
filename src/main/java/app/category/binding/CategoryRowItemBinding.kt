package app.category.binding

/** The category list's item binding (category_row_item) by the name the list uses. */
typealias CategoryRowItemBinding = CategoryItemBinding
