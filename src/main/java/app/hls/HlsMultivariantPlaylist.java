/*
 * Immutable HLS multivariant playlist holding variants and renditions by kind. The constructor
 * gathers mediaUris as the distinct URLs of all variants, then of audio, subtitle, closed-caption
 * and muxed-audio renditions, in that order. It then wraps every list and map in an unmodifiable
 * view. copy filters by stream keys through selectStreamItems: group 0 selects variants, 1
 * subtitles and 2 closed captions, and the result has no audio or muxed-audio renditions. EMPTY is
 * a shared instance whose lists are all empty.
 */
package app.hls;

import android.net.Uri;

import com.google.android.exoplayer2.o0_2;
import com.google.android.exoplayer2.offline.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class HlsMultivariantPlaylist extends HlsPlaylist {
    public static final HlsMultivariantPlaylist EMPTY;
    public final List mediaUris;
    public final List variants;

    public final List audios;

    public final List subtitles;

    public final List closedCaptions;
    public final List muxedAudios;


    public final o0_2 format;
    public final List streamKeyLists;
    public final Map variantRenditionMap;

    public final List sessionData;


    static {
        List list = Collections.emptyList();
        // format and streamKeyLists are null in EMPTY, and it is not live.
        EMPTY = new HlsMultivariantPlaylist("", list, list, list, list, list, list, null, list, false, Collections.emptyMap(), list);
    }

    /**
     * Appends each non-null rendition URL not already present, keeping first-seen order; the
     * contains check makes this quadratic in the number of URLs.
     */
    public static void addRenditionUris(List renditions, ArrayList uris) {
        for (int i = 0; i < renditions.size(); i++) {
            Uri url = ((HlsRendition) renditions.get(i)).url;
            if (url != null && !uris.contains(url)) {
                uris.add(url);
            }
        }
    }

    // Keeps the items whose index is named by a stream key of the given group.
    public static ArrayList selectStreamItems(List items, List streamKeys, int groupIndex) {
        // The capacity is only a hint. The break adds an item at most once, even when several keys
        // name it. E.g. keys (0,2), (1,0), (0,0) with group 0 select items 0 and 2, in list order.
        ArrayList selectedItems = new ArrayList<>(streamKeys.size());
        for (int itemIndex = 0; itemIndex < items.size(); itemIndex++) {
            Object item = items.get(itemIndex);
            for (int keyIndex = 0; keyIndex < streamKeys.size(); keyIndex++) {
                StreamKey key = (StreamKey) streamKeys.get(keyIndex);
                if (key.groupIndex == groupIndex && key.streamIndex == itemIndex) {
                    selectedItems.add(item);
                    break;
                }
            }
        }
        return selectedItems;
    }

    public HlsMultivariantPlaylist(String baseUri, List tags, List variants, List audios, List subtitles,
                                   List closedCaptions, List muxedAudios, o0_2 format, List streamKeyLists,
                                   boolean isLive, Map variantRenditionMap, List sessionData) {
        super(baseUri, isLive, tags);


        ArrayList uris = new ArrayList<>();
        for (int i = 0; i < variants.size(); i++) {
            Uri url = ((HlsVariant) variants.get(i)).url;
            // Variant URLs are not null-checked as rendition URLs are, so a null variant URL is
            // kept once.
            if (!uris.contains(url)) {
                uris.add(url);
            }
        }
        addRenditionUris(audios, uris);
        addRenditionUris(subtitles, uris);
        addRenditionUris(closedCaptions, uris);
        addRenditionUris(muxedAudios, uris);
        this.mediaUris = Collections.unmodifiableList(uris);

        // unmodifiableList wraps rather than copies, so later changes to the caller's lists show
        // through these fields.
        this.variants = Collections.unmodifiableList(variants);

        this.audios = Collections.unmodifiableList(audios);

        this.subtitles = Collections.unmodifiableList(subtitles);

        this.closedCaptions = Collections.unmodifiableList(closedCaptions);
        this.muxedAudios = Collections.unmodifiableList(muxedAudios);


        this.format = format;
        // A null streamKeyLists stays null instead of being wrapped.
        this.streamKeyLists = streamKeyLists != null ? Collections.unmodifiableList(streamKeyLists) : null;
        this.variantRenditionMap = Collections.unmodifiableMap(variantRenditionMap);
        this.sessionData = Collections.unmodifiableList(sessionData);
    }

    @Override
    public final Object copy(List streamKeys) {
        // Keys with any group index other than 0, 1 or 2 select nothing here.
        ArrayList selectedVariants = selectStreamItems(variants, streamKeys, 0);
        List emptyAudios = Collections.emptyList();
        ArrayList selectedSubtitles = selectStreamItems(subtitles, streamKeys, 1);
        ArrayList selectedClosedCaptions = selectStreamItems(closedCaptions, streamKeys, 2);
        List emptyMuxedAudios = Collections.emptyList();
        Map variantRenditionMap = this.variantRenditionMap;
        List sessionData = this.sessionData;
        // The copy keeps the original streamKeyLists, variantRenditionMap and sessionData, not the
        // keys passed in.
        return new HlsMultivariantPlaylist(baseUri, tags, selectedVariants, emptyAudios, selectedSubtitles, selectedClosedCaptions, emptyMuxedAudios, format, streamKeyLists, isLive, variantRenditionMap, sessionData);
    }
}
