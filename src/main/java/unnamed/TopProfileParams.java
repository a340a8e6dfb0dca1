/*
 * Immutable parameters for a top profile row: id, section, title, subtitle, position and divider
 * flag.
 */
package unnamed;

import ru.syredex.android.profile.top.ProfileSection;

public final class TopProfileParams {
    public final long id;
    public final ProfileSection section;
    public final String title;
    public final String subtitle;
	public final int position;
    public final boolean showDivider;
	
	public TopProfileParams(long id, ProfileSection section, String title, String subtitle, int position, boolean showDivider) {
        this.id = id;
        this.section = section;
        this.title = title;
        this.subtitle = subtitle;
        this.position = position;
        this.showDivider = showDivider;
    }

    // Bit 8 of the mask replaces the subtitle with an empty string.
    public TopProfileParams(long id, ProfileSection section, String title, String subtitle, int position, int defaultsMask) {
        // This overload always sets showDivider to false and ignores every mask bit other than 8.
        // For example, mask 9 gives subtitle "" just as mask 8 does, and mask 1 keeps the passed
        // subtitle.
        this(id, section, title, (defaultsMask & 8) != 0 ? "" : subtitle, position, false);
    }
}
