package app.core.injection

/**
 * Lazy wrapper that delegates to another [Lazy] implementation.
 */
internal class LazyDelegate<T : Any>(private var implementation: Lazy<T>) : Lazy<T> {

    /**
     * Every read goes to implementation; nothing is cached here.
     */
    override val value: T
        get() = implementation.value

    override fun isInitialized(): Boolean {
        return implementation.isInitialized()
    }
}
