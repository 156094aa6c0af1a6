/*
 * Declares DispatcherTag, an empty interface that has no members.
 */
package app.dispatch.tag

interface DispatcherTag
