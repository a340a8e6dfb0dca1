package unnamed;

import java.util.List;

import ru.syredex.android.common.entities.ContextOffer;
import ru.syredex.android.common.entities.DisplayType;
import ru.syredex.android.common.entities.Document;
import ru.syredex.android.common.entities.Policy;
import ru.syredex.android.common.entities.Road;
import ru.syredex.android.common.entities.Tax;
import ru.syredex.android.common.network.response.UserTransferStatusResponse;
import ru.syredex.android.common.quiz.entities.AnswerType;
import ru.syredex.android.common.serializers.AnyBooleanAdapter;
import ru.syredex.android.common.serializers.AnyDoubleAdapter;
import ru.syredex.android.common.serializers.AnyStringAdapter;
import ru.syredex.android.common.serializers.BigDecimalAdapter;
import ru.syredex.android.common.serializers.DateTimeAdapter;
import ru.syredex.android.common.serializers.NullToEmptyStringAdapter;
import ru.syredex.android.common.serializers.NullToLongAdapter;
import ru.syredex.android.common.serializers.StringToLongAdapter;
import ru.syredex.android.feed.widget.EmptyWidget;
import ru.syredex.android.feed.widget.banner.BannerBlockLoaderWidget;
import ru.syredex.android.feed.widget.banner.BannerBlockWidget;
import ru.syredex.android.feed.widget.banner.BannerItemLoaderWidget;
import ru.syredex.android.feed.widget.banner.BannerItemWidget;
import ru.syredex.android.feed.widget.banner.BannerOsagoItemWidget;
import ru.syredex.android.feed.widget.banner.horizontal.HorizontalBannerBlockLoaderWidget;
import ru.syredex.android.feed.widget.banner.horizontal.HorizontalBannerBlockWidget;
import ru.syredex.android.feed.widget.banner.image.BannerImageItemWidget;
import ru.syredex.android.feed.widget.banner.progress.BannerProgressItemWidget;
import ru.syredex.android.feed.widget.banner.slim.BannerSlimItemWidget;
import ru.syredex.android.feed.widget.banner.square.BannerSquareItemLoaderWidget;
import ru.syredex.android.feed.widget.banner.square.BannerSquareItemWidget;
import ru.syredex.android.feed.widget.base.WidgetText;
import ru.syredex.android.feed.widget.card.CardItemLoaderWidget;
import ru.syredex.android.feed.widget.card.CardItemWidget;
import ru.syredex.android.feed.widget.carousel.CarouselBlockLoaderWidget;
import ru.syredex.android.feed.widget.carousel.CarouselBlockWidget;
import ru.syredex.android.feed.widget.carousel.CarouselItemLoaderWidget;
import ru.syredex.android.feed.widget.carousel.CarouselItemWidget;
import ru.syredex.android.feed.widget.grid.GridBlockLoaderWidget;
import ru.syredex.android.feed.widget.grid.GridBlockWidget;
import ru.syredex.android.feed.widget.grid.GridItemLoaderWidget;
import ru.syredex.android.feed.widget.grid.GridItemWidget;
import ru.syredex.android.feed.widget.info.InfoBlockLoaderWidget;
import ru.syredex.android.feed.widget.info.InfoBlockWidget;
import ru.syredex.android.feed.widget.info.InfoItemAddWidget;
import ru.syredex.android.feed.widget.info.InfoItemLoaderWidget;
import ru.syredex.android.feed.widget.info.InfoItemWidget;
import ru.syredex.android.feed.widget.info.horizontal.InfoHorizontalBlockLoaderWidget;
import ru.syredex.android.feed.widget.info.horizontal.InfoHorizontalBlockWidget;
import ru.syredex.android.feed.widget.info.horizontal.InfoHorizontalItemAddWidget;
import ru.syredex.android.feed.widget.info.horizontal.InfoHorizontalItemLoaderWidget;
import ru.syredex.android.feed.widget.info.horizontal.InfoHorizontalItemWidget;
import ru.syredex.android.feed.widget.marketscreen.TagWidget;
import ru.syredex.android.feed.widget.marketscreen.UrlContainer;
import ru.syredex.android.feed.widget.marketscreen.list.CollapsableListBlock;
import ru.syredex.android.feed.widget.marketscreen.list.GridListItem;
import ru.syredex.android.feed.widget.marketscreen.list.HorizontalListBlock;
import ru.syredex.android.feed.widget.marketscreen.list.ListItemWithTooltip;
import ru.syredex.android.feed.widget.marketscreen.list.TextListItem;
import ru.syredex.android.feed.widget.marketscreen.list.VerticalListBlock;
import ru.syredex.android.feed.widget.marketscreen.widgets.ScreenHeaderWidget;
import ru.syredex.android.feed.widget.osago.OsagoPolicyItemLiteWidget;
import ru.syredex.android.feed.widget.osago.OsagoPolicyItemWidget;
import ru.syredex.android.feed.widget.push.PushBlockLoaderWidget;
import ru.syredex.android.feed.widget.push.PushBlockWidget;
import ru.syredex.android.feed.widget.push.PushItemLoaderWidget;
import ru.syredex.android.feed.widget.push.PushItemWidget;
import ru.syredex.android.feed.widget.stories.StoriesBlockLoaderWidget;
import ru.syredex.android.feed.widget.stories.StoriesBlockWidget;
import ru.syredex.android.feed.widget.stories.StoriesItemLoaderWidget;
import ru.syredex.android.feed.widget.stories.StoriesItemWidget;
import ru.syredex.android.main.popup.item.BasePopupItem;
import ru.syredex.android.main.popup.item.ButtonBlockPopupItem;
import ru.syredex.android.main.popup.item.ButtonPopupItem;
import ru.syredex.android.main.popup.item.CheckBoxBlockPopupItem;
import ru.syredex.android.main.popup.item.CheckBoxPopupItem;
import ru.syredex.android.main.popup.item.EditTextPopupItem;
import ru.syredex.android.main.popup.item.IconPopupItem;
import ru.syredex.android.main.popup.item.ImagePopupItem;
import ru.syredex.android.main.popup.item.RadioBlockPopupItem;
import ru.syredex.android.main.popup.item.RadioPopupItem;
import ru.syredex.android.main.popup.item.SpacePopupItem;
import ru.syredex.android.main.popup.item.TextPopupItem;
import ru.syredex.android.main.popup.v2.item.content.FullscreenAddDlPopupContent;
import ru.syredex.android.main.popup.v2.item.content.SimplePopupContent;
import ru.syredex.android.main.popup.v2.item.core.DocPopup;
import ru.syredex.android.main.popup.v2.item.core.ScreenPopup;
import ru.syredex.android.payment.entities.PaymentStatusResponse;
import ru.syredex.android.payment.entities.PaymentTokenResponse;
import ru.syredex.android.taxes.add.v1.viewholders.TextButtonVO;
import ru.syredex.android.taxes.add.v1.viewholders.widget.BottomCornersWidget;
import ru.syredex.android.taxes.add.v1.viewholders.widget.ButtonWidget;
import ru.syredex.android.taxes.add.v1.viewholders.widget.DividerWidget;
import ru.syredex.android.taxes.add.v1.viewholders.widget.ItemWidget;
import ru.syredex.android.taxes.add.v1.viewholders.widget.RoundedTitleWidget;
import ru.syredex.android.taxes.add.v1.viewholders.widget.SimpleScreenHeaderWidget;
import ru.syredex.android.taxes.entities.TaxDetail;
import ru.syredex.android.taxes.entities.TaxPayInfo;
import ru.syredex.android.taxes.entities.TaxPaymentFlow;

public final class FeedAdapterProvider implements Provider {
   /**
    * The no-arg constructor sets 2 and the Dependency constructor sets 0. Only 2 changes what
    * toString returns.
    */
   public final int kind;

   public FeedAdapterProvider() {
      kind = 2;
   }

   // For the 3-bit groups in bits 0-29: keeps the low bit, sets the middle bit to the OR
   // and the top bit to the AND of the two upper bits.
   public static final int normalizeFlags(int flags) {
      // Selects bits 1, 4, 7 and so on up to 28, the middle bit of each group.
      int middleBits = 0x12492492 & flags;
      // Selects bits 2, 5, 8 and so on up to 29, the top bit of each group. Bit 31 is clear in
      // this mask, so the signed shift right below never drags in a sign bit.
      int topBits = 0x24924924 & flags;
      // Bits 30 and 31 fall outside every 3-bit group and pass through unchanged via the
      // 0xc9249249 mask. Examples per group: 0b100 (4) becomes 0b010 (2), 0b101 (5) becomes 0b011
      // (3), 0b110 (6) and 0b111 (7) stay as they are.
      return flags & 0xc9249249 | (topBits >> 1 | middleBits) | middleBits << 1 & topBits;
   }

   /**
    * Every call makes a new builder and new adapter instances, and nothing is cached.
    * BigDecimalAdapter.INSTANCE is the only shared one.
    */
   @Override
   public Object get() {
      s27.a builder = new s27.a();
      builder.b(BigDecimalAdapter.INSTANCE);
      builder.b(new NullToEmptyStringAdapter());
      builder.b(new StringToLongAdapter());
      builder.b(new NullToLongAdapter());
      builder.b(new AnyStringAdapter());
      // Every label and type list below is seeded from this same value before its first entry is
      // added.
      nb3 empty = nb3.a;

      // Each subtype is appended to fresh copies of the label and type lists; a repeated label aborts.
      xd6 listBuilder = wu1.b();
      listBuilder.addAll(empty);
      listBuilder.add("empty");
      // Labels and types stay in step: every label appended is followed by its class at the same
      // index. Adding to one list without the other breaks the pairing.
      List labels = wu1.a(listBuilder);
      listBuilder = wu1.b();
      listBuilder.addAll(empty);
      listBuilder.add(EmptyWidget.class);
      List types = wu1.a(listBuilder);
      // The check only sees labels in this list. Pairs chained later with .b are not checked at
      // this point. If Failures.fail returns, get() returns null and nothing is built.
      if (labels.contains("bannerBlock")) {
         Failures.fail("Labels must be unique.");
         return null;
      }
      listBuilder = wu1.b();
      listBuilder.addAll(labels);
      listBuilder.add("bannerBlock");
      labels = wu1.a(listBuilder);
      listBuilder = wu1.b();
      listBuilder.addAll(types);
      listBuilder.add(BannerBlockWidget.class);
      types = wu1.a(listBuilder);
      if (labels.contains("bannerBlockLoader")) {
         Failures.fail("Labels must be unique.");
         return null;
      }
      listBuilder = wu1.b();
      listBuilder.addAll(labels);
      listBuilder.add("bannerBlockLoader");
      labels = wu1.a(listBuilder);
      listBuilder = wu1.b();
      listBuilder.addAll(types);
      listBuilder.add(BannerBlockLoaderWidget.class);
      types = wu1.a(listBuilder);
      if (labels.contains("bannerItem")) {
         Failures.fail("Labels must be unique.");
         return null;
      }
      listBuilder = wu1.b();
      listBuilder.addAll(labels);
      listBuilder.add("bannerItem");
      labels = wu1.a(listBuilder);
      listBuilder = wu1.b();
      listBuilder.addAll(types);
      listBuilder.add(BannerItemWidget.class);
      types = wu1.a(listBuilder);
      if (labels.contains("slimBannerItem")) {
         Failures.fail("Labels must be unique.");
         return null;
      }
      listBuilder = wu1.b();
      listBuilder.addAll(labels);
      listBuilder.add("slimBannerItem");
      labels = wu1.a(listBuilder);
      listBuilder = wu1.b();
      listBuilder.addAll(types);
      listBuilder.add(BannerSlimItemWidget.class);
      types = wu1.a(listBuilder);
      // Each zk8 takes a base class plus parallel label and type lists. Further class and label
      // pairs are chained on with .b.
      builder.a(
         new zk8<>(Widget.class, labels, types)
            .b(BannerProgressItemWidget.class, "progressBannerItem")
            .b(BannerItemLoaderWidget.class, "bannerItemLoader")
            .b(BannerOsagoItemWidget.class, "osagoBannerItemBadge")
            .b(BannerImageItemWidget.class, "bannerImageItem")
            .b(CarouselBlockWidget.class, "carouselBlock")
            .b(CarouselBlockLoaderWidget.class, "carouselBlockLoader")
            .b(CarouselItemWidget.class, "carouselItem")
            .b(CarouselItemLoaderWidget.class, "carouselItemLoader")
            .b(GridBlockWidget.class, "gridBlock")
            .b(GridBlockLoaderWidget.class, "gridBlockLoader")
            .b(GridItemWidget.class, "gridItem")
            .b(GridItemLoaderWidget.class, "gridItemLoader")
            .b(InfoBlockWidget.class, "infoBlock")
            .b(InfoBlockLoaderWidget.class, "infoBlockLoader")
            .b(InfoItemWidget.class, "infoItem")
            .b(InfoItemLoaderWidget.class, "infoItemLoader")
            .b(InfoItemAddWidget.class, "infoAddItem")
            .b(InfoHorizontalBlockWidget.class, "infoHorizontalBlock")
            .b(InfoHorizontalBlockLoaderWidget.class, "infoHorizontalBlockLoader")
            .b(InfoHorizontalItemWidget.class, "infoHorizontalItem")
            .b(InfoHorizontalItemLoaderWidget.class, "infoHorizontalItemLoader")
            .b(InfoHorizontalItemAddWidget.class, "infoHorizontalAddItem")
            .b(PushBlockWidget.class, "pushBlock")
            .b(PushBlockLoaderWidget.class, "pushBlockLoader")
            .b(PushItemWidget.class, "pushItem")
            .b(PushItemLoaderWidget.class, "pushItemLoader")
            .b(OsagoPolicyItemWidget.class, "osagoPolicyItem")
            .b(OsagoPolicyItemLiteWidget.class, "osagoPolicyItemLite")
            .b(CardItemWidget.class, "cardItem")
            .b(CardItemLoaderWidget.class, "cardItemLoader")
            .b(ScreenHeaderWidget.class, "extraServiceMarketingHeader")
            .b(TagWidget.class, "tagWidget")
            .b(HorizontalListBlock.class, "horizontalListBlock")
            .b(VerticalListBlock.class, "verticalListBlock")
            .b(CollapsableListBlock.class, "collapsableListBlock")
            .b(UrlContainer.class, "urlContainer")
            .b(StoriesBlockWidget.class, "storiesBlock")
            .b(StoriesBlockLoaderWidget.class, "storiesBlockLoader")
            .b(StoriesItemWidget.class, "storiesItem")
            .b(StoriesItemLoaderWidget.class, "storiesItemLoader")
            .b(HorizontalBannerBlockWidget.class, "horizontalBannerBlock")
            .b(HorizontalBannerBlockLoaderWidget.class, "horizontalBannerBlockLoader")
            .b(BannerSquareItemWidget.class, "squareBannerItem")
            .b(BannerSquareItemLoaderWidget.class, "squareBannerLoader")
            .b(ContextOffer.class, "contextOffer")
      );

      // Both "listItem" and "textListItem" map to TextListItem. One class may carry several
      // labels; only the labels must be unique.
      listBuilder = wu1.b();
      listBuilder.addAll(empty);
      listBuilder.add("listItem");
      labels = wu1.a(listBuilder);
      listBuilder = wu1.b();
      listBuilder.addAll(empty);
      listBuilder.add(TextListItem.class);
      types = wu1.a(listBuilder);
      if (labels.contains("textListItem")) {
         Failures.fail("Labels must be unique.");
         return null;
      }
      listBuilder = wu1.b();
      listBuilder.addAll(labels);
      listBuilder.add("textListItem");
      labels = wu1.a(listBuilder);
      listBuilder = wu1.b();
      listBuilder.addAll(types);
      listBuilder.add(TextListItem.class);
      types = wu1.a(listBuilder);
      if (labels.contains("gridListItem")) {
         Failures.fail("Labels must be unique.");
         return null;
      }
      listBuilder = wu1.b();
      listBuilder.addAll(labels);
      listBuilder.add("gridListItem");
      labels = wu1.a(listBuilder);
      listBuilder = wu1.b();
      listBuilder.addAll(types);
      listBuilder.add(GridListItem.class);
      types = wu1.a(listBuilder);
      if (labels.contains("listItemWithTooltip")) {
         Failures.fail("Labels must be unique.");
         return null;
      }
      listBuilder = wu1.b();
      listBuilder.addAll(labels);
      listBuilder.add("listItemWithTooltip");
      labels = wu1.a(listBuilder);
      listBuilder = wu1.b();
      listBuilder.addAll(types);
      listBuilder.add(ListItemWithTooltip.class);
      types = wu1.a(listBuilder);
      builder.a(new zk8<>(ListItem.class, labels, types));

      listBuilder = wu1.b();
      listBuilder.addAll(empty);
      listBuilder.add("clickableText");
      labels = wu1.a(listBuilder);
      listBuilder = wu1.b();
      listBuilder.addAll(empty);
      listBuilder.add(TextButtonVO.class);
      types = wu1.a(listBuilder);
      if (labels.contains("simpleHeader")) {
         Failures.fail("Labels must be unique.");
         return null;
      }
      listBuilder = wu1.b();
      listBuilder.addAll(labels);
      listBuilder.add("simpleHeader");
      labels = wu1.a(listBuilder);
      listBuilder = wu1.b();
      listBuilder.addAll(types);
      listBuilder.add(SimpleScreenHeaderWidget.class);
      types = wu1.a(listBuilder);
      if (labels.contains("divider")) {
         Failures.fail("Labels must be unique.");
         return null;
      }
      listBuilder = wu1.b();
      listBuilder.addAll(labels);
      listBuilder.add("divider");
      labels = wu1.a(listBuilder);
      listBuilder = wu1.b();
      listBuilder.addAll(types);
      listBuilder.add(DividerWidget.class);
      types = wu1.a(listBuilder);
      if (labels.contains("roundedTitle")) {
         Failures.fail("Labels must be unique.");
         return null;
      }
      listBuilder = wu1.b();
      listBuilder.addAll(labels);
      listBuilder.add("roundedTitle");
      labels = wu1.a(listBuilder);
      listBuilder = wu1.b();
      listBuilder.addAll(types);
      listBuilder.add(RoundedTitleWidget.class);
      types = wu1.a(listBuilder);
      if (labels.contains("item")) {
         Failures.fail("Labels must be unique.");
         return null;
      }
      listBuilder = wu1.b();
      listBuilder.addAll(labels);
      listBuilder.add("item");
      labels = wu1.a(listBuilder);
      listBuilder = wu1.b();
      listBuilder.addAll(types);
      listBuilder.add(ItemWidget.class);
      types = wu1.a(listBuilder);
      // UrlContainer and BannerBlockWidget are registered here under the same labels they use for
      // Widget. This works because the checks never span different base types.
      builder.a(
         new zk8<>(AddTaxWidget.class, labels, types)
            .b(ButtonWidget.class, "button")
            .b(BottomCornersWidget.class, "bottomCorners")
            .b(UrlContainer.class, "urlContainer")
            .b(BannerBlockWidget.class, "bannerBlock")
      );

      listBuilder = wu1.b();
      listBuilder.addAll(empty);
      listBuilder.add("text");
      labels = wu1.a(listBuilder);
      listBuilder = wu1.b();
      listBuilder.addAll(empty);
      listBuilder.add(TextPopupItem.class);
      types = wu1.a(listBuilder);
      if (labels.contains("icon")) {
         Failures.fail("Labels must be unique.");
         return null;
      }
      listBuilder = wu1.b();
      listBuilder.addAll(labels);
      listBuilder.add("icon");
      labels = wu1.a(listBuilder);
      listBuilder = wu1.b();
      listBuilder.addAll(types);
      listBuilder.add(IconPopupItem.class);
      types = wu1.a(listBuilder);
      if (labels.contains("image")) {
         Failures.fail("Labels must be unique.");
         return null;
      }
      listBuilder = wu1.b();
      listBuilder.addAll(labels);
      listBuilder.add("image");
      labels = wu1.a(listBuilder);
      listBuilder = wu1.b();
      listBuilder.addAll(types);
      listBuilder.add(ImagePopupItem.class);
      types = wu1.a(listBuilder);
      if (labels.contains("space")) {
         Failures.fail("Labels must be unique.");
         return null;
      }
      listBuilder = wu1.b();
      listBuilder.addAll(labels);
      listBuilder.add("space");
      labels = wu1.a(listBuilder);
      listBuilder = wu1.b();
      listBuilder.addAll(types);
      listBuilder.add(SpacePopupItem.class);
      types = wu1.a(listBuilder);
      // Each base type has its own label list, so this "button" does not clash with the "button"
      // registered for ButtonWidget under AddTaxWidget.
      if (labels.contains("button")) {
         Failures.fail("Labels must be unique.");
         return null;
      }
      listBuilder = wu1.b();
      listBuilder.addAll(labels);
      listBuilder.add("button");
      labels = wu1.a(listBuilder);
      listBuilder = wu1.b();
      listBuilder.addAll(types);
      listBuilder.add(ButtonPopupItem.class);
      types = wu1.a(listBuilder);
      builder.a(
         new zk8<>(BasePopupItem.class, labels, types)
            .b(ButtonBlockPopupItem.class, "buttonBlock")
            .b(RadioPopupItem.class, "radio")
            .b(RadioBlockPopupItem.class, "radioBlock")
            .b(CheckBoxPopupItem.class, "checkBox")
            .b(CheckBoxBlockPopupItem.class, "checkBoxBlock")
            .b(EditTextPopupItem.class, "editText")
      );

      // The label comes from the enum's value, not a literal, so it always matches what
      // ListGroupingMode reports.
      String byScreen = ListGroupingMode.BY_SCREEN.getValue();
      listBuilder = wu1.b();
      listBuilder.addAll(empty);
      listBuilder.add(byScreen);
      labels = wu1.a(listBuilder);
      listBuilder = wu1.b();
      listBuilder.addAll(empty);
      listBuilder.add(ScreenPopup.class);
      types = wu1.a(listBuilder);
      String byDoc = ListGroupingMode.BY_DOC.getValue();
      // Unlike the literal checks, this one depends on runtime enum values. If BY_SCREEN and
      // BY_DOC ever return the same string, get() fails here.
      if (labels.contains(byDoc)) {
         Failures.fail("Labels must be unique.");
         return null;
      }
      listBuilder = wu1.b();
      listBuilder.addAll(labels);
      listBuilder.add(byDoc);
      labels = wu1.a(listBuilder);
      listBuilder = wu1.b();
      listBuilder.addAll(types);
      listBuilder.add(DocPopup.class);
      types = wu1.a(listBuilder);
      builder.a(new zk8<>(CorePopup.class, labels, types));

      String simple = AddDlStyle.SIMPLE.getValue();
      listBuilder = wu1.b();
      listBuilder.addAll(empty);
      listBuilder.add(simple);
      labels = wu1.a(listBuilder);
      listBuilder = wu1.b();
      listBuilder.addAll(empty);
      listBuilder.add(SimplePopupContent.class);
      types = wu1.a(listBuilder);
      String fullscreenAddDl = AddDlStyle.FULLSCREEN_ADD_DL.getValue();
      // The same runtime check applies to the two AddDlStyle values. Renaming either value also
      // changes the label that selects the popup content class.
      if (labels.contains(fullscreenAddDl)) {
         Failures.fail("Labels must be unique.");
         return null;
      }
      listBuilder = wu1.b();
      listBuilder.addAll(labels);
      listBuilder.add(fullscreenAddDl);
      labels = wu1.a(listBuilder);
      listBuilder = wu1.b();
      listBuilder.addAll(types);
      listBuilder.add(FullscreenAddDlPopupContent.class);
      types = wu1.a(listBuilder);
      builder.a(new zk8<>(PopupContent.class, labels, types));

      // These adapters are registered after all the base-type registrations above.
      builder.b(new AnyBooleanAdapter());
      builder.b(new AnyDoubleAdapter());
      builder.b(new DateTimeAdapter());
      builder.b(new Policy.StatusAdapter());
      builder.b(new PaymentStatusResponse.PaymentStatusAdapter());
      builder.b(new PaymentTokenResponse.TokenAdapter());
      builder.b(new UserTransferStatusResponse.UserTransferStatusAdapter());
      builder.b(new Tax.Status.Adapter());
      builder.b(new Tax.Type.Adapter());
      builder.b(new Tax.FoundByType.Adapter());
      builder.b(new TaxDetail.Type.Adapter());
      builder.b(new TaxPayInfo.PayStatus.Adapter());
      builder.b(new TaxPaymentFlow.Name.Adapter());
      builder.b(new Document.Type.Adapter());
      builder.b(new WidgetText.FontStyle.Adapter());
      builder.b(new Tax.Document.Type.Adapter());
      builder.b(new AnswerType.Adapter());
      builder.b(new DisplayType.Adapter());
      builder.b(new Road.RoadStatus.Adapter());
      return new s27(builder);
   }

   @Override
   public String toString() {
      // Any kind other than 2 falls back to the default Object text.
      switch (kind) {
         case 2:
            return "SharingStarted.Lazily";
         default:
            return super.toString();
      }
   }

   /**
    * Sets kind to 0, so toString uses the default text.
    */
   public FeedAdapterProvider(Dependency v) {
      kind = 0;
   }
}
