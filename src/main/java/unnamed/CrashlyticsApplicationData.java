/*
 * Immutable value holding an event's application details: execution info, custom attributes,
 * internal keys, a background flag, current and other process details, and UI orientation. Getters
 * return the stored references unchanged. toBuilder copies all of them into a mutable Builder.
 * equals, hashCode and toString cover all seven fields. Only execution is dereferenced without a
 * null check in equals and hashCode, so it must be non-null for them to work. The other reference
 * fields may be null.
 */
package unnamed;

import java.util.List;

public final class CrashlyticsApplicationData extends Report.SessionInfo.ReportEvent.AppInfo {
    public final Report.SessionInfo.ReportEvent.AppInfo.ExecutionInfo execution;
    public final List<Report.Attribute> customAttributes;
    public final List<Report.Attribute> internalKeys;
    public final Boolean background;
    public final Report.SessionInfo.ReportEvent.AppInfo.ProcessInfo currentProcessDetails;
    public final List<Report.SessionInfo.ReportEvent.AppInfo.ProcessInfo> appProcessDetails;
    public final int uiOrientation;

    /**
     * Mutable counterpart of the value that toBuilder fills. Alongside the seven copied fields,
     * toBuilder sets setBits to 1; uiOrientation is the one primitive field among them.
     */
    public static final class Builder extends Report.SessionInfo.ReportEvent.AppInfo.Builder {
        public Report.SessionInfo.ReportEvent.AppInfo.ExecutionInfo execution;
        public List<Report.Attribute> customAttributes;
        public List<Report.Attribute> internalKeys;
        public Boolean background;
        public Report.SessionInfo.ReportEvent.AppInfo.ProcessInfo currentProcessDetails;
        public List<Report.SessionInfo.ReportEvent.AppInfo.ProcessInfo> appProcessDetails;
        public int uiOrientation;
        public byte setBits;
    }

    public CrashlyticsApplicationData() {
        super();
        throw null;
    }

    /**
     * Stores every argument by reference, without copying or validating it. The lists, flag and
     * process details may be null, and in equals null matches only null.
     */
    public CrashlyticsApplicationData(Report.SessionInfo.ReportEvent.AppInfo.ExecutionInfo execution, List<Report.Attribute> customAttributes, List<Report.Attribute> internalKeys, Boolean background, Report.SessionInfo.ReportEvent.AppInfo.ProcessInfo currentProcessDetails, List<Report.SessionInfo.ReportEvent.AppInfo.ProcessInfo> appProcessDetails, int uiOrientation) {
        this.execution = execution;
        this.customAttributes = customAttributes;
        this.internalKeys = internalKeys;
        this.background = background;
        this.currentProcessDetails = currentProcessDetails;
        this.appProcessDetails = appProcessDetails;
        this.uiOrientation = uiOrientation;
    }

    @Override // unnamed.Report.SessionInfo.ReportEvent.AppInfo
    public final List<Report.SessionInfo.ReportEvent.AppInfo.ProcessInfo> getAppProcessDetails() {
        return this.appProcessDetails;
    }

    @Override // unnamed.Report.SessionInfo.ReportEvent.AppInfo
    public final Boolean getBackground() {
        return this.background;
    }

    @Override // unnamed.Report.SessionInfo.ReportEvent.AppInfo
    public final Report.SessionInfo.ReportEvent.AppInfo.ProcessInfo getCurrentProcessDetails() {
        return this.currentProcessDetails;
    }

    @Override // unnamed.Report.SessionInfo.ReportEvent.AppInfo
    public final List<Report.Attribute> getCustomAttributes() {
        return this.customAttributes;
    }

    @Override // unnamed.Report.SessionInfo.ReportEvent.AppInfo
    public final Report.SessionInfo.ReportEvent.AppInfo.ExecutionInfo getExecution() {
        return this.execution;
    }

    @Override // unnamed.Report.SessionInfo.ReportEvent.AppInfo
    public final List<Report.Attribute> getInternalKeys() {
        return this.internalKeys;
    }

    @Override // unnamed.Report.SessionInfo.ReportEvent.AppInfo
    public final int getUiOrientation() {
        return this.uiOrientation;
    }

    /**
     * The builder receives the same list and object references, not copies. If a shared list is
     * mutable, a change made through either side shows in both.
     */
    @Override // unnamed.Report.SessionInfo.ReportEvent.AppInfo
    public final Builder toBuilder() {
        Builder builder = new Builder();
        builder.execution = this.execution;
        builder.customAttributes = this.customAttributes;
        builder.internalKeys = this.internalKeys;
        builder.background = this.background;
        builder.currentProcessDetails = this.currentProcessDetails;
        builder.appProcessDetails = this.appProcessDetails;
        builder.uiOrientation = this.uiOrientation;
        builder.setBits = 1;
        return builder;
    }

    /**
     * Accepts any AppInfo, not only this class, and reads the other side through its getters, so
     * another implementation with equal fields compares equal. Each nullable field matches only if
     * both sides are null or equals says so, and uiOrientation must match exactly.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof Report.SessionInfo.ReportEvent.AppInfo) {
                Report.SessionInfo.ReportEvent.AppInfo other = (Report.SessionInfo.ReportEvent.AppInfo) obj;
                if (this.execution.equals(other.getExecution())) {
                    if (this.customAttributes == null ? other.getCustomAttributes() == null : this.customAttributes.equals(other.getCustomAttributes())) {
                        if (this.internalKeys == null ? other.getInternalKeys() == null : this.internalKeys.equals(other.getInternalKeys())) {
                            if (this.background == null ? other.getBackground() == null : this.background.equals(other.getBackground())) {
                                if (this.currentProcessDetails == null ? other.getCurrentProcessDetails() == null : this.currentProcessDetails.equals(other.getCurrentProcessDetails())) {
                                    if ((this.appProcessDetails == null ? other.getAppProcessDetails() == null : this.appProcessDetails.equals(other.getAppProcessDetails())) && this.uiOrientation == other.getUiOrientation()) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field in order by XOR and then multiplication by 1000003, counting null as 0,
        // and XORs uiOrientation in last with no multiply. Example: an execution hash of 0 gives
        // 1000003 * 1000003 = 1000006000009, which wraps in int arithmetic to -721379959; the wrap
        // is harmless because only agreement with equals matters.
        int h = (this.execution.hashCode() ^ 1000003) * 1000003;
        h = (h ^ (this.customAttributes == null ? 0 : this.customAttributes.hashCode())) * 1000003;
        h = (h ^ (this.internalKeys == null ? 0 : this.internalKeys.hashCode())) * 1000003;
        h = (h ^ (this.background == null ? 0 : this.background.hashCode())) * 1000003;
        h = (h ^ (this.currentProcessDetails == null ? 0 : this.currentProcessDetails.hashCode())) * 1000003;
        h = (h ^ (this.appProcessDetails == null ? 0 : this.appProcessDetails.hashCode())) * 1000003;
        return this.uiOrientation ^ h;
    }

    @Override
    public final String toString() {
        // Builds text of the form Application{execution=..., uiOrientation=N}. The orientation,
        // the closing brace and the builder go to StringHelper.appendAndClose to finish the
        // string.
        StringBuilder sb = new StringBuilder("Application{execution=").append(this.execution).append(", customAttributes=")
                .append(this.customAttributes).append(", internalKeys=").append(this.internalKeys).append(", background=").append(this.background)
                .append(", currentProcessDetails=").append(this.currentProcessDetails).append(", appProcessDetails=").append(this.appProcessDetails)
                .append(", uiOrientation=");
        return StringHelper.appendAndClose(this.uiOrientation, "}", sb);
    }
}
