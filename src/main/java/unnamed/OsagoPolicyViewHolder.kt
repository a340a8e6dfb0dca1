/*
 * Fills a feed card from an OsagoPolicyItemVO: bind sets the titles, top-right icon, add-car
 * group, background tint and a horizontal list of plates, and inflateBinding builds the
 * OsagoPolicyBinding that every method casts binding to. Plates and spacing entries go to
 * plateAdapter, and the first plate's content is shown at once. Picking a plate rebinds the detail
 * area through bindPlateContent and flags that plate through markSelectedPlate. bindPlateContent
 * fills the policy text, info image, button and a second horizontal list of offers in
 * offerAdapter. The item field, set in bind, is the shared state that the click handlers read.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ru.syredex.android.common.app.App
import ru.syredex.android.feed.widget.osago.OsagoPolicyItemWidget

class OsagoPolicyViewHolder(group: ViewGroup) : BaseViewHolder<ItemBinding>(group) {
    /**
     * Last item passed to bind; stays null until the first bind, so the plate click handler does
     * nothing before then.
     */
    var item: OsagoPolicyItemVO? = null
    /**
     * Looked up once from the app component when the holder is built, and passed to the widget and
     * button binders.
     */
    val tracker: EventTracker =
        (App.appComponentHolder.getAppComponent() as AppComponent).eventTracker()
    val plateAdapter = Function2Adapter(
        { oldItem: Any, payload: Bundle ->
            if (oldItem is PlateVO && oldItem.plate.action == null) {
                item?.let {
                    // Uses the title text already on screen, so the button gets the same string
                    // bind passed for the first plate.
                    bindPlateContent(it, oldItem.plate.content, (binding as OsagoPolicyBinding).title.text.toString())
                }
                markSelectedPlate(oldItem)
                item?.let {
                    // Reports a fixed plate_click action instead of the plate's own payload.
                    onAction?.invoke(it, BundleFactory.bundleOf(Pair("widget_action", "exampleapp://action/plate_click")))
                }
            } else {
                item?.let { onAction?.invoke(it, payload) }
            }
        },
        2
    ).apply {
        binders.add(PlateVO::class to PlateFactory)
        binders.add(SpacingDecoration::class to SpacingHolderFactory)
    }

    val offerAdapter: OfferAdapter = OfferAdapter(
        OfferClickHandler(this),
    )

    /**
     * Rebinds every part of the card on each call, so a recycled holder carries no state from its
     * previous item except where a branch leaves a view untouched.
     */
    override fun bind(item: Any) {
        item as OsagoPolicyItemVO
        this.item = item
        val viewBinding = binding as OsagoPolicyBinding
        val title = item.title
        val showAddCar = item.isShowAddCarPolicyIcon
        FineViewBinder.bindText(viewBinding.title, title)
        FineViewBinder.bindWidget(viewBinding.secondTitle, item.secondTitle, this, item, tracker)
        FineViewBinder.bindImage(
            viewBinding.imageTopLeft,
            item.imageTopLeft,
            2131165278,
            2131165278
        )
        // Close icon wins over settings icon when both flags are true; a null flag counts as false
        // and hides the icon.
        with((binding as OsagoPolicyBinding).topRightIcon) {
            when {
                item.isShowCloseWidgetIcon == true -> {
                    setImageDrawable(ContextDrawables.loadDrawable(context, 2131230982))
                    AppUtils.setImageTintRes(this, 2131099687)
                    visibility = View.VISIBLE
                }
                item.isShowSettingsIcon == true -> {
                    setImageDrawable(ContextDrawables.loadDrawable(context, 2131230972))
                    AppUtils.setImageTintRes(this, 2131099681)
                    visibility = View.VISIBLE
                }
                else -> {
                    visibility = View.GONE
                }
            }
        }
        if (showAddCar == true) {
            val plateBinding = binding as OsagoPolicyBinding
            itemView.apply {
                // Sizes are only valid once a layout pass is done and none is pending; otherwise
                // platesList.height may be stale or zero, so sizing waits for the layout listener.
                if (isLaidOut && !isLayoutRequested) {
                    val offset = this@OsagoPolicyViewHolder.resources.getDimensionPixelSize(2131166659)
                    // Precedence makes this the list height minus half the offset: a 200 px list
                    // with a 40 px offset gives a 180 px square image.
                    val plateSize = plateBinding.platesList.height - offset / 2
                    plateBinding.plateImage.layoutParams.apply {
                        width = plateSize
                        height = plateSize
                    }
                } else {
                    addOnLayoutChangeListener(PlateLayoutListener(this@OsagoPolicyViewHolder, plateBinding))
                }
            }

        }
        with((binding as OsagoPolicyBinding).addCarGroup) {
            visibility = if (showAddCar == true) {
                View.VISIBLE
            } else View.GONE
        }
        val plates = item.plates
        val s = (binding as OsagoPolicyBinding).title.text.toString()
        if (plates != null) {
            (binding as OsagoPolicyBinding).platesList.visibility = View.VISIBLE
            val list = mutableListOf<Any>()
            // Spacing entries bracket the plates, so a list of 3 plates becomes 5 adapter entries.
            list.add(SpacingDecoration(2131166557, 2))
            list.addAll(plates.map { PlateVO(it, false) })
            list.add(SpacingDecoration(2131166562, 2))
            // The diff is taken while plateAdapter.items still holds the previous list, which is
            // why it runs before submitList.
            val diffResult = DiffUtil.calculateDiff(ItemsDiffCallback(plateAdapter.items, list))
            plateAdapter.submitList(list)
            diffResult.dispatchUpdatesTo(plateAdapter)
            // With an empty plate list only the two spacings show, and the detail views keep
            // whatever they showed before.
            if (plates.isNotEmpty()) {
                val plate = plates.firstOrNull()
                bindPlateContent(item, plate?.content, s)
                // Selects the first PlateVO among the submitted entries, matching the content
                // bound on the line above.
                markSelectedPlate(plateAdapter.items.firstOrNull { it is PlateVO })
            }
        } else {
            (binding as OsagoPolicyBinding).platesList.visibility = View.GONE
        }
        // An unparsable colour string makes parseColor throw; it becomes null and no tint is
        // applied.
        val color = try {
            item.backgroundColor?.let(Color::parseColor)
        } catch (e: Exception) {
            null
        }
        color?.let { AppUtils.setBackgroundTint(itemView, it) }
        (binding as OsagoPolicyBinding).topRightIcon.setOnClickListener(ItemClickListener(this, item, 1))
        (binding as OsagoPolicyBinding).plateImage.setOnClickListener() {
            // Tapping the plate image sends the buy-policy event for the bound item.
            onAction?.invoke(item, item.eventBuyPolicyClicked)
        }
    }

    /**
     * Wires both horizontal lists to their adapters before the base view is created, so bind only
     * has to submit data.
     */
    override fun createView(group: ViewGroup): View? {
        val viewBinding = binding as OsagoPolicyBinding
        viewBinding.platesList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        viewBinding.platesList.adapter = plateAdapter
        val offersList = viewBinding.offersList
        offersList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        offersList.adapter = offerAdapter
        offersList.addItemDecoration(SpacingItemDecoration2(2131166560, null))
        return super.createView(group)
    }

    override fun inflateBinding(group: ViewGroup): ItemBinding? {
        val view = LayoutInflater.from(context).inflate(2131558828, group, false)
        // id is updated before each lookup, so when a required view is absent, id still names it
        // for the error message.
        var id = 2131362000
        run {
            // Each return@run leaves the block at the first missing view and falls through to the
            // error; only a full set of views reaches the return.
            val button = ViewBindings.findChildViewById<View>(view, id) as AppCompatButton? ?: return@run
            id = 2131362312
            // This view is not kept in the binding but must still exist.
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131362318
            val addCarGroup = ViewBindings.findChildViewById<View>(view, id) as Group? ?: return@run
            id = 2131362393
            val plateImage = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = 2131362409
            val secondaryImage = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = 2131362474
            val infoImage = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = 2131362516
            val infoIcon = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = 2131362565
            val imageTopLeft = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = 2131362578
            val topRightIcon = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = 2131362893
            val platesList = ViewBindings.findChildViewById<View>(view, id) as RecyclerView? ?: return@run
            id = 2131362895
            val offersList = ViewBindings.findChildViewById<View>(view, id) as RecyclerView? ?: return@run
            id = 2131363204
            val infoText = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131363205
            val infoTitle = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131363267
            val platesComment = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131363272
            val policyNumber = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131363273
            val policyNumberComment = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131363299
            val secondTitle = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131363335
            val title = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            return OsagoPolicyBinding(
                view as ConstraintLayout, button, addCarGroup, plateImage, secondaryImage, infoImage,
                infoIcon, imageTopLeft, topRightIcon, platesList, offersList, infoText, infoTitle,
                platesComment, policyNumber, policyNumberComment, secondTitle, title
            )
        }
        ErrorHelper.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    fun bindPlateContent(
        item: OsagoPolicyItemVO,
        content: OsagoPolicyItemWidget.PlateContent?,
        s: String
    ) {
        // Null content leaves every detail view as it was.
        if (content == null) {
            return
        }
        val viewBinding = binding as OsagoPolicyBinding
        FineViewBinder.bindText(viewBinding.platesComment, content.platesComment)
        FineViewBinder.bindText(viewBinding.policyNumber, content.policyNumber)
        viewBinding.infoIcon.visibility = if (content.showPolicyInfoIcon == true) {
            View.VISIBLE
        } else View.GONE
        FineViewBinder.bindText(viewBinding.policyNumberComment, content.policyNumberComment)
        FineViewBinder.bindText(viewBinding.infoTitle, content.infoTitle)
        FineViewBinder.bindText(viewBinding.infoText, content.infoText)
        FineViewBinder.bindImage(
            viewBinding.infoImage,
            content.infoImage,
            2131166657,
            2131166656
        )

        // Null offers hide the list; an empty list still shows it with just the two spacings.
        content.policyOffers?.let { policyOffers ->
            (binding as OsagoPolicyBinding).offersList.visibility = View.VISIBLE
            val list = mutableListOf<Any>()
            list.add(SpacingDecoration(2131166562, 2))
            list.addAll(policyOffers.map { PolicyOfferVo(it) })
            list.add(SpacingDecoration(2131166562, 2))
            offerAdapter.submitList(list)
        } ?: run {
            (binding as OsagoPolicyBinding).offersList.visibility = View.GONE
        }

        FineViewBinder.bindButton(viewBinding.button, this, tracker, item, content.button, s)
        // Posted to the main looper so it runs after the current bind pass has returned.
        Handler(Looper.getMainLooper()).post(PlateImageRunnable(viewBinding, content))

        // The info icon listener is replaced on each call, so it always carries the events of the
        // most recently shown plate.
        val plateInfoClickedEvents = content.eventPolicyInfoClicked
        (binding as OsagoPolicyBinding).infoIcon.setOnClickListener(
            OpenPolicyClickListener(item, this, plateInfoClickedEvents)
        )
    }

    /**
     * Rebuilds every PlateVO with its selected flag set to whether it equals the given entry; null
     * deselects all. Spacing entries are skipped, and the whole list is redrawn because any row
     * may change.
     */
    fun markSelectedPlate(selected: Any?) {
        val items = plateAdapter.items
        for (i in items.indices) {
            val entry = items.get(i)
            if (entry is PlateVO) {
                items[i] = PlateVO(entry.plate, entry == selected)
            }
        }
        plateAdapter.notifyDataSetChanged()
    }
}
