/*
 * Turns ProfileArgs into a profile screen. It resolves the ids, using -1 when a policy or
 * transport id is missing, runs notification handling and source tracking for the args, and then
 * switches on the section to create and configure the matching fragment. Each branch stores the
 * ids its screen needs under fixed Bundle keys. An unknown section is reported to the app's error
 * reporter and yields null, so callers must accept a null result.
 */
package unnamed;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import kotlin.Pair;

import ru.syredex.android.common.app.App;
import ru.syredex.android.prepay.entity.PaymentRecurringInfoResponse;
import ru.syredex.android.profile.dl.ProfileDlFragment;
import ru.syredex.android.profile.inn.ProfileInnFragment;
import ru.syredex.android.profile.organization.ProfileOrganizationFragment;
import ru.syredex.android.profile.snils.ProfileSnilsFragment;
import ru.syredex.android.profile.top.ProfileSection;
import ru.syredex.android.profile.transport.dc.ProfileDcFragment;
import ru.syredex.android.profile.transport.pts.ProfilePtsFragment;
import ru.syredex.android.profile.transport.sts.StsFragment;

/**
 * Builds the profile fragment for args.section. Most sections log a tracking event first.
 * createFragment takes the screen host's fragment factory (only checked for null).
 */
public final class ProfileFragmentFactory {
    public final ProfileArgs args;

    public ProfileFragmentFactory(ProfileArgs profileArgs) {
        this.args = profileArgs;
    }

    public final Object createFragment(Object factory) {
        factory.getClass();
        ProfileSection section = args.getSection();
        Long id = args.getId();
        // transportId starts at -1 and keeps that value when args has no transport id. For
        // example, if getTransportId() returns null, "argument_transport_id" is -1.
        long transportId = -1L;
        long policyId;
        if (id != null) {
            // Auto-unboxes the Long, and a null id leaves policyId at -1.
            policyId = id;
        } else {
            policyId = -1L;
        }
        Long boxedTransport = args.getTransportId();
        if (boxedTransport != null) {
            transportId = boxedTransport;
        }
        PaymentRecurringInfoResponse.BankCard bankCard = args.getBankCard();
        // The app-wide component is read statically, so App.appComponent must be set before this
        // method runs.
        AppComponent2 component = App.appComponent;
        EventTracker eventTracker = component.eventTracker();
        // Notification handling and source tracking run before the switch, so they happen for
        // every section, including the unknown-section path.
        NotificationHelpersKt.handleNotificationBundle(args, component.createNotificationHelper(), component.notifierProvider.get());
        NotificationHelpersKt.applySourceFromIntent(args, eventTracker);

        // Wraps the tracker so that each branch can log its event with a single integer id.
        EventTrackingFunction eventTrackerFunc = new EventTrackingFunction(eventTracker);

        switch (section) {
            case DL:
                {
                    eventTrackerFunc.invoke(2131952331);
                    ProfileDlFragment.Companion.getClass();
                    Fragment fragment = new ProfileDlFragment();
                    Pair[] pairs = new Pair[1];
                    // DL stores the id under "argument_id", and ORGANIZATION, INN, PASSPORT and
                    // SNILS use the same key.
                    pairs[0] = new Pair<>("argument_id", policyId);
                    fragment.setArguments(BundleKt.bundleOf(pairs));
                    return fragment;
                }
            // Both transport sections build the same screen and log no event. A missing UIN info
            // type falls back to OTHER and a missing policy flag falls back to false.
            case TRANSPORT_POLICY:
            case TRANSPORT:
                {
                    PaymentType paymentType = args.getPaymentType();
                    UinInfoType uinInfoType = args.getUinInfoType();
                    UinInfoType resolvedType = uinInfoType == null ? UinInfoType.OTHER : uinInfoType;
                    Boolean policyFlag = args.getPolicyFlag();
                    boolean flag = policyFlag != null ? policyFlag.booleanValue() : false;
                    TransportParams params = new TransportParams(policyId, paymentType, resolvedType, flag);
                    ProfileTransportFragment.Companion.getClass();
                    ProfileTransportFragment fragment = new ProfileTransportFragment();
                    // This screen receives its parameters through applyParams rather than through
                    // an arguments Bundle set here.
                    fragment.applyParams(params);
                    return fragment;
                }
            case ORGANIZATION:
                {
                    eventTrackerFunc.invoke(2131952333);
                    ProfileOrganizationFragment.Companion.getClass();
                    Fragment fragment = new ProfileOrganizationFragment();
                    Pair[] pairs = new Pair[1];
                    pairs[0] = new Pair<>("argument_id", policyId);
                    fragment.setArguments(BundleKt.bundleOf(pairs));
                    return fragment;
                }
            case INN:
                {
                    eventTrackerFunc.invoke(2131952332);
                    ProfileInnFragment.Companion.getClass();
                    Fragment fragment = new ProfileInnFragment();
                    Pair[] pairs = new Pair[1];
                    pairs[0] = new Pair<>("argument_id", policyId);
                    fragment.setArguments(BundleKt.bundleOf(pairs));
                    return fragment;
                }
            case PASSPORT:
                {
                    eventTrackerFunc.invoke(2131952334);
                    ApiRegistry.Companion.getClass();
                    Fragment fragment = new ApiRegistry();
                    Pair[] pairs = new Pair[1];
                    pairs[0] = new Pair<>("argument_id", policyId);
                    fragment.setArguments(BundleKt.bundleOf(pairs));
                    return fragment;
                }
            case SNILS:
                {
                    eventTrackerFunc.invoke(2131952335);
                    Fragment fragment = new ProfileSnilsFragment();
                    Pair[] pairs = new Pair[1];
                    pairs[0] = new Pair<>("argument_id", policyId);
                    fragment.setArguments(BundleKt.bundleOf(pairs));
                    return fragment;
                }
            case BANK_CARD:
                {
                    eventTrackerFunc.invoke(2131952330);
                    ProfileBankCardFragment.Companion.getClass();
                    Fragment fragment = new ProfileBankCardFragment();
                    // The bank card is passed as-is, possibly null, under "bank_card", and no ids
                    // are included.
                    fragment.setArguments(BundleKt.bundleOf(new Pair<>("bank_card", bankCard)));
                    return fragment;
                }
            case POLICY:
                {
                    // POLICY logs no event and stores the id under "argument_policy_id" instead of
                    // "argument_id".
                    PolicyEditingFragment.Companion.getClass();
                    Fragment fragment = new PolicyEditingFragment();
                    Pair[] pairs = new Pair[1];
                    pairs[0] = new Pair<>("argument_policy_id", policyId);
                    fragment.setArguments(BundleKt.bundleOf(pairs));
                    return fragment;
                }
            case PTS:
                {
                    // PTS and DC log no event and pass both ids. For example, id 5 with no
                    // transport id gives argument_id 5 and argument_transport_id -1.
                    Pair[] pairs = new Pair[2];
                    ProfilePtsFragment.Companion.getClass();
                    Fragment fragment = new ProfilePtsFragment();
                    pairs[0] = new Pair<>("argument_id", policyId);
                    pairs[1] = new Pair<>("argument_transport_id", transportId);
                    fragment.setArguments(BundleKt.bundleOf(pairs));
                    return fragment;
                }
            case DC:
                {
                    Pair[] pairs = new Pair[2];
                    ProfileDcFragment.Companion.getClass();
                    Fragment fragment = new ProfileDcFragment();
                    pairs[0] = new Pair<>("argument_id", policyId);
                    pairs[1] = new Pair<>("argument_transport_id", transportId);
                    fragment.setArguments(BundleKt.bundleOf(pairs));
                    return fragment;
                }
            case STS:
                {
                    eventTrackerFunc.invoke(2131952336);
                    StsFragment.Companion.getClass();
                    // newInstance takes transportId first and then policyId, the reverse of the
                    // order used by the PTS and DC pairs.
                    return StsFragment.Companion.newInstance(transportId, policyId);
                }
            default:
                // The missing screen is reported through errorReporter rather than thrown, and the
                // factory returns null.
                component.errorReporter().report(new IllegalArgumentException("No profile screen for section " + section));
                return null;
        }
    }
}
