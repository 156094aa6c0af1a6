package co.selmeno.database.entities

// The Downloads table row under its entity package name.
typealias Download = app.download.model.Download
