/*
 * Message class that stores three enum fields, category, status and upload eligibility, as
 * integers, and records in bitField0_ which of them have been set. Setters store the values and
 * set the presence bits. Getters map the stored numbers back and fall back to a default for values
 * they do not recognise. v answers framework requests by request code, for example for a new
 * instance, a builder, the default instance or a lazily created parser.
 */
package unnamed;

public final class ProfileMetadata extends tkd implements MessageContract {
    private static final ProfileMetadata DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private int category_;
    private int status_;
    private int uploadEligibility_;

    public static ProfileMetadataBuilder newBuilder() {
        return (ProfileMetadataBuilder) DEFAULT_INSTANCE.n();
    }

    public static ProfileMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getCategory() {
        int number;
        int i = this.category_;
        if (i != 0) {
            // Stored values 0 to 4 map back to 1 to 5, undoing the minus one in setCategory; any
            // other stored value gives 0, which the return turns into 1. For example,
            // setCategory(3) stores 2 and this returns 3.
            number = i != 1 ? i != 2 ? i != 3 ? i != 4 ? 0 : 5 : 4 : 3 : 2;
        } else {
            number = 1;
        }
        return number == 0 ? 1 : number;
    }

    public final int getStatus() {
        int number;
        int i = this.status_;
        if (i != 0) {
            // Same mapping with one more case: stored values 0 to 5 give 1 to 6, and anything else
            // gives 1.
            number = i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? 0 : 6 : 5 : 4 : 3 : 2;
        } else {
            number = 1;
        }
        return number == 0 ? 1 : number;
    }

    public final ClientUploadEligibility getUploadEligibility() {
        // A null from forNumber is reported as the UNKNOWN constant, so callers never get null.
        ClientUploadEligibility eligibility = ClientUploadEligibility.forNumber(this.uploadEligibility_);
        return eligibility == null ? ClientUploadEligibility.CLIENT_UPLOAD_ELIGIBILITY_UNKNOWN : eligibility;
    }

    @Override
    public final Object v(int i) {
        // The request code is shifted down by one, so codes 1 to 7 select cases 0 to 6. Code 2,
        // and any code outside 1 to 7, reach throw null, which raises a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new bnd(DEFAULT_INSTANCE, "", new Object[]{"", "", CategoryVerifier.INSTANCE, "", UploadEligibilityVerifier.INSTANCE, "", StatusVerifier.INSTANCE});
            case 3:
                return new ProfileMetadata();
            case 4:
                return new ProfileMetadataBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Double-checked lazy creation. Because PARSER is volatile, the second read inside
                // the lock sees a parser that another thread has published, and only one parser is
                // ever stored.
                if (parser == null) {
                    synchronized (ProfileMetadata.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceFactory(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    public final void setUploadEligibility(ClientUploadEligibility eligibility) {
        this.uploadEligibility_ = eligibility.zza();
        this.bitField0_ |= 2;
    }

    public final void setCategory(int i) {
        // The value is stored minus one and getCategory adds it back. Presence bit 1 marks
        // category as set; status uses bit 4 and upload eligibility uses bit 2.
        this.category_ = i - 1;
        this.bitField0_ |= 1;
    }

    public final void setStatus(int i) {
        this.status_ = i - 1;
        this.bitField0_ |= 4;
    }

    static {
        // newBuilder, getDefaultInstance and v all read DEFAULT_INSTANCE, so it is assigned here
        // when the class loads.
        ProfileMetadata profileMetadata = new ProfileMetadata();
        DEFAULT_INSTANCE = profileMetadata;
        tkd.r(ProfileMetadata.class, profileMetadata);
    }
}
