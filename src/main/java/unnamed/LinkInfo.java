/*
 * Value type for a link string and its start and end positions; equals, hashCode and toString all
 * cover the three fields.
 */
package unnamed;

public final class LinkInfo {

    public final String link;

    public final int startPosition;
    public final int endPosition;

    public LinkInfo(String link, int startPosition, int endPosition) {
        this.link = link;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof LinkInfo) {
            LinkInfo linkInfo = (LinkInfo) other;
            // link must be non-null, since equals and hashCode call its methods directly.
            return link.equals(linkInfo.link)
                    && startPosition == linkInfo.startPosition
                    && endPosition == linkInfo.endPosition;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash: link hash 1, start 2, end 3 gives (1*31 + 2) * 31 + 3 =
        // 1026.
        int result = link.hashCode() * 31;
        result = (Integer.hashCode(startPosition) + result) * 31;
        return Integer.hashCode(endPosition) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LinkInfo(link=")
                .append(link)
                .append(", startPosition=")
                .append(startPosition)
                .append(", endPosition=");
        return builder.append(endPosition).append(")").toString();
    }
}
