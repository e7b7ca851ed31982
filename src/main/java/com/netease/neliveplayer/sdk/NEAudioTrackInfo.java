/*
 * Wraps the stream metadata of one audio track, exposing its fields through getters and formatting
 * them as a one-line summary for toString.
 */
package com.netease.neliveplayer.sdk;

import android.text.TextUtils;

import com.netease.neliveplayer.MediaInfo;

import java.util.Locale;

public class NEAudioTrackInfo {
	private MediaInfo.StreamMeta mStreamMeta;

	/**
	 * Rejecting null here lets the getters and getInfoInline read mStreamMeta without checks.
	 */
	public NEAudioTrackInfo(MediaInfo.StreamMeta streamMeta) {
		if (streamMeta != null) {
			mStreamMeta = streamMeta;
		} else {
			throw new IllegalArgumentException("invalid streamMeta");
		}
	}

	public String getCodecName() {
		return mStreamMeta.codecName;
	}

	public int getSampleRate() {
		return mStreamMeta.sampleRate;
	}

	public int getChannels() {
		return mStreamMeta.channels;
	}

	public long getBitrate() {
		return mStreamMeta.bitrate;
	}

	public String getLanguage() {
		return mStreamMeta.language;
	}

	public String getTitle() {
		return mStreamMeta.title;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + '{' + getInfoInline() + '}';
	}

	String getInfoInline() {
		StringBuilder out = new StringBuilder(256);
		out.append("AUDIO").append(", ");
		out.append(TextUtils.isEmpty(mStreamMeta.codecName) ? "N/A" : mStreamMeta.codecName).append(", ");
		// Bitrates under 1000 print in bit/s, larger ones as whole kb/s by integer division:
		// 128500 gives "128 kb/s"; zero or negative gives N/A.
		out.append(mStreamMeta.bitrate <= 0 ? "N/A" : (mStreamMeta.bitrate < 1000
				? String.format(Locale.US, "%d bit/s", mStreamMeta.bitrate)
				: String.format(Locale.US, "%d kb/s", mStreamMeta.bitrate / 1000))).append(", ");
		out.append(mStreamMeta.sampleRate <= 0 ? "N/A" : String.format(Locale.US, "%d Hz", mStreamMeta.sampleRate)).append(", ");
		// Layout 0x4 prints mono and 0x3 stereo; any other positive value prints in hex, so 0x63f
		// gives "63f".
		out.append(mStreamMeta.channelLayout <= 0 ? "N/A" : (mStreamMeta.channelLayout == 0x4 ? "mono" : (mStreamMeta.channelLayout == 0x3 ? "stereo" : String.format(Locale.US, "%x", mStreamMeta.channelLayout)))).append(", ");
		// Sample format, language and title are appended unchanged, so a null prints as "null"
		// rather than N/A.
		out.append(mStreamMeta.sampleFormat).append(", ");
		out.append(getLanguage()).append(", ");
		out.append(mStreamMeta.title);
		return out.toString();
	}
}
