package unnamed;

import ru.syredex.android.profile.top.ProfileSection;

public final class TopProfileParams {
    public final long id;
    public final ProfileSection section;
    public final String title;
    public final String subtitle;
	public final int position;
    public final boolean showDivider;
	
	public TopProfileParams(long id, ProfileSection section, String str, String str2, int i, boolean showDivider) {
        this.id = id;
        this.section = section;
        this.title = str;
        this.subtitle = str2;
        this.position = i;
        this.showDivider = showDivider;
    }

    // Bit 8 of the mask replaces the subtitle with an empty string.
    public TopProfileParams(long id, ProfileSection section, String str, String str2, int i, int defaultsMask) {
        // Only the 8 bit is read, and other mask bits are ignored. showDivider is always false
        // through this constructor.
        this(id, section, str, (defaultsMask & 8) != 0 ? "" : str2, i, false);
    }
}
