/*
 * Generic abstract base class with no members, parameterized by a value type T.
 */
package app.core.result

abstract class Resource<T>
