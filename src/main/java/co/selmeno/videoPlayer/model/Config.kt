package co.selmeno.videoPlayer.model

import java.util.ArrayList

/**
 * Mutable video settings whose defaults are zero, empty strings, false and an empty list, so a new
 * instance holds no nulls.
 */
class Config {
    var id: Int = 0
    var header: String = ""
    var src: String = ""
    var quality: String = ""
    var streamType: String = ""
    var title: String = ""
    var poster: String = ""
    var type: String = ""
    var nid: String = ""
    var total = 0
    var videoTime = 0
    var hasWatched: Boolean = false
    /**
     * The declared type is read-only List, so subtitles change by assigning a new list.
     */
    var subtitles: List<Subtitle> = ArrayList<Subtitle>()
}
