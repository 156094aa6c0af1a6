/*
 * Only names are added here: each alias is the bridge notifier itself, so StreamZendarenNotify and
 * ZendarenNotifier are interchangeable. STREAM takes the unnumbered notifiers and EKRAN the ones
 * ending in 2, while TEASER's error notifier is the one ending in 3.
 */
package app.player.controls.bridge

import app.player.bridge.DortetoNotifier
import app.player.bridge.DortetoNotifier2
import app.player.bridge.ErrorLocalNotifier
import app.player.bridge.ErrorOakNotifier
import app.player.bridge.ErrorOakNotifier2
import app.player.bridge.ErrorZendarenNotifier
import app.player.bridge.ErrorZendarenNotifier2
import app.player.bridge.ErrorZendarenNotifier3
import app.player.bridge.IndicationNotifier
import app.player.bridge.IndicationNotifier2
import app.player.bridge.IpNotifier
import app.player.bridge.IpNotifier2
import app.player.bridge.LocalNotifier
import app.player.bridge.MinuteNotifier
import app.player.bridge.MinuteNotifier2
import app.player.bridge.OakStreamNotifier
import app.player.bridge.OakStreamNotifier2
import app.player.bridge.PositionNotifier
import app.player.bridge.ZendarenNotifier
import app.player.bridge.ZendarenNotifier2
import app.player.bridge.ZendarenOnTeaserNotifier

// The player view names the notifiers of app.player.bridge by render type (STREAM, EKRAN, TEASER, LOCAL).
typealias StreamZendarenNotify = ZendarenNotifier
typealias StreamZendarenErrorNotify = ErrorZendarenNotifier
typealias StreamIpNotify = IpNotifier
typealias StreamOakNotify = OakStreamNotifier
typealias StreamOakErrorNotify = ErrorOakNotifier
typealias StreamMinuteNotify = MinuteNotifier
typealias StreamIndicationNotify = IndicationNotifier
typealias StreamDortetoNotify = DortetoNotifier
typealias EkranZendarenNotify = ZendarenNotifier2
typealias EkranZendarenErrorNotify = ErrorZendarenNotifier2
typealias EkranIpNotify = IpNotifier2
typealias EkranOakNotify = OakStreamNotifier2
/**
 * Only EKRAN gets a start notifier for oak, and it is PositionNotifier rather than an oak-named
 * class.
 */
typealias EkranOakStartNotify = PositionNotifier
typealias EkranOakErrorNotify = ErrorOakNotifier2
typealias EkranMinuteNotify = MinuteNotifier2
typealias EkranIndicationNotify = IndicationNotifier2
typealias EkranDortetoNotify = DortetoNotifier2
/**
 * TEASER gets only a product notifier and its error notifier. Its product notifier is
 * ZendarenOnTeaserNotifier, not a numbered ZendarenNotifier.
 */
typealias TeaserZendarenNotify = ZendarenOnTeaserNotifier
typealias TeaserZendarenErrorNotify = ErrorZendarenNotifier3
/**
 * LOCAL has just its own notifier and error notifier, and shares neither with the other render
 * types.
 */
typealias LocalNotify = LocalNotifier
typealias LocalErrorNotify = ErrorLocalNotifier
