/*
 * Immutable value object that serves as an EncoderProfiles.AudioProfile built from six fixed
 * values. Equality and hashing are value-based, and equals also matches any other AudioProfile
 * whose getters return the same six values.
 */
package unnamed;

import android.media.EncoderProfiles;

public final class AudioProfileProxy extends EncoderProfiles.AudioProfile {
    public final int bitrate;
    public final int channels;
    public final int codec;
    public final String mediaType;
    public final int profile;
    public final int sampleRate;

    /**
     * Arguments are in the order mediaType, codec, bitrate, sampleRate, channels, profile. Only
     * mediaType is checked, so every finished instance has a non-null mediaType, which equals and
     * hashCode rely on.
     */
    public AudioProfileProxy(String str, int i, int i2, int i3, int i4, int i5) {
        this.codec = i;
        if (str != null) {
            this.mediaType = str;
            this.bitrate = i2;
            this.sampleRate = i3;
            this.channels = i4;
            this.profile = i5;
            return;
        }
        // If fail returns, throw null raises a NullPointerException, so construction never
        // completes with a null mediaType.
        Logger3.fail("Null mediaType");
        throw null;
    }

    @Override
    public final int getBitrate() {
        return this.bitrate;
    }

    @Override
    public final int getChannels() {
        return this.channels;
    }

    @Override
    public final int getCodec() {
        return this.codec;
    }

    @Override
    public final String getMediaType() {
        return this.mediaType;
    }

    @Override
    public final int getProfile() {
        return this.profile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            // Any AudioProfile is accepted, not only this class, and its fields are read through
            // the getters.
            if (!(obj instanceof EncoderProfiles.AudioProfile)) {
                return false;
            }
            EncoderProfiles.AudioProfile other = (EncoderProfiles.AudioProfile) obj;
            // A null mediaType from the other profile makes String.equals return false rather than
            // throw.
            if (!(this.codec == other.getCodec() && this.mediaType.equals(other.getMediaType()) && this.bitrate == other.getBitrate() && this.sampleRate == other.getSampleRate() && this.channels == other.getChannels() && this.profile == other.getProfile())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int getSampleRate() {
        return this.sampleRate;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed in and multiplied by 1000003, in the order codec, mediaType,
        // bitrate, sampleRate, channels, profile, with int overflow wrapping silently.
        return ((((((((((this.codec ^ 1000003) * 1000003) ^ this.mediaType.hashCode()) * 1000003) ^ this.bitrate) * 1000003) ^ this.sampleRate) * 1000003) ^ this.channels) * 1000003) ^ this.profile;
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("AudioProfileProxy{codec=");
        m.append(this.codec);
        m.append(", mediaType=");
        m.append(this.mediaType);
        m.append(", bitrate=");
        m.append(this.bitrate);
        m.append(", sampleRate=");
        m.append(this.sampleRate);
        m.append(", channels=");
        m.append(this.channels);
        m.append(", profile=");
        // The profile value and the closing brace are appended by the helper, which returns the
        // finished string.
        return StringAppendUtils.concatIntAndString(this.profile, "}", m);
    }
}
