/*
 * Names the three profile fields that can be edited: name, password and image.
 */
package app.profile.types

enum class EditFieldType {
    NAME,
    PASSWORD,
    IMAGE
}
