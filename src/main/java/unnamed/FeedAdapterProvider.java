/*
 * Builds the app's JSON reader-writer and returns it as a Moshi instance. get() registers value
 * adapters, then six label-keyed polymorphic factories, then Moshi's reflective Kotlin factory,
 * and builds a fresh instance on every call. The polymorphic factories let a field declared as
 * GridWidgetItem, IconTitleItem, Displayable, BasePopupItem, Popup or PopupContent be read as
 * whichever concrete class its "type" string names. Nothing is shared between calls, so each get()
 * yields an independent instance with its own adapter cache. The class also carries a static bit
 * helper, normalizeFlags, that depends only on its int argument, and a toString that reports a
 * fixed label.
 */
package unnamed;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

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

/**
 * Hands out the configured Moshi through Provider.get; kind is the only instance state, and only
 * toString reads it.
 */
public final class FeedAdapterProvider implements Provider {
   /** Set to 2 by the constructor; 2 is what toString reports on. */
   public final int kind;

   /**
    * This is the only constructor shown, so every instance built through it reports the fixed
    * label from toString.
    */
   public FeedAdapterProvider() {
      kind = 2;
   }

   // For the 3-bit groups in bits 0-29: keeps the low bit, sets the middle bit to the OR
   // and the top bit to the AND of the two upper bits.
   public static final int normalizeFlags(int flags) {
      // Masks bits 1, 4, 7 … 28, the middle bit of each of the ten 3-bit groups.
      int middleBits = 0x12492492 & flags;
      // Masks bits 2, 5, 8 … 29, the top bit of each group. Bit 29 is the highest bit kept, so the
      // right shift below never brings in a sign bit.
      int topBits = 0x24924924 & flags;
      // & binds before | and << before &, so this reads (flags & low bits) | (top >> 1 | middle) |
      // ((middle << 1) & top). Bits 30 and 31 are also set in 0xc9249249, so they pass through
      // unchanged. Worked: flags 4 (0b100) has middle 0 and top 4, giving 0 | 2 | 0 = 2 (0b010).
      // Flags 6 and 7 stay 6 and 7, and flags 1 stays 1. A lone top bit therefore moves down to
      // the middle, while a group with both upper bits set keeps both.
      return flags & 0xc9249249 | (topBits >> 1 | middleBits) | middleBits << 1 & topBits;
   }

   /**
    * Builds the Moshi from scratch. The order of the add calls matters: Moshi asks the added
    * factories in that order, ahead of its built-in ones, and uses the first that returns an
    * adapter.
    */
   @Override
   public Object get() {
      // The app's Moshi: the shared adapters, then the polymorphic types, each chosen by its
      // JSON "type" label (labels are unique per base type, a class may carry several).
      Moshi.Builder builder = new Moshi.Builder();
      builder.add(BigDecimalAdapter.INSTANCE);
      builder.add(new NullToEmptyStringAdapter());
      builder.add(new StringToLongAdapter());
      builder.add(new NullToLongAdapter());
      builder.add(new AnyStringAdapter());
      // The automatic payments' status and amount travel as their values ("active", "TO_500").
      builder.add(new ru.syredex.android.autopayment.entity.AutoPayment.StatusAdapter());
      builder.add(new ru.syredex.android.autopayment.entity.AutoPayment.AutoPaymentAmountAdapter());
      // This factory answers only when the requested type is exactly GridWidgetItem with no
      // qualifier annotation. A field typed as a concrete class such as BannerBlockWidget gets
      // that class's own adapter, and its JSON needs no label. Reading an object whose "type" is
      // missing or not in this list throws JsonDataException, since no default value or fallback
      // adapter is set.
      builder.add(PolymorphicJsonAdapterFactory.of(GridWidgetItem.class, "type")
                  .withSubtype(EmptyWidget.class, "empty")
                  .withSubtype(BannerBlockWidget.class, "bannerBlock")
                  .withSubtype(BannerBlockLoaderWidget.class, "bannerBlockLoader")
                  .withSubtype(BannerItemWidget.class, "bannerItem")
                  .withSubtype(BannerSlimItemWidget.class, "slimBannerItem")
                  .withSubtype(BannerProgressItemWidget.class, "progressBannerItem")
                  .withSubtype(BannerItemLoaderWidget.class, "bannerItemLoader")
                  .withSubtype(BannerOsagoItemWidget.class, "osagoBannerItemBadge")
                  .withSubtype(BannerImageItemWidget.class, "bannerImageItem")
                  .withSubtype(CarouselBlockWidget.class, "carouselBlock")
                  .withSubtype(CarouselBlockLoaderWidget.class, "carouselBlockLoader")
                  .withSubtype(CarouselItemWidget.class, "carouselItem")
                  .withSubtype(CarouselItemLoaderWidget.class, "carouselItemLoader")
                  .withSubtype(GridBlockWidget.class, "gridBlock")
                  .withSubtype(GridBlockLoaderWidget.class, "gridBlockLoader")
                  .withSubtype(GridItemWidget.class, "gridItem")
                  .withSubtype(GridItemLoaderWidget.class, "gridItemLoader")
                  .withSubtype(InfoBlockWidget.class, "infoBlock")
                  .withSubtype(InfoBlockLoaderWidget.class, "infoBlockLoader")
                  .withSubtype(InfoItemWidget.class, "infoItem")
                  .withSubtype(InfoItemLoaderWidget.class, "infoItemLoader")
                  .withSubtype(InfoItemAddWidget.class, "infoAddItem")
                  .withSubtype(InfoHorizontalBlockWidget.class, "infoHorizontalBlock")
                  .withSubtype(InfoHorizontalBlockLoaderWidget.class, "infoHorizontalBlockLoader")
                  .withSubtype(InfoHorizontalItemWidget.class, "infoHorizontalItem")
                  .withSubtype(InfoHorizontalItemLoaderWidget.class, "infoHorizontalItemLoader")
                  .withSubtype(InfoHorizontalItemAddWidget.class, "infoHorizontalAddItem")
                  .withSubtype(PushBlockWidget.class, "pushBlock")
                  .withSubtype(PushBlockLoaderWidget.class, "pushBlockLoader")
                  .withSubtype(PushItemWidget.class, "pushItem")
                  .withSubtype(PushItemLoaderWidget.class, "pushItemLoader")
                  .withSubtype(OsagoPolicyItemWidget.class, "osagoPolicyItem")
                  .withSubtype(OsagoPolicyItemLiteWidget.class, "osagoPolicyItemLite")
                  .withSubtype(CardItemWidget.class, "cardItem")
                  .withSubtype(CardItemLoaderWidget.class, "cardItemLoader")
                  .withSubtype(ScreenHeaderWidget.class, "extraServiceMarketingHeader")
                  .withSubtype(TagWidget.class, "tagWidget")
                  .withSubtype(HorizontalListBlock.class, "horizontalListBlock")
                  .withSubtype(VerticalListBlock.class, "verticalListBlock")
                  .withSubtype(CollapsableListBlock.class, "collapsableListBlock")
                  .withSubtype(UrlContainer.class, "urlContainer")
                  .withSubtype(StoriesBlockWidget.class, "storiesBlock")
                  .withSubtype(StoriesBlockLoaderWidget.class, "storiesBlockLoader")
                  .withSubtype(StoriesItemWidget.class, "storiesItem")
                  .withSubtype(StoriesItemLoaderWidget.class, "storiesItemLoader")
                  .withSubtype(HorizontalBannerBlockWidget.class, "horizontalBannerBlock")
                  .withSubtype(HorizontalBannerBlockLoaderWidget.class, "horizontalBannerBlockLoader")
                  .withSubtype(BannerSquareItemWidget.class, "squareBannerItem")
                  .withSubtype(BannerSquareItemLoaderWidget.class, "squareBannerLoader")
                  .withSubtype(ContextOffer.class, "contextOffer"));
      // TextListItem is bound to two labels, so both "listItem" and "textListItem" read into it.
      // On writing, Moshi takes the first label registered for the class, so a TextListItem is
      // written with "listItem". A label repeated within one factory would instead make
      // withSubtype throw IllegalArgumentException when get() runs.
      builder.add(PolymorphicJsonAdapterFactory.of(IconTitleItem.class, "type")
                  .withSubtype(TextListItem.class, "listItem")
                  .withSubtype(TextListItem.class, "textListItem")
                  .withSubtype(GridListItem.class, "gridListItem")
                  .withSubtype(ListItemWithTooltip.class, "listItemWithTooltip"));
      // UrlContainer and BannerBlockWidget are also registered under GridWidgetItem with the same
      // labels. withSubtype's signature requires each of them to be a subtype of both bases, and
      // each base's factory resolves them on its own.
      builder.add(PolymorphicJsonAdapterFactory.of(Displayable.class, "type")
                  .withSubtype(TextButtonVO.class, "clickableText")
                  .withSubtype(SimpleScreenHeaderWidget.class, "simpleHeader")
                  .withSubtype(DividerWidget.class, "divider")
                  .withSubtype(RoundedTitleWidget.class, "roundedTitle")
                  .withSubtype(ItemWidget.class, "item")
                  .withSubtype(ButtonWidget.class, "button")
                  .withSubtype(BottomCornersWidget.class, "bottomCorners")
                  .withSubtype(UrlContainer.class, "urlContainer")
                  .withSubtype(BannerBlockWidget.class, "bannerBlock"));
      // Labels here overlap other factories' labels ("button" is also a Displayable label) without
      // conflict, because uniqueness is checked only within a single factory and each factory
      // serves only its own base type.
      builder.add(PolymorphicJsonAdapterFactory.of(BasePopupItem.class, "type")
                  .withSubtype(TextPopupItem.class, "text")
                  .withSubtype(IconPopupItem.class, "icon")
                  .withSubtype(ImagePopupItem.class, "image")
                  .withSubtype(SpacePopupItem.class, "space")
                  .withSubtype(ButtonPopupItem.class, "button")
                  .withSubtype(ButtonBlockPopupItem.class, "buttonBlock")
                  .withSubtype(RadioPopupItem.class, "radio")
                  .withSubtype(RadioBlockPopupItem.class, "radioBlock")
                  .withSubtype(CheckBoxPopupItem.class, "checkBox")
                  .withSubtype(CheckBoxBlockPopupItem.class, "checkBoxBlock")
                  .withSubtype(EditTextPopupItem.class, "editText"));
      // These labels are taken from ListGroupingMode values when get() runs, so changing those
      // values changes which JSON strings are accepted. If BY_SCREEN and BY_DOC ever returned the
      // same string, withSubtype would throw IllegalArgumentException here.
      builder.add(PolymorphicJsonAdapterFactory.of(Popup.class, "type")
                  .withSubtype(ScreenPopup.class, ListGroupingMode.BY_SCREEN.getValue())
                  .withSubtype(DocPopup.class, ListGroupingMode.BY_DOC.getValue()));
      // Same scheme keyed by AddDlStyle: the value of SIMPLE selects SimplePopupContent, and the
      // value of FULLSCREEN_ADD_DL selects FullscreenAddDlPopupContent.
      builder.add(PolymorphicJsonAdapterFactory.of(PopupContent.class, "type")
                  .withSubtype(SimplePopupContent.class, AddDlStyle.SIMPLE.getValue())
                  .withSubtype(FullscreenAddDlPopupContent.class, AddDlStyle.FULLSCREEN_ADD_DL.getValue()));
      builder.add(new AnyBooleanAdapter());
      builder.add(new AnyDoubleAdapter());
      builder.add(new DateTimeAdapter());
      // Each nested adapter below is a new instance per get() call. Like every adapter above, each
      // is consulted before the reflective factory at the end, so for the types it claims it takes
      // precedence over reflection.
      builder.add(new Policy.StatusAdapter());
      builder.add(new PaymentStatusResponse.PaymentStatusAdapter());
      builder.add(new PaymentTokenResponse.TokenAdapter());
      builder.add(new UserTransferStatusResponse.UserTransferStatusAdapter());
      builder.add(new Tax.Status.Adapter());
      builder.add(new Tax.Type.Adapter());
      builder.add(new Tax.FoundByType.Adapter());
      builder.add(new TaxDetail.Type.Adapter());
      builder.add(new TaxPayInfo.PayStatus.Adapter());
      builder.add(new TaxPaymentFlow.Name.Adapter());
      builder.add(new Document.Type.Adapter());
      builder.add(new WidgetText.FontStyle.Adapter());
      // Tax.Document.Type has its own adapter, separate from Document.Type two lines up, so the
      // two are registered and resolved independently.
      builder.add(new Tax.Document.Type.Adapter());
      builder.add(new AnswerType.Adapter());
      builder.add(new DisplayType.Adapter());
      builder.add(new Road.RoadStatus.Adapter());
      // Kotlin classes whose generated adapter is not in the program are read by reflection.
      builder.add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory());
      // build() returns a new Moshi on each call. Adapters it creates are cached inside that
      // instance, so holding on to one instance avoids building them again.
      return builder.build();
   }

   @Override
   public String toString() {
      // kind is final and the constructor sets it to 2, so instances built by it return the label
      // below. The default branch falls back to Object's class-name@hash form.
      switch (kind) {
         case 2:
            return "SharingStarted.Lazily";
         default:
            return super.toString();
      }
   }

}
