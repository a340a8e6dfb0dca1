/*
 * Exposes one holder object, HINTS. While its nested class initializes, it passes a fixed list of
 * autofill hint names, such as user names, addresses, payment cards, person names, phone numbers,
 * birth dates and one-time codes, through OptionalModuleUtils2.toModuleId. Of these results, only
 * the password conversion is stored, in PASSWORD. HINTS and Hints.INSTANCE refer to the same
 * object.
 */
package unnamed;

public interface AutofillHints {
    public static final Hints HINTS = Hints.INSTANCE;
    /**
     * The static block runs once, the first time Hints is initialized, for example on the first
     * read of INSTANCE, PASSWORD or HINTS.
     */
    public static final class Hints {
        public static final Hints INSTANCE = new Hints();
        public static final ModuleId PASSWORD;

        static {
            // The conversions run in the listed order, one call per hint name, and all of them
            // finish before class initialization completes.
            OptionalModuleUtils2.toModuleId("username");
            // PASSWORD is set inside the static block, so it can stay final and is assigned before
            // any other class can read it.
            PASSWORD = OptionalModuleUtils2.toModuleId("password");
            OptionalModuleUtils2.toModuleId("emailAddress");
            OptionalModuleUtils2.toModuleId("newUsername");
            OptionalModuleUtils2.toModuleId("newPassword");
            OptionalModuleUtils2.toModuleId("postalAddress");
            OptionalModuleUtils2.toModuleId("postalCode");
            OptionalModuleUtils2.toModuleId("creditCardNumber");
            OptionalModuleUtils2.toModuleId("creditCardSecurityCode");
            OptionalModuleUtils2.toModuleId("creditCardExpirationDate");
            OptionalModuleUtils2.toModuleId("creditCardExpirationMonth");
            OptionalModuleUtils2.toModuleId("creditCardExpirationYear");
            OptionalModuleUtils2.toModuleId("creditCardExpirationDay");
            OptionalModuleUtils2.toModuleId("addressCountry");
            OptionalModuleUtils2.toModuleId("addressRegion");
            OptionalModuleUtils2.toModuleId("addressLocality");
            OptionalModuleUtils2.toModuleId("streetAddress");
            OptionalModuleUtils2.toModuleId("extendedAddress");
            OptionalModuleUtils2.toModuleId("extendedPostalCode");
            OptionalModuleUtils2.toModuleId("personName");
            OptionalModuleUtils2.toModuleId("personGivenName");
            OptionalModuleUtils2.toModuleId("personFamilyName");
            OptionalModuleUtils2.toModuleId("personMiddleName");
            OptionalModuleUtils2.toModuleId("personMiddleInitial");
            OptionalModuleUtils2.toModuleId("personNamePrefix");
            OptionalModuleUtils2.toModuleId("personNameSuffix");
            OptionalModuleUtils2.toModuleId("phoneNumber");
            OptionalModuleUtils2.toModuleId("phoneNumberDevice");
            OptionalModuleUtils2.toModuleId("phoneCountryCode");
            OptionalModuleUtils2.toModuleId("phoneNational");
            OptionalModuleUtils2.toModuleId("gender");
            OptionalModuleUtils2.toModuleId("birthDateFull");
            OptionalModuleUtils2.toModuleId("birthDateDay");
            OptionalModuleUtils2.toModuleId("birthDateMonth");
            OptionalModuleUtils2.toModuleId("birthDateYear");
            OptionalModuleUtils2.toModuleId("smsOTPCode");
        }
    }
}
