/*
 * Both functions call app.homepage.hasRestrictedTag with the same list and return the same result.
 */
package co.selmeno.homepage.util

import co.selmeno.homepage.data.model.response.model.Tag

// The kids pages' names of the tag check (app.homepage): whether the user may play an item.
fun isPlayable(salesType: ArrayList<Tag>?) = app.homepage.hasRestrictedTag(salesType)

fun hasRestrictedTag(salesType: ArrayList<Tag>?) = app.homepage.hasRestrictedTag(salesType)
