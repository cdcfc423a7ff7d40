/*
 * Immutable value holding a display's width, height and density. equals compares all three fields.
 * hashCode combines them with multiplier 31: width 1080, height 1920 and density 440 give
 * (1080*31+1920)*31+440 = 1097840.
 */
package media.info;

public final class DisplayInfo {
    public final int density;
    public final int height;
    public final int width;

    public DisplayInfo(int width, int height, int density) {
        this.width = width;
        this.height = height;
        this.density = density;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayInfo)) {
            return false;
        }
        DisplayInfo displayInfo = (DisplayInfo) obj;
        if (this.width != displayInfo.width || this.height != displayInfo.height || this.density != displayInfo.density) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses int arithmetic, so very large sizes wrap silently; equal objects still get equal
        // hashes.
        return (((this.width * 31) + this.height) * 31) + this.density;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DisplayInfo(width=").append(this.width)
                .append(", height=").append(this.height).append(", density=").append(this.density).append(")").toString();
    }
}
