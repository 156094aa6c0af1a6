/*
 * Declares an empty interface that has no members for implementers to provide.
 */
package app.di.services

interface Marker
