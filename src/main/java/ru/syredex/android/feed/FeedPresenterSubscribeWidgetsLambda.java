/*
 * Combines a list of feed widgets with a list of promo data into the ordered view objects shown in
 * the feed. invoke binds both lists to a fresh instance and runs invokeSuspend, which never
 * suspends. The widgets that are ValueSupplier2 are turned into view objects. Then each promo that
 * has view objects is spliced in by its feature id, one after another, so every insertion shifts
 * the positions that later promos find. The finished list is framed by a spacer at each end.
 */
package ru.syredex.android.feed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import ru.syredex.android.R;

import unnamed.BannerBlockVo;
import unnamed.BannerOsagoItemVO;
import unnamed.CollectionAppender;
import unnamed.CollectionSizes;
import unnamed.CollectionsListKt;
import unnamed.Continuation;
import unnamed.ContentTypeFilter;
import unnamed.CoroutineSingletons;
import unnamed.DebugMetadata;
import unnamed.EmptyList;
import unnamed.HeaderMatcher;
import unnamed.OsagoPolicyItemVO;
import unnamed.OsagoPolicyLiteItem;
import unnamed.PositionMatcher;
import unnamed.ResultKt;
import unnamed.SpaceVO;
import unnamed.SuspendLambda;
import unnamed.TriFunction;
import unnamed.ValueSupplier2;

@DebugMetadata(c = "ru.syredex.android.feed.FeedPresenter$subscribeWidgetsAndPromoBanners$1", f = "FeedPresenter.kt", l = {}, m = "invokeSuspend", v = 2)
public final class FeedPresenterSubscribeWidgetsLambda extends SuspendLambda implements TriFunction {
    public List widgets;
    public List sections;
    public final FeedPresenter presenter;

    public FeedPresenterSubscribeWidgetsLambda(FeedPresenter presenter, Continuation<? super FeedPresenterSubscribeWidgetsLambda> continuation) {
        super(3, (Continuation) continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object widgets, Object sections, Object continuation) {
        List list = (List) widgets;
        List list2 = (List) sections;
        FeedPresenterSubscribeWidgetsLambda lambda = new FeedPresenterSubscribeWidgetsLambda(this.presenter, (Continuation) continuation);
        lambda.widgets = list;
        lambda.sections = list2;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = this.widgets;
        Iterable list2 = this.sections;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // With no widgets the promos are dropped too, and the result is empty, without the spacers
        // that are added at the end.
        if (list.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // Widgets that are not ValueSupplier2 are left out of the result entirely.
        for (Object obj2 : list) {
            if (obj2 instanceof ValueSupplier2) {
                arrayList2.add(obj2);
            }
        }
        ArrayList arrayList3 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList2, 10));
        for (Object obj2 : arrayList2) {
            arrayList3.add(((ValueSupplier2) obj2).supply());
        }
        arrayList.addAll(arrayList3);
        ArrayList arrayList4 = new ArrayList();
        // Promos with no view objects are skipped before placement, so they never affect the
        // lookups below.
        for (Object obj3 : list2) {
            if (!((FeedPromoContext.PromoData) obj3).viewObjects.isEmpty()) {
                arrayList4.add(obj3);
            }
        }
        // Promo blocks are placed according to their feature id
        for (Object obj3 : arrayList4) {
            FeedPromoContext.PromoData promoData = (FeedPromoContext.PromoData) obj3;
            int component1 = promoData.featureId;
            List component2 = promoData.viewObjects;
            // Feature ids other than the three checked here are ignored, and their view objects
            // are not added.
            if (component1 != 10100) {
                if (component1 != 10101) {
                    if (component1 == 10102) {
                        // When ContentTypeFilter finds an element, a non-banner element gets the
                        // promo objects right after it, while a BannerBlockVo is replaced by a new
                        // block that holds the merged items.
                        Integer it = FeedPresenter.findIndex(arrayList, new ContentTypeFilter());
                        if (it != null) {
                            int intValue = it.intValue();
                            Object obj4 = arrayList.get(intValue);
                            if (!(obj4 instanceof BannerBlockVo)) {
                                arrayList.addAll(intValue + 1, component2);
                            } else {
                                BannerBlockVo bannerBlockVo = (BannerBlockVo) obj4;
                                // If the block's items are empty, the new block holds the promo
                                // objects themselves; if none of the items is an insurance item,
                                // the merged list equals the old items and the promo objects are
                                // not placed.
                                if (!bannerBlockVo.items.isEmpty()) {
                                    Iterable iterable3 = bannerBlockVo.items;
                                    ArrayList arrayList5 = new ArrayList();
                                    for (Object obj5 : iterable3) {
                                        List itemList;
                                        if ((obj5 instanceof OsagoPolicyItemVO) || (obj5 instanceof BannerOsagoItemVO) || (obj5 instanceof OsagoPolicyLiteItem)) {
                                            // Insurance items are followed by the promo items
                                            ArrayList arrayList6 = new ArrayList();
                                            for (Object obj6 : component2) {
                                                // Promo objects that are banner blocks contribute
                                                // their items and others are added as they are,
                                                // after every insurance item; e.g. items [A, B] with
                                                // A an OsagoPolicyItemVO and promos [P, block of Q1,
                                                // Q2] become [A, P, Q1, Q2, B].
                                                CollectionAppender.addAll(obj6 instanceof BannerBlockVo ? ((BannerBlockVo) obj6).items : CollectionsListKt.singletonList(obj6), arrayList6);
                                            }
                                            itemList = CollectionsKt.plus(CollectionsListKt.singletonList(obj5), arrayList6);
                                        } else {
                                            itemList = CollectionsListKt.singletonList(obj5);
                                        }
                                        CollectionAppender.addAll(itemList, arrayList5);
                                    }
                                    component2 = arrayList5;
                                }
                                BannerBlockVo bannerBlockVo2 = new BannerBlockVo();
                                bannerBlockVo2.items = component2;
                                arrayList.set(intValue, bannerBlockVo2);
                            }
                        } else {
                            // With no such element, the promos go before the element found by
                            // PositionMatcher(0), or at the end of the list if none matches.
                            Integer it2 = FeedPresenter.findIndex(arrayList, new PositionMatcher(0));
                            if (it2 == null) {
                                arrayList.addAll(component2);
                            } else {
                                arrayList.addAll(it2.intValue(), component2);
                            }
                        }
                    }
                } else {
                    // The promos go right after the element HeaderMatcher(0) finds; if none
                    // matches they are dropped.
                    Integer findIndex = FeedPresenter.findIndex(arrayList, new HeaderMatcher(0));
                    if (findIndex != null) {
                        arrayList.addAll(findIndex.intValue() + 1, component2);
                    }
                }
            } else {
                // Inserted at the very front, ahead of everything placed so far.
                arrayList.addAll(0, component2);
            }
        }
        // The spacers are added last, so the front one precedes any promo put at index 0.
        arrayList.add(0, new SpaceVO(R.dimen.grid_32, false, 6));
        arrayList.add(new SpaceVO(R.dimen.grid_32, false, 6));
        return arrayList;
    }
}
