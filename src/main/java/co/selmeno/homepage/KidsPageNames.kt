/*
 * Both functions forward their nullable input unchanged to the app.homepage function of the same
 * name.
 */
package co.selmeno.homepage

import co.selmeno.homepage.data.model.response.model.Tag

// The kids home's names of the home page helpers (app.homepage).
fun alwaysValid(code: Int?) = app.homepage.alwaysValid(code)

fun hasRestrictedTag(list: ArrayList<Tag>?) = app.homepage.hasRestrictedTag(list)
