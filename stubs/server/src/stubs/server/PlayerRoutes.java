package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * What only the player calls (app/player/api/PlayerApi.kt; models under co/selmeno/player/model)
 * and the media it plays, computed from the catalog (see HomeRoutes and ProductRoutes) and the
 * signed-in user. The product by alias is KidsRoutes' route (with the fields of player() below);
 * votes and ticket status are ProductRoutes', the episodes KidsRoutes'.
 *
 * Catalog fields read here: a product's optional "media" {format: "hls" (the default) or "dash";
 * qualities: the heights of its video renditions (default [480]), each at height x 2000 bit/s;
 * audio: the languages of its audio renditions (default: none apart, the audio is in the video);
 * subtitles: the languages of its WebVTT subtitles; intro: [start, end] seconds of the opening
 * titles (the skip-intro button); credits: the second the end credits start (the vote panel, the
 * next-episode prompt); skips: [{start, end, message}] ranges the player skips}. An episode has its
 * series' media. A "teaser" (see ProductRoutes) is a 30 s progressive file.
 * data.json "player": {ips: [{prefix, id, title, message}]}: the IP check's warning for the addresses that
 * start with prefix (others get an empty one).
 * Users' "progress" (see HomeRoutes) gives the resume minute, and the player's reports update it.
 *
 * The media are real files of their kind but carry no pictures: HLS master and media playlists or
 * a DASH manifest, with MPEG-TS / fMP4 segments of filler; subtitles are real WebVTT; the teaser
 * is an MP4 whose one track is silent MPEG audio. (The player under Robolectric has no decoders,
 * so it reads the manifests, plays on the clock and never asks for a segment.)
 */
final class PlayerRoutes {

    /** Length of a media segment, in seconds. */
    static final int SEGMENT = 60;
    static final int TEASER_SECONDS = 30;

    static void register(StubServer s) {
        s.route("GET", "/ips/api/v1/check", PlayerRoutes::ip);
        s.route("GET", "/baloot/api/v1/stream", r -> stream(r, content(r)));
        s.route("GET", "/baloot/api/v1/cinema", PlayerRoutes::cinema);
        s.route("GET", "/daqiqe/api/v1/resume/(\\d+)", PlayerRoutes::resume);
        s.route("GET", "/neshaneh/api/v1/movie-tags", PlayerRoutes::skips);
        s.route("POST", "/broker/api/v1/message/player", PlayerRoutes::report);
        s.route("GET", "/media/([^/]+)/master\\.m3u8", r -> text("application/vnd.apple.mpegurl", master(media(r))));
        s.route("GET", "/media/([^/]+)/(video-\\d+|audio-[a-z]+)\\.m3u8", r -> text("application/vnd.apple.mpegurl", playlist(media(r), r.group(2))));
        s.route("GET", "/media/([^/]+)/manifest\\.mpd", r -> text("application/dash+xml", mpd(media(r))));
        s.route("GET", "/media/([^/]+)/(video-\\d+|audio-[a-z]+)/(\\d+|init)\\.(ts|m4s|mp4)", PlayerRoutes::segment);
        s.route("GET", "/media/([^/]+)/subtitle-([a-z]+)\\.vtt", r -> text("text/vtt", vtt(media(r), r.group(2))));
        s.route("GET", "/media/([^/]+)-teaser\\.mp4", r -> Reply.media("video/mp4", teaser(found(Catalog.of(r.server()).product("/" + r.group(1))))));
    }

    /**
     * The player's fields on a product that KidsRoutes' product route (the player's too) answers:
     * the product page's content token and serial data (the next and previous episodes), an episode
     * as a part of its serial (the player offers the next episode and the episodes list), the
     * titration of its "media" and its teaser's URL on this server.
     */
    static JsonObject player(Request r, Catalog catalog, JsonObject p, JsonObject json) {
        JsonObject full = ProductRoutes.product(catalog, p);
        json.add("ekranData", full.get("ekranData"));
        json.add("serialData", full.get("serialData"));
        json.addProperty("isSerial", Catalog.bool(p, "isSerial") || p.has("series"));
        JsonObject media = media(p);
        List<Integer> intro = ints(media, "intro");
        json.add("titration", StubServer.GSON.toJsonTree(Reply.fields("firstStart", intro.isEmpty() ? 0 : intro.get(0),
                "firstEnd", intro.isEmpty() ? 0 : intro.get(1), "lastStart", media.has("credits") ? media.get("credits").getAsInt() : 0)));
        json.add("teaser", Catalog.bool(p, "teaser") ? Catalog.urls(r.server().url() + "/media/" + Catalog.slug(p) + "-teaser.mp4") : null);
        return json;
    }

    /** → [Ip{id, name (the caller's address), message_title, message}] (a bare list): the warning of the first "ips" entry that matches. */
    private static Reply ip(Request r) {
        r.user();
        String address = r.ip();
        JsonObject warning = new JsonObject();
        JsonElement ips = r.server().section("player") == null ? null : r.server().section("player").get("ips");
        if (ips != null) {
            for (JsonElement e : ips.getAsJsonArray()) {
                if (address.startsWith(Catalog.text(e.getAsJsonObject(), "prefix"))) {
                    warning = e.getAsJsonObject();
                    break;
                }
            }
        }
        return Reply.ok(List.of(Reply.fields("id", warning.has("id") ? warning.get("id").getAsInt() : 0,
                "name", address, "message_title", text(warning, "title"), "message", text(warning, "message"))));
    }

    /** The title of the "Content" header (its ekranData.token); 400 without one. */
    private static JsonObject content(Request r) {
        r.user();
        JsonObject p = Catalog.of(r.server()).byContentToken(r.header("Content"));
        if (p == null) {
            throw new HttpError(400, "Unknown content");
        }
        return p;
    }

    /**
     * → StreamResponse{body: Stream{poster, source: [Source{header, type, src}], header, subtitle:
     * [Subtitle{src, srclang}]}}: the title's HLS master playlist or DASH manifest on this server.
     */
    private static Reply stream(Request r, JsonObject p) {
        JsonObject media = media(p);
        String base = r.server().url() + "/media/" + Catalog.slug(p);
        boolean dash = "dash".equals(text(media, "format"));
        List<Map<String, Object>> subtitles = new ArrayList<>();
        for (String lang : Catalog.strings(media, "subtitles")) {
            subtitles.add(Reply.fields("src", base + "/subtitle-" + lang + ".vtt", "srclang", lang));
        }
        return Reply.ok(Reply.fields("body", Reply.fields(
                "poster", r.server().url() + Catalog.image(Catalog.slug(p.has("series") ? Catalog.of(r.server()).product(Catalog.text(p, "series")) : p) + "-wide"),
                "source", List.of(Reply.fields("header", null, "type", dash ? "application/dash+xml" : "application/x-mpegURL",
                        "src", base + (dash ? "/manifest.mpd" : "/master.m3u8"))),
                "header", null,
                "subtitle", subtitles.isEmpty() ? null : subtitles), "message", ""));
    }

    /** A cinema title's stream, ?nid, with the "gisheh" header the ticket status gave; 403 without a valid ticket. */
    private static Reply cinema(Request r) {
        JsonObject p = content(r);
        Accounts.User user = r.user();
        int nid = p.get("nid").getAsInt();
        boolean valid = user.tickets.stream().anyMatch(t -> t.nid == nid && t.hours > 0)
                && ("ticket-" + user.id + "-" + nid).equals(r.header("gisheh")) && String.valueOf(nid).equals(r.query("nid"));
        if (!valid || !Catalog.bool(p, "ekran")) {
            throw new HttpError(403, "No valid ticket for this title");
        }
        return stream(r, p);
    }

    /** → MinuteResponse{body: Minute{halfDuration, total, videoTime}}: minutes (length, half of it, watched) by the user's progress. */
    private static Reply resume(Request r) {
        Accounts.User user = r.user();
        JsonObject p = found(Catalog.of(r.server()).product(Integer.parseInt(r.group(1))));
        int seconds = user.progress.stream().filter(g -> g.alias.equals(Catalog.text(p, "alias")))
                .mapToInt(g -> g.seconds).findFirst().orElse(0);
        int total = p.get("duration").getAsInt();
        return Reply.ok(Reply.fields("body", Reply.fields("halfDuration", String.valueOf(total / 2), "total", String.valueOf(total),
                "videoTime", String.valueOf(seconds / 60)), "message", ""));
    }

    /** ?nid → IndicationResponse{body: [Indication{distance_type, start, end, message, nid, tags}]}: the title's "skips". */
    private static Reply skips(Request r) {
        JsonObject p = found(Catalog.of(r.server()).product(Integer.parseInt(r.query("nid"))));
        List<Map<String, Object>> list = new ArrayList<>();
        JsonElement skips = media(p).get("skips");
        for (JsonElement e : skips == null ? new JsonArray() : skips.getAsJsonArray()) {
            JsonObject skip = e.getAsJsonObject();
            list.add(Reply.fields("distance_type", false, "start", skip.get("start").getAsInt(), "end", skip.get("end").getAsInt(),
                    "message", text(skip, "message"), "nid", p.get("nid").getAsInt(),
                    "tags", List.of(Reply.fields("color", "#ffffff", "message", text(skip, "message"), "name", "skip"))));
        }
        return Reply.ok(Reply.fields("body", list, "message", ""));
    }

    /**
     * Body Kafkam{content (the title's token), playTime (seconds), …}: the user's watch progress of
     * that title becomes playTime, newest first (what continue watching reads).
     */
    private static Reply report(Request r) {
        Accounts.User user = r.user();
        JsonObject p = Catalog.of(r.server()).byContentToken(r.text("content"));
        if (p == null || r.body().get("playTime") == null) {
            throw new HttpError(400, "Unknown content or no playTime");
        }
        String alias = Catalog.text(p, "alias");
        user.progress.removeIf(g -> g.alias.equals(alias));
        Catalog.Progress progress = new Catalog.Progress();
        progress.alias = alias;
        progress.seconds = r.body().get("playTime").getAsInt();
        user.progress.add(0, progress);
        return Reply.ok(Reply.fields("body", null, "message", ""));
    }

    /** The title of a media path's slug (an episode's alias without "/"), with its media fields. */
    private static JsonObject media(Request r) {
        return found(Catalog.of(r.server()).product("/" + r.group(1)));
    }

    private static JsonObject media(JsonObject p) {
        return p.has("media") ? p.getAsJsonObject("media") : new JsonObject();
    }

    private static List<Integer> qualities(JsonObject media) {
        List<Integer> heights = ints(media, "qualities");
        return heights.isEmpty() ? List.of(480) : heights;
    }

    private static int seconds(JsonObject p) {
        return p.get("duration").getAsInt() * 60;
    }

    private static String master(JsonObject p) {
        JsonObject media = media(p);
        List<String> audio = Catalog.strings(media, "audio");
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:4\n");
        for (String lang : audio) {
            m3u8.append("#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"audio\",LANGUAGE=\"").append(lang).append("\",NAME=\"").append(lang)
                    .append("\",DEFAULT=").append(lang.equals(audio.get(0)) ? "YES" : "NO").append(",AUTOSELECT=YES,URI=\"audio-")
                    .append(lang).append(".m3u8\"\n");
        }
        for (int height : qualities(media)) {
            m3u8.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(height * 2000).append(",RESOLUTION=").append(height * 16 / 9)
                    .append('x').append(height).append(",CODECS=\"avc1.4d401f,mp4a.40.2\"").append(audio.isEmpty() ? "" : ",AUDIO=\"audio\"")
                    .append("\nvideo-").append(height).append(".m3u8\n");
        }
        return m3u8.toString();
    }

    /** A media playlist of SEGMENT-second segments over the title's length. */
    private static String playlist(JsonObject p, String rendition) {
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-TARGETDURATION:" + SEGMENT + "\n");
        int length = seconds(p);
        for (int i = 0, start = 0; start < length; i++, start += SEGMENT) {
            m3u8.append("#EXTINF:").append(Math.min(SEGMENT, length - start)).append(".0,\n").append(rendition).append('/').append(i).append(".ts\n");
        }
        return m3u8.append("#EXT-X-ENDLIST\n").toString();
    }

    private static String mpd(JsonObject p) {
        JsonObject media = media(p);
        StringBuilder mpd = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\""
                + " profiles=\"urn:mpeg:dash:profile:isoff-live:2011\" minBufferTime=\"PT2S\" mediaPresentationDuration=\"PT" + seconds(p) + "S\">\n<Period id=\"0\">\n"
                + "<AdaptationSet id=\"0\" contentType=\"video\" mimeType=\"video/mp4\" codecs=\"avc1.4d401f\">\n");
        for (int height : qualities(media)) {
            mpd.append(representation("video-" + height, height * 2000, " width=\"" + height * 16 / 9 + "\" height=\"" + height + "\""));
        }
        mpd.append("</AdaptationSet>\n");
        int id = 1;
        for (String lang : Catalog.strings(media, "audio")) {
            mpd.append("<AdaptationSet id=\"").append(id++).append("\" contentType=\"audio\" mimeType=\"audio/mp4\" codecs=\"mp4a.40.2\" lang=\"")
                    .append(lang).append("\">\n").append(representation("audio-" + lang, 128000, " audioSamplingRate=\"44100\""))
                    .append("</AdaptationSet>\n");
        }
        return mpd.append("</Period>\n</MPD>\n").toString();
    }

    private static String representation(String id, int bandwidth, String attributes) {
        return "<Representation id=\"" + id + "\" bandwidth=\"" + bandwidth + "\"" + attributes + ">\n<SegmentTemplate timescale=\"1\" duration=\""
                + SEGMENT + "\" startNumber=\"0\" initialization=\"" + id + "/init.mp4\" media=\"" + id + "/$Number$.m4s\"/>\n</Representation>\n";
    }

    /** A segment of filler: MPEG-TS null packets, or an empty fMP4 box ("free"). */
    private static Reply segment(Request r) {
        media(r);
        if ("ts".equals(r.group(4))) {
            byte[] ts = new byte[188 * 16];
            for (int i = 0; i < ts.length; i += 188) {
                ts[i] = 0x47;
                ts[i + 1] = 0x1f;
                ts[i + 2] = (byte) 0xff;
                ts[i + 3] = 0x10;
            }
            return Reply.media("video/mp2t", ts);
        }
        return Reply.media("video/mp4", box("free", new byte[0]));
    }

    /** WebVTT in lang: a cue every SEGMENT seconds naming the title. */
    private static String vtt(JsonObject p, String lang) {
        if (!Catalog.strings(media(p), "subtitles").contains(lang)) {
            throw new HttpError(404, "No subtitle in " + lang);
        }
        StringBuilder vtt = new StringBuilder("WEBVTT\n\n");
        for (int start = 1; start < seconds(p); start += SEGMENT) {
            vtt.append(time(start)).append(" --> ").append(time(start + 4)).append('\n')
                    .append('[').append(lang).append("] ").append(Catalog.text(p, "title")).append("\n\n");
        }
        return vtt.toString();
    }

    private static String time(int seconds) {
        return String.format("%02d:%02d:%02d.000", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** The teaser: an MP4 (see mp4) of TEASER_SECONDS at 32 kbit/s. */
    static byte[] teaser(JsonObject p) {
        if (!Catalog.bool(p, "teaser")) {
            throw new HttpError(404, "No teaser");
        }
        return mp4(TEASER_SECONDS * 4000, null);
    }

    /**
     * An MP4 of length bytes with one track of MPEG-1 Layer III audio, 44.1 kHz mono at 32 kbit/s:
     * as many frames of silence (frames whose side information is all zero) as fit. The rest, which no
     * decoder reads (the frames' ancillary data and the bytes after them), is zeros or, given fill, its bytes.
     */
    static byte[] mp4(int length, Random fill) {
        int frameSize = 104;
        byte[] ftyp = box("ftyp", concat("isom".getBytes(StandardCharsets.US_ASCII), int32(512), "isommp41".getBytes(StandardCharsets.US_ASCII)));
        // The chunk offset (where the samples start) counts moov's own size, which neither the offset nor the frames change.
        int offset = ftyp.length + moov(0, 0, frameSize, 0).length + 8;
        int frames = (length - offset) / frameSize;
        byte[] samples = new byte[length - offset];
        if (fill != null) {
            fill.nextBytes(samples);
        }
        for (int i = 0; i < frames * frameSize; i += frameSize) {
            System.arraycopy(new byte[]{(byte) 0xff, (byte) 0xfb, 0x10, (byte) 0xc0}, 0, samples, i, 4);
            Arrays.fill(samples, i + 4, i + 21, (byte) 0);
        }
        int durationMs = (int) (frames * 1152L * 1000 / 44100);
        return concat(ftyp, moov(offset, frames, frameSize, durationMs), box("mdat", samples));
    }

    private static byte[] moov(int offset, int frames, int frameSize, int durationMs) {
        byte[] matrix = concat(int32(0x10000), int32(0), int32(0), int32(0), int32(0x10000), int32(0), int32(0), int32(0), int32(0x40000000));
        byte[] mvhd = fullBox("mvhd", concat(int32(0), int32(0), int32(1000), int32(durationMs), int32(0x10000), new byte[]{1, 0},
                new byte[10], matrix, new byte[24], int32(2)));
        byte[] tkhd = fullBox("tkhd", 7, concat(int32(0), int32(0), int32(1), int32(0), int32(durationMs), new byte[8], new byte[4],
                new byte[]{1, 0}, new byte[2], matrix, int32(0), int32(0)));
        byte[] mdhd = fullBox("mdhd", concat(int32(0), int32(0), int32(44100), int32(frames * 1152), new byte[]{0x55, (byte) 0xc4, 0, 0}));
        byte[] hdlr = fullBox("hdlr", concat(int32(0), "soun".getBytes(StandardCharsets.US_ASCII), new byte[12], new byte[]{0}));
        // esds: an ES descriptor whose decoder config names object type 0x6B, MPEG-1 audio.
        byte[] esds = fullBox("esds", new byte[]{3, 21, 0, 1, 0, 4, 13, 0x6b, 0x15, 0, 0, 0, 0, 0, 0x7d, 0, 0, 0, 0x7d, 0, 6, 1, 2});
        byte[] mp4a = box("mp4a", concat(new byte[6], new byte[]{0, 1}, new byte[8], new byte[]{0, 1, 0, 16}, new byte[4],
                int32(44100 << 16), esds));
        byte[] stbl = box("stbl", concat(fullBox("stsd", concat(int32(1), mp4a)),
                fullBox("stts", concat(int32(1), int32(frames), int32(1152))),
                fullBox("stsc", concat(int32(1), int32(1), int32(frames), int32(1))),
                fullBox("stsz", concat(int32(frameSize), int32(frames))),
                fullBox("stco", concat(int32(1), int32(offset)))));
        byte[] minf = box("minf", concat(fullBox("smhd", new byte[4]), box("dinf", fullBox("dref", concat(int32(1), fullBox("url ", 1, new byte[0])))), stbl));
        return box("moov", concat(mvhd, box("trak", concat(tkhd, box("mdia", concat(mdhd, hdlr, minf))))));
    }

    private static byte[] box(String type, byte[] payload) {
        return concat(int32(payload.length + 8), type.getBytes(StandardCharsets.US_ASCII), payload);
    }

    private static byte[] fullBox(String type, byte[] payload) {
        return fullBox(type, 0, payload);
    }

    private static byte[] fullBox(String type, int flags, byte[] payload) {
        return box(type, concat(int32(flags), payload));
    }

    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }

    private static Reply text(String type, String text) {
        return Reply.media(type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static List<Integer> ints(JsonObject o, String field) {
        List<Integer> list = new ArrayList<>();
        if (o.has(field)) {
            o.getAsJsonArray(field).forEach(e -> list.add(e.getAsInt()));
        }
        return list;
    }

    private static JsonObject found(JsonObject product) {
        if (product == null) {
            throw new HttpError(404, "No such title");
        }
        return product;
    }
}
