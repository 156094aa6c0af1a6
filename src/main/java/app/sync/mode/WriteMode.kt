/*
 * Two write modes, ADD and NORMAL, carrying no further data.
 */
package app.sync.mode

enum class WriteMode { ADD, NORMAL }
