/*
 * Empty interface: implementing it adds a type and no members.
 */
package app.network.component

interface NetworkMarker
