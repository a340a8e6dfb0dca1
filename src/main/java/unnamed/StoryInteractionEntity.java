/*
 * Immutable value that pairs an id with an opening time. Equality, hashing and the text form all
 * use both longs, and the no-argument constructor gives 0 for both.
 */
package unnamed;

public final class StoryInteractionEntity {
    public final long id;
    public final long openingTime;

    public StoryInteractionEntity() {
        this(0L, 0L);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoryInteractionEntity)) {
            return false;
        }
        StoryInteractionEntity storyInteractionEntity = (StoryInteractionEntity) obj;
        return this.id == storyInteractionEntity.id && this.openingTime == storyInteractionEntity.openingTime;
    }

    @Override
    public final int hashCode() {
        // Example: id 1 and openingTime 2 give 1 * 31 + 2 = 33, since Long.hashCode of a small
        // non-negative long equals the value.
        return (Long.hashCode(this.id) * 31) + Long.hashCode(this.openingTime);
    }

    @Override
    public final String toString() {
        return "StoryInteractionEntity(id=" + this.id + ", openingTime=" + this.openingTime + ")";
    }

    public StoryInteractionEntity(long id, long openingTime) {
        this.id = id;
        this.openingTime = openingTime;
    }
}
