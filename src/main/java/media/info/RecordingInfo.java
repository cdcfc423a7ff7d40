/*
 * Immutable value holding a recording's width, height, frame rate and density. All four fields
 * take part in equals and hashCode, and toString prints each one by name.
 */
package media.info;

public final class RecordingInfo {
    public final int density;
    public final int frameRate;
    public final int height;
    public final int width;

    public RecordingInfo(int width, int height, int frameRate, int density) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.density = density;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordingInfo)) {
            return false;
        }
        RecordingInfo recordingInfo = (RecordingInfo) obj;
        if (this.width != recordingInfo.width || this.height != recordingInfo.height || this.frameRate != recordingInfo.frameRate || this.density != recordingInfo.density) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the fields with multiplier 31: 1280, 720, 30 and 320 give
        // ((1280*31+720)*31+30)*31+320 = 38825650. Overflow wraps, which still keeps equal objects
        // at equal hashes.
        return (((((this.width * 31) + this.height) * 31) + this.frameRate) * 31) + this.density;
    }

    @Override
    public final String toString() {
        return new StringBuilder("RecordingInfo(width=").append(this.width)
                .append(", height=").append(this.height).append(", frameRate=").append(this.frameRate)
                .append(", density=").append(this.density).append(")").toString();
    }
}
