/*
 * Binds one policy-status list row: a header with icon, title, optional subtitle, main or
 * alternate text, an optional colored badge and a divider, plus at most one of six status sections
 * chosen from the status string of the row's status object. createBinding inflates the row layout
 * and looks up every required child view, returning null at the first missing one. bind fills the
 * header and sets click and long-click listeners on the whole row. It then shows only the section
 * whose type matches and wires that section's title, image and buttons to listeners that receive
 * this holder and the status object.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import ru.syredex.android.configurablefeatures.Badge;
import ru.syredex.android.policy.status.entity.PolicyStatusItem;
import androidx.viewbinding.ViewBindings;

/**
 * Keeps the three listeners for its lifetime; bind passes the holder itself into each click
 * listener it creates, so those listeners can reach these fields.
 */
public final class PolicyStatusViewHolder extends BaseViewHolder {

    /**
     * The listeners are public final, set once in the constructor and never swapped.
     */
    public final PolicyActionListener actionListener;
    public final PolicyOfferListener offerListener;
    public final PolicyCardListener cardListener;

    public PolicyStatusViewHolder(
            ViewGroup parent,
            PolicyActionListener actionListener,
            PolicyOfferListener offerListener,
            PolicyCardListener cardListener
    ) {
        super(parent);
        this.actionListener = actionListener;
        this.offerListener = offerListener;
        this.cardListener = cardListener;
    }

    @Override
    public final void bind(Object model) {
        // The model must be a ProfileItem2; any other type throws ClassCastException.
        ProfileItem2 vo = (ProfileItem2) model;

        // The cast assumes the binding is the PolicyStatusBinding that createBinding builds.
        PolicyStatusBinding binding = (PolicyStatusBinding) getBinding();

        ImageView icon = binding.icon;
        TextView text = binding.text;
        // Both altText and text are looked up, since useAltText picks between them for each item.
        TextView altText = binding.altText;
        TextView badge = binding.badge;

        icon.setImageResource(vo.iconRes);
        binding.title.setText(vo.title);
        // GONE rather than INVISIBLE, so a hidden divider takes no space in the row.
        binding.divider.setVisibility(vo.showDivider ? View.VISIBLE : View.GONE);

        // Only null hides the content group; an empty subtitle still shows it, with empty text.
        String subtitle = vo.subtitle;
        if (subtitle != null) {
            binding.content.setVisibility(View.VISIBLE);
            binding.subtitle.setText(subtitle);
        } else {
            binding.content.setVisibility(View.GONE);
        }

        // Exactly one of the two text views is visible, and only that one receives vo.text below;
        // the hidden one keeps any text from an earlier bind.
        altText.setVisibility(vo.useAltText ? View.VISIBLE : View.GONE);
        text.setVisibility(vo.useAltText ? View.GONE : View.VISIBLE);

        if (vo.useAltText) {
            altText.setText(vo.text);
        } else {
            text.setText(vo.text);
        }

        // Shown only when badgeVisible equals Boolean.TRUE; the badge's text and colors are set
        // separately below and don't affect this.
        badge.setVisibility(
                vo.badgeVisible.equals(Boolean.TRUE)
                        ? View.VISIBLE
                        : View.GONE
        );

        // With no badge object, the badge view's text and colors stay as an earlier bind left
        // them; only its visibility is updated above.
        Badge data = vo.badge;
        if (data != null) {
            badge.setText(data.getText());

            // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a few color names
            // and throws IllegalArgumentException otherwise. The exception is swallowed, textColor
            // stays null and the current text color is kept.
            Integer textColor = null;
            if (data.getTextColor() != null) {
                try {
                    textColor = Color.parseColor(data.getTextColor());
                } catch (Exception ignored) {}
            }
            if (textColor != null) {
                badge.setTextColor(textColor);
            }

            // Same rule for the background: only a string that parses tints the badge, through
            // AppUtils.setBackgroundTint.
            Integer bgColor = null;
            if (data.getBackgroundColor() != null) {
                try {
                    bgColor = Color.parseColor(data.getBackgroundColor());
                } catch (Exception ignored) {}
            }
            if (bgColor != null) {
                AppUtils.setBackgroundTint(badge, bgColor);
            }
        }

        // A view holds one click and one long-click listener, so setting them on every bind
        // replaces those of the item this recycled row showed before; both capture this holder and
        // vo.
        getItemView().setOnClickListener(new ProfileItemClickListener(this, vo));
        getItemView().setOnLongClickListener(new TransportLongClickListener(this, vo));

        // statusVo is read once and used for both the visibility pass and the section content.
        PolicyStatusVo statusVo = vo.statusVo;
        NotificationDocumentType.Lookup lookup = NotificationDocumentType.Companion;
        String status;

        // The status string is read only when statusVo exists; otherwise fromValue is given null.
        if (statusVo != null) {
            status = statusVo.policyStatusItem.getStatus();
        } else {
            status = null;
        }

        // With statusVo null, the type is whatever fromValue returns for null, and the comparisons
        // below decide which sections show.
        NotificationDocumentType type = lookup.fromValue(status);

        PolicyStatusBinding binding1 = (PolicyStatusBinding) getBinding();

        // The six checks compare against six different constants, so at most one section is
        // visible, and any other type, such as NONE, hides them all.
        binding1.buyPolicy.root.setVisibility(
                type == NotificationDocumentType.BUY_POLICY
                        ? View.VISIBLE
                        : View.GONE
        );

        binding1.prolongation.root.setVisibility(
                type == NotificationDocumentType.PROLONGATION
                        ? View.VISIBLE
                        : View.GONE
        );

        binding1.calculationOffers.root.setVisibility(
                type == NotificationDocumentType.CALCULATION_OFFERS
                        ? View.VISIBLE
                        : View.GONE
        );

        binding1.offerUnpaid.root.setVisibility(
                type == NotificationDocumentType.OFFER_UNPAID
                        ? View.VISIBLE
                        : View.GONE
        );

        binding1.offerPaid.root.setVisibility(
                type == NotificationDocumentType.OFFER_PAID
                        ? View.VISIBLE
                        : View.GONE
        );

        binding1.policyReceived.root.setVisibility(
                type == NotificationDocumentType.POLICY_RECEIVED
                        ? View.VISIBLE
                        : View.GONE
        );

        // Section content is filled only when statusVo is present; the visibility pass above runs
        // either way.
        if (statusVo != null) {

            PolicyStatusItem item = statusVo.policyStatusItem;
            status = item.getStatus();
            String image = item.getImage();
            String title = item.getTitle();

            // Resolves the same status string again, so the branch taken fills the section made
            // visible above.
            switch (lookup.fromValue(status)) {

                case BUY_POLICY:

                    // Each case writes only into its own section; the hidden sections keep
                    // whatever an earlier bind put in them.
                    BuyPolicyBinding buyPolicy = ((PolicyStatusBinding) getBinding()).buyPolicy;
                    // The title comes from the status item, not from the row model's own title.
                    buyPolicy.title.setText(title);

                    // Replacing the listener on each bind ties the button to the statusVo of the
                    // item now shown.
                    buyPolicy.actionButton.setOnClickListener(
                            new PolicyStatusClickListener3(this, statusVo)
                    );

                    break;


                case PROLONGATION:

                    ProlongationBinding prolongation =
                            ((PolicyStatusBinding) getBinding()).prolongation;

                    prolongation.title.setText(title);

                    // Same pattern as the buying section: the title, then one listener carrying
                    // this holder and statusVo.
                    prolongation.actionButton.setOnClickListener(
                            new PolicyStatusClickListener2(this, statusVo)
                    );

                    break;


                case CALCULATION_OFFERS:

                    CalculationOffersBinding calculationOffers =
                            ((PolicyStatusBinding) getBinding()).calculationOffers;

                    calculationOffers.title.setText(title);

                    // In this section the icon is itself a click target, with its own listener
                    // beside the secondary button's.
                    ImageView iconView = calculationOffers.icon;

                    iconView.setOnClickListener(
                            new CalculationClickListener(this, statusVo, 1)
                    );

                    calculationOffers.secondaryButton
                            .setOnClickListener(
                                    new CalculationSecondaryClickListener(
                                            this,
                                            statusVo,
                                            1
                                    )
                            );

                    // The loader is obtained from the icon's context; Util.loadInto then takes the
                    // builder together with the view and that loader.
                    ImageLoader imageLoader1 =
                            ComponentProvider.getComponent(
                                    iconView.getContext()
                            );

                    ImageRequest.ImageRequestBuilder builder1 =
                            new ImageRequest.ImageRequestBuilder(
                                    iconView.getContext()
                            );

                    // The request data is the status item's image string, the same string the
                    // offer-unpaid branch loads.
                    builder1.data = image;

                    Util.loadInto(
                            builder1,
                            iconView,
                            imageLoader1
                    );

                    break;


                case OFFER_UNPAID:

                    OfferUnpaidBinding offerUnpaid =
                            ((PolicyStatusBinding) getBinding()).offerUnpaid;

                    offerUnpaid.title.setText(title);

                    // Only this section also shows the item's subtitle.
                    offerUnpaid.subtitle.setText(
                            item.getSubtitle()
                    );

                    ImageView imageView =
                            offerUnpaid.icon;

                    // Here the request is assembled directly rather than through Util.loadInto:
                    // data is the image string, the target is imageView, scale is FIT, and the
                    // built request goes to load.
                    ImageLoader imageLoader2 =
                            ComponentProvider.getComponent(
                                    imageView.getContext()
                            );

                    ImageRequest.ImageRequestBuilder builder2 =
                            new ImageRequest.ImageRequestBuilder(
                                    imageView.getContext()
                            );

                    builder2.data = image;

                    ImageViewTargets.setTarget(builder2, imageView);

                    builder2.scale = ScaleMode.FIT;

                    imageLoader2.load(
                            builder2.build()
                    );

                    // Primary and secondary actions get different listener types, both bound to
                    // the same statusVo.
                    offerUnpaid.actionPrimary
                            .setOnClickListener(
                                    new OfferUnpaidClickListener(
                                            this,
                                            statusVo
                                    )
                            );

                    offerUnpaid.actionSecondary
                            .setOnClickListener(
                                    new OfferUnpaidSecondaryClickListener(
                                            this,
                                            statusVo
                                    )
                            );

                    break;


                case OFFER_PAID:

                    OfferPaidBinding offerPaid =
                            ((PolicyStatusBinding) getBinding()).offerPaid;

                    offerPaid.title.setText(title);

                    // Offer-paid wires a single action button, like the buying and prolongation
                    // sections.
                    offerPaid.actionButton
                            .setOnClickListener(
                                    new OfferPaidClickListener(
                                            this,
                                            statusVo
                                    )
                            );

                    break;


                case POLICY_RECEIVED:

                    PolicyReceivedBinding policyReceived =
                            ((PolicyStatusBinding) getBinding()).policyReceived;

                    policyReceived.title
                            .setText(title);

                    // Policy-received passes an extra constant to its listener, as the
                    // calculation-offers listeners do.
                    policyReceived.actionButton
                            .setOnClickListener(
                                    new PolicyReceivedClickListener(
                                            this,
                                            statusVo,
                                            1
                                    )
                            );

                    break;


                // NONE is a known state with no section to fill.
                case NONE:
                    break;

                // Any other constant is reported through reportUnreachable, and no section content
                // is set.
                default:
                    ErrorReporter2.reportUnreachable();
                    break;
            }
        }
    }

    /**
     * Inflates the row without attaching it to parent, then resolves every view the binding needs,
     * section by section and then the header. The first missing view logs its resource name and
     * makes the method return null, so no partly filled binding is returned. Some lookups only
     * check that a view exists and don't keep it.
     */
    @Override
    public final RootHolder createBinding(ViewGroup parent) {
        // The layout and every view are referred to by resource ID; getResourceName in the error
        // messages turns a failure into a readable name.
        View root = LayoutInflater.from(context).inflate(2131558743, parent, false);

        // findChildViewById searches only below the view it is given, so views inside a section
        // are looked up from that section's root; the same ID is checked under several section
        // roots this way.
        View buyPolicyRoot = ViewBindings.findChildViewById(root, 2131362088);
        if (buyPolicyRoot == null) {
            // getResourceName turns the ID into its package:type/entry name for the log message.
            Logger3.error("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362088)));
            return null;
        }
        // Presence check only: this view must exist, but the section binding doesn't keep it.
        if (ViewBindings.findChildViewById(buyPolicyRoot, 2131362597) == null) {
            Logger3.error("Missing required view with ID: ".concat(buyPolicyRoot.getResources().getResourceName(2131362597)));
            return null;
        }
        // Kept views are cast to their widget type as found; a view of another class throws
        // ClassCastException at the cast.
        TextView buyPolicyAction = (TextView) ViewBindings.findChildViewById(buyPolicyRoot, 2131363138);
        if (buyPolicyAction == null) {
            Logger3.error("Missing required view with ID: ".concat(buyPolicyRoot.getResources().getResourceName(2131363138)));
            return null;
        }
        if ((TextView) ViewBindings.findChildViewById(buyPolicyRoot, 2131363268) == null) {
            Logger3.error("Missing required view with ID: ".concat(buyPolicyRoot.getResources().getResourceName(2131363268)));
            return null;
        }
        TextView buyPolicyTitle = (TextView) ViewBindings.findChildViewById(buyPolicyRoot, 2131363269);
        if (buyPolicyTitle == null) {
            Logger3.error("Missing required view with ID: ".concat(buyPolicyRoot.getResources().getResourceName(2131363269)));
            return null;
        }
        // The section root is cast to ConstraintLayout; a root of another type throws
        // ClassCastException here.
        BuyPolicyBinding buyPolicyBinding = new BuyPolicyBinding((ConstraintLayout) buyPolicyRoot, buyPolicyAction, buyPolicyTitle);

        // Calculation offers: the icon and secondary button are ImageViews, and the title is a
        // TextView.
        View calculationRoot = ViewBindings.findChildViewById(root, 2131362089);
        if (calculationRoot == null) {
            Logger3.error("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362089)));
            return null;
        }
        ImageView calculationIcon = (ImageView) ViewBindings.findChildViewById(calculationRoot, 2131362483);
        if (calculationIcon == null) {
            Logger3.error("Missing required view with ID: ".concat(calculationRoot.getResources().getResourceName(2131362483)));
            return null;
        }
        ImageView calculationSecondary = (ImageView) ViewBindings.findChildViewById(calculationRoot, 2131362500);
        if (calculationSecondary == null) {
            Logger3.error("Missing required view with ID: ".concat(calculationRoot.getResources().getResourceName(2131362500)));
            return null;
        }
        if (ViewBindings.findChildViewById(calculationRoot, 2131362597) == null) {
            Logger3.error("Missing required view with ID: ".concat(calculationRoot.getResources().getResourceName(2131362597)));
            return null;
        }
        TextView calculationTitle = (TextView) ViewBindings.findChildViewById(calculationRoot, 2131363232);
        if (calculationTitle == null) {
            Logger3.error("Missing required view with ID: ".concat(calculationRoot.getResources().getResourceName(2131363232)));
            return null;
        }
        CalculationOffersBinding calculationOffersBinding = new CalculationOffersBinding((ConstraintLayout) calculationRoot, calculationIcon, calculationSecondary, calculationTitle);

        // Offer-paid section: three views are only checked, and the action and title are kept.
        View offerPaidRoot = ViewBindings.findChildViewById(root, 2131362091);
        if (offerPaidRoot == null) {
            Logger3.error("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362091)));
            return null;
        }
        if ((ImageView) ViewBindings.findChildViewById(offerPaidRoot, 2131362460) == null) {
            Logger3.error("Missing required view with ID: ".concat(offerPaidRoot.getResources().getResourceName(2131362460)));
            return null;
        }
        if (ViewBindings.findChildViewById(offerPaidRoot, 2131362597) == null) {
            Logger3.error("Missing required view with ID: ".concat(offerPaidRoot.getResources().getResourceName(2131362597)));
            return null;
        }
        TextView offerPaidAction = (TextView) ViewBindings.findChildViewById(offerPaidRoot, 2131363142);
        if (offerPaidAction == null) {
            Logger3.error("Missing required view with ID: ".concat(offerPaidRoot.getResources().getResourceName(2131363142)));
            return null;
        }
        TextView offerPaidTitle = (TextView) ViewBindings.findChildViewById(offerPaidRoot, 2131363228);
        if (offerPaidTitle == null) {
            Logger3.error("Missing required view with ID: ".concat(offerPaidRoot.getResources().getResourceName(2131363228)));
            return null;
        }
        if ((TextView) ViewBindings.findChildViewById(offerPaidRoot, 2131363268) == null) {
            Logger3.error("Missing required view with ID: ".concat(offerPaidRoot.getResources().getResourceName(2131363268)));
            return null;
        }
        OfferPaidBinding offerPaidBinding = new OfferPaidBinding((ConstraintLayout) offerPaidRoot, offerPaidAction, offerPaidTitle);

        // Offer-unpaid is the largest section; its primary action is kept as a plain View, not a
        // TextView.
        View offerUnpaidRoot = ViewBindings.findChildViewById(root, 2131362092);
        if (offerUnpaidRoot == null) {
            Logger3.error("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362092)));
            return null;
        }
        ImageView offerUnpaidIcon = (ImageView) ViewBindings.findChildViewById(offerUnpaidRoot, 2131362499);
        if (offerUnpaidIcon == null) {
            Logger3.error("Missing required view with ID: ".concat(offerUnpaidRoot.getResources().getResourceName(2131362499)));
            return null;
        }
        if ((ImageView) ViewBindings.findChildViewById(offerUnpaidRoot, 2131362535) == null) {
            Logger3.error("Missing required view with ID: ".concat(offerUnpaidRoot.getResources().getResourceName(2131362535)));
            return null;
        }
        if (ViewBindings.findChildViewById(offerUnpaidRoot, 2131362597) == null) {
            Logger3.error("Missing required view with ID: ".concat(offerUnpaidRoot.getResources().getResourceName(2131362597)));
            return null;
        }
        View offerUnpaidPrimaryAction = ViewBindings.findChildViewById(offerUnpaidRoot, 2131362939);
        if (offerUnpaidPrimaryAction == null) {
            Logger3.error("Missing required view with ID: ".concat(offerUnpaidRoot.getResources().getResourceName(2131362939)));
            return null;
        }
        // Subtitle and title are separate views in this section only, and bind fills both.
        TextView offerUnpaidSubtitle = (TextView) ViewBindings.findChildViewById(offerUnpaidRoot, 2131363230);
        if (offerUnpaidSubtitle == null) {
            Logger3.error("Missing required view with ID: ".concat(offerUnpaidRoot.getResources().getResourceName(2131363230)));
            return null;
        }
        TextView offerUnpaidTitle = (TextView) ViewBindings.findChildViewById(offerUnpaidRoot, 2131363231);
        if (offerUnpaidTitle == null) {
            Logger3.error("Missing required view with ID: ".concat(offerUnpaidRoot.getResources().getResourceName(2131363231)));
            return null;
        }
        TextView offerUnpaidSecondaryAction = (TextView) ViewBindings.findChildViewById(offerUnpaidRoot, 2131363250);
        if (offerUnpaidSecondaryAction == null) {
            Logger3.error("Missing required view with ID: ".concat(offerUnpaidRoot.getResources().getResourceName(2131363250)));
            return null;
        }
        if ((TextView) ViewBindings.findChildViewById(offerUnpaidRoot, 2131363268) == null) {
            Logger3.error("Missing required view with ID: ".concat(offerUnpaidRoot.getResources().getResourceName(2131363268)));
            return null;
        }
        // The argument order differs from the other section bindings: primary action first and the
        // root last.
        OfferUnpaidBinding offerUnpaidBinding = new OfferUnpaidBinding(offerUnpaidPrimaryAction, offerUnpaidIcon, offerUnpaidSubtitle, offerUnpaidTitle, offerUnpaidSecondaryAction, (ConstraintLayout) offerUnpaidRoot);

        // Prolongation section: two presence checks, then the action and title it keeps.
        View prolongationRoot = ViewBindings.findChildViewById(root, 2131362093);
        if (prolongationRoot == null) {
            Logger3.error("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362093)));
            return null;
        }
        if ((ImageView) ViewBindings.findChildViewById(prolongationRoot, 2131362460) == null) {
            Logger3.error("Missing required view with ID: ".concat(prolongationRoot.getResources().getResourceName(2131362460)));
            return null;
        }
        if (ViewBindings.findChildViewById(prolongationRoot, 2131362597) == null) {
            Logger3.error("Missing required view with ID: ".concat(prolongationRoot.getResources().getResourceName(2131362597)));
            return null;
        }
        TextView prolongationAction = (TextView) ViewBindings.findChildViewById(prolongationRoot, 2131363278);
        if (prolongationAction == null) {
            Logger3.error("Missing required view with ID: ".concat(prolongationRoot.getResources().getResourceName(2131363278)));
            return null;
        }
        TextView prolongationTitle = (TextView) ViewBindings.findChildViewById(prolongationRoot, 2131363279);
        if (prolongationTitle == null) {
            Logger3.error("Missing required view with ID: ".concat(prolongationRoot.getResources().getResourceName(2131363279)));
            return null;
        }
        ProlongationBinding prolongationBinding = new ProlongationBinding((ConstraintLayout) prolongationRoot, prolongationAction, prolongationTitle);

        // The policy-received section follows the same pattern with its own action and title IDs.
        View policyReceivedRoot = ViewBindings.findChildViewById(root, 2131362094);
        if (policyReceivedRoot == null) {
            Logger3.error("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362094)));
            return null;
        }
        if ((ImageView) ViewBindings.findChildViewById(policyReceivedRoot, 2131362515) == null) {
            Logger3.error("Missing required view with ID: ".concat(policyReceivedRoot.getResources().getResourceName(2131362515)));
            return null;
        }
        if (ViewBindings.findChildViewById(policyReceivedRoot, 2131362597) == null) {
            Logger3.error("Missing required view with ID: ".concat(policyReceivedRoot.getResources().getResourceName(2131362597)));
            return null;
        }
        TextView policyReceivedAction = (TextView) ViewBindings.findChildViewById(policyReceivedRoot, 2131363235);
        if (policyReceivedAction == null) {
            Logger3.error("Missing required view with ID: ".concat(policyReceivedRoot.getResources().getResourceName(2131363235)));
            return null;
        }
        TextView policyReceivedTitle = (TextView) ViewBindings.findChildViewById(policyReceivedRoot, 2131363271);
        if (policyReceivedTitle == null) {
            Logger3.error("Missing required view with ID: ".concat(policyReceivedRoot.getResources().getResourceName(2131363271)));
            return null;
        }
        PolicyReceivedBinding policyReceivedBinding = new PolicyReceivedBinding((ConstraintLayout) policyReceivedRoot, policyReceivedAction, policyReceivedTitle);

        // Header views are resolved last; content is a ConstraintLayout Group, so setting its
        // visibility in bind also applies to the views it references.
        Group content = (Group) ViewBindings.findChildViewById(root, 2131362324);
        if (content == null) {
            Logger3.error("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362324)));
            return null;
        }
        // Presence check only, like those inside the sections.
        if ((ImageView) ViewBindings.findChildViewById(root, 2131362436) == null) {
            Logger3.error("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362436)));
            return null;
        }
        ImageView icon = (ImageView) ViewBindings.findChildViewById(root, 2131362460);
        if (icon == null) {
            Logger3.error("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362460)));
            return null;
        }
        // The badge is a TextView because bind sets its text, its text color and its background
        // tint.
        TextView badge = (TextView) ViewBindings.findChildViewById(root, 2131363128);
        if (badge == null) {
            Logger3.error("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363128)));
            return null;
        }
        TextView subtitle = (TextView) ViewBindings.findChildViewById(root, 2131363175);
        if (subtitle == null) {
            Logger3.error("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363175)));
            return null;
        }
        TextView altText = (TextView) ViewBindings.findChildViewById(root, 2131363196);
        if (altText == null) {
            Logger3.error("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363196)));
            return null;
        }
        // This is the header title, distinct from the section titles bound in the switch.
        TextView title = (TextView) ViewBindings.findChildViewById(root, 2131363219);
        if (title == null) {
            Logger3.error("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363219)));
            return null;
        }
        TextView text = (TextView) ViewBindings.findChildViewById(root, 2131363318);
        if (text == null) {
            Logger3.error("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363318)));
            return null;
        }
        // The divider is kept as a plain View, since bind only toggles its visibility.
        View divider = ViewBindings.findChildViewById(root, 2131363424);
        if (divider == null) {
            Logger3.error("Missing required view with ID: ".concat(root.getResources().getResourceName(2131363424)));
            return null;
        }
        // The six section bindings and the header views all go into one PolicyStatusBinding, from
        // which bind reads each section by field.
        return new PolicyStatusBinding((ConstraintLayout) root, buyPolicyBinding, calculationOffersBinding, offerPaidBinding,
                offerUnpaidBinding, prolongationBinding, policyReceivedBinding, content, icon, badge, subtitle,
                altText, title, text, divider);
    }

}
