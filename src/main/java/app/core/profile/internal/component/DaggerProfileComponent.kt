/*
 * Each builder() call returns a new builder from the di.component entry point, so both packages
 * build identical components.
 */
package app.core.profile.internal.component

/**
 * The same entry point under the package the profile screen imports it from.
 */
object DaggerProfileComponent {
    @JvmStatic
    fun builder() = app.core.profile.di.component.DaggerProfileComponent.builder()
}
