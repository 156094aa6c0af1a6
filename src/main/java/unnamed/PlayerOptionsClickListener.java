/*
 * Handles four player controls on the PlayerView that an InitPlayerListeners owner exposes through
 * getView. Kinds 0 and 1 seek ten seconds back or forward from the current position. Kind 2 builds
 * a quality list, an Auto entry followed by one entry per video track of renderer 0, and shows it
 * in a MinimumDialog with a QualitySelectionHandler callback and a ReloadVideoAction dismiss
 * callback. Kind 3 builds one audio entry per track group of renderer 1 and shows it the same way
 * with AudioLanguageSelected and ReloadStreamAction.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.player.controls.AudioLanguageSelected;
import app.player.controls.InitPlayerListeners;
import app.player.controls.QualitySelectionHandler;
import app.player.controls.ReloadStreamAction;
import app.player.controls.ReloadVideoAction;
import dialogmin.MinimumDialog;
import co.selmeno.filmgardi.R;
import co.selmeno.player.PlayerView;
import co.selmeno.player.dialog.model.DialogListData;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerOptionsClickListener implements View.OnClickListener {
    /** Selects which player option this listener handles. */
    public final int kind;
    public final Object owner;

    public PlayerOptionsClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Player positions are in milliseconds, so 10000 is ten seconds; near the start
                // the target can go negative, for example 4000 gives -6000, and it is passed to
                // seekTo unchanged.
                long position = ((InitPlayerListeners) this.owner).getView().getPlayer().getCurrentPosition() - 10000;
                ((InitPlayerListeners) this.owner).getView().getPlayer().seekTo(position);
                return;
            case 1:
                // The target is the current position plus 10000 and is not compared with the
                // duration here.
                long position2 = ((InitPlayerListeners) this.owner).getView().getPlayer().getCurrentPosition() + 10000;
                ((InitPlayerListeners) this.owner).getView().getPlayer().seekTo(position2);
                return;
            case 2:
                PlayerView it = ((InitPlayerListeners) this.owner).getView();
                // A retry count of zero is replaced by the selector's current maxVideoBitrate, so
                // the Auto entry below carries that bitrate as its value.
                if (it.getRetryCount() == 0) {
                    it.setRetryCount(it.getTrackSelector().getParameters().maxVideoBitrate);
                }
                ArrayList items = new ArrayList();
                String string = it.getContext().getString(R.string.auto);
                // Auto is always the first entry, with the stored retry count as its value and
                // getControlsEnabled() as its third argument.
                items.add(new DialogListData.List(string, it.getRetryCount(), it.getControlsEnabled()));
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = it.getTrackSelector().getCurrentMappedTrackInfo();
                // With no mapped track info yet, the dialog shows only the Auto entry.
                if (mappedTrackInfo != null) {
                    // Video qualities come from the track groups of the first renderer.
                    int groupCount = mappedTrackInfo.getTrackGroups(0).length;
                    for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                        // Every track of every group gets its own entry, so one group of three
                        // tracks yields three entries after Auto.
                        int trackCount = mappedTrackInfo.getTrackGroups(0).get(groupIndex).length;
                        for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                            Format format = mappedTrackInfo.getTrackGroups(0).get(groupIndex).getFormat(trackIndex);
                            Context context = it.getContext();
                            Object[] objArr = new Object[2];
                            // An unknown height is Format.NO_VALUE (-1) in this library, which
                            // lands in the bare-number branch below.
                            int i = format.height;
                            Object label;
                            // The nested tests map height to a label: 0 to 360 poor, 361 to 480
                            // medium, 481 to 720 good, 721 to 1080 excellent, and anything
                            // negative or above 1080 falls through to the bare number. For example
                            // 720 fails both 480 > i and 720 < i, so it is good, while 1440 passes
                            // every outer test and shows as 1440.
                            if (i < 0 || 360 < i) {
                                if (360 > i || 480 < i) {
                                    if (480 > i || 720 < i) {
                                        if (720 > i || 1080 < i) {
                                            label = Integer.valueOf(format.height);
                                        } else {
                                            label = it.getContext().getString(R.string.excellent_quality);
                                        }
                                    } else {
                                        label = it.getContext().getString(R.string.good_quality);
                                    }
                                } else {
                                    label = it.getContext().getString(R.string.medium_quality);
                                }
                            } else {
                                label = it.getContext().getString(R.string.poor_quality);
                            }
                            objArr[0] = label;
                            // The second format argument is always the raw height, so a 720 track
                            // is formatted with the good label and "720".
                            objArr[1] = String.valueOf(format.height);
                            // Each entry's value is the track bitrate, and it is marked when the
                            // selector's maxVideoBitrate equals that bitrate exactly, so two
                            // tracks with the same bitrate would both be marked.
                            items.add(new DialogListData.List(context.getString(R.string.quality_type, objArr), format.bitrate, it.getTrackSelector().getParameters().maxVideoBitrate == format.bitrate));
                        }
                    }
                }
                Context context2 = it.getContext();
                // The dialog gets its close listener, title, items and both callbacks before
                // show(), and both callbacks are built around this same PlayerView.
                MinimumDialog dialog = new MinimumDialog<>(context2);
                dialog.setCloseListener();
                String string2 = it.getContext().getString(R.string.quality);
                dialog.setTitle(string2);
                dialog.setItems(items);
                dialog.setCallBack(new QualitySelectionHandler(it));
                dialog.setDismissCallback(new ReloadVideoAction(it));
                dialog.show();
                return;
            case 3:
                PlayerView it2 = ((InitPlayerListeners) this.owner).getView();
                ArrayList items2 = new ArrayList<>();
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo2 = it2.getTrackSelector().getCurrentMappedTrackInfo();
                if (mappedTrackInfo2 != null) {
                    // Each audio track group yields one entry built from its first format only, so
                    // further formats in a group are not listed.
                    int audioGroupCount = mappedTrackInfo2.getTrackGroups(1).length;
                    for (int index = 0; index < audioGroupCount; index++) {
                        Format format2 = mappedTrackInfo2.getTrackGroups(1).get(index).getFormat(0);
                        String title = format2.language;
                        // Compared with the first preferred language below; it stays empty when
                        // the track has no language.
                        String current = "";
                        if (title != null) {
                            Locale locale = Locale.ROOT;
                            // Lowercasing with Locale.ROOT keeps the match independent of the
                            // default locale, so a tag such as "EN" still reaches the "en" case.
                            String lowerCase = title.toLowerCase(locale);
                            // Known codes are replaced by a localized name; an unlisted code such
                            // as "nl" keeps the raw tag as its title.
                            switch (lowerCase) {
                                case "ar":
                                    title = it2.getResources().getString(R.string.ar);
                                    break;
                                case "ckb":
                                    title = it2.getResources().getString(R.string.ckb);
                                    break;
                                case "de":
                                    title = it2.getResources().getString(R.string.de);
                                    break;
                                case "en":
                                    title = it2.getResources().getString(R.string.en);
                                    break;
                                case "es":
                                    title = it2.getResources().getString(R.string.es);
                                    break;
                                case "fa":
                                    title = it2.getResources().getString(R.string.fa);
                                    break;
                                case "fr":
                                    title = it2.getResources().getString(R.string.fr);
                                    break;
                                case "heb":
                                    title = it2.getResources().getString(R.string.heb);
                                    break;
                                case "hi":
                                    title = it2.getResources().getString(R.string.hi);
                                    break;
                                case "it":
                                    title = it2.getResources().getString(R.string.it);
                                    break;
                                case "ja":
                                    title = it2.getResources().getString(R.string.ja);
                                    break;
                                case "ko":
                                    title = it2.getResources().getString(R.string.ko);
                                    break;
                                case "pl":
                                    title = it2.getResources().getString(R.string.pl);
                                    break;
                                case "pt":
                                    title = it2.getResources().getString(R.string.pt);
                                    break;
                                case "ru":
                                    title = it2.getResources().getString(R.string.ru);
                                    break;
                                case "tr":
                                    title = it2.getResources().getString(R.string.tr);
                                    break;
                                default:
                                    break;
                            }
                            if (title == null) {
                                title = "";
                            }
                        } else {
                            // A track without a language gets an empty title here and an empty
                            // value below.
                            title = "";
                        }
                        // The entry carries the raw language tag as its value, not the localized
                        // title shown to the user.
                        String language = format2.language;
                        if (language == null) {
                            language = "";
                        }
                        // Marks the preferred audio language, or the first track when none is set.
                        boolean selected;
                        if (it2.getTrackSelector().getParameters().preferredAudioLanguages.size() != 0) {
                            ImmutableList<String> preferred = it2.getTrackSelector().getParameters().preferredAudioLanguages;
                            String first = preferred.get(0);
                            String formatLanguage = format2.language;
                            if (formatLanguage != null) {
                                current = formatLanguage;
                            }
                            // Only the first preferred language counts: with preferences [en, fa],
                            // an fa track is not marked.
                            selected = Intrinsics.areEqual(first, current);
                        } else {
                            selected = index == 0;
                        }
                        items2.add(new DialogListData.List(title, language, selected));
                    }
                }
                Context context3 = it2.getContext();
                MinimumDialog dialog2 = new MinimumDialog<>(context3);
                dialog2.setCloseListener();
                String string4 = it2.getContext().getString(R.string.audio);
                dialog2.setTitle(string4);
                dialog2.setItems(items2);
                dialog2.setCallBack(new AudioLanguageSelected(it2));
                dialog2.setDismissCallback(new ReloadStreamAction(it2));
                dialog2.show();
                return;
            default:
                throw null;
        }
    }
}
