/*
 * Drives the home screen's vertical RecyclerView. HomeFlavor.buildHomeRows builds a mutable list
 * of Row objects once, getItemViewType maps each row to an integer view type, and each type gets
 * its own ViewHolder, most of which host a nested horizontal list. Clicks inside any holder go to
 * the single Callback passed in, so the adapter holds no screen logic itself. Later data arrives
 * through the update*List methods. Each one writes the new list into its row and then either
 * removes the row when the list is empty or sends a numeric payload so only that holder rebinds.
 * The pinned row has its own methods, which look up its position on every call because removals
 * shift positions.
 */
package velrerex.consumer.home.adapter

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.consumer.country.HomeFlavor
import velrerex.consumer.data.search.info.HubSnippetInfo
import velrerex.consumer.data.search.info.PopularStateInfo
import velrerex.consumer.entity.MicroAppInfo
import velrerex.consumer.entity.UspInfo
import velrerex.consumer.home.entity.HomeNewCarItem
import velrerex.consumer.home.entity.HomeNewsItem
import velrerex.consumer.home.entity.ListingGroup
import velrerex.consumer.mygarage.checkprice.CheckPriceCallback
import velrerex.consumer.mygarage.checkprice.CheckPriceViewHolder
import velrerex.consumer.storyly.StorylyEventCallback
import velrerex.consumer.storyly.StorylyViewHolder
import velrerex.consumer.utility.common.loadImage
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.utilities.context
import velrerex.utilities.setCompoundDrawablesCompat
import velrerex.utilities.setImageResCompat
import velrerex.utilities.toPxInt
import velrerex.utilities.ui.BaseAdapter

/**
 * View type ids. onCreateViewHolder and getItemViewType use the same numbers as literals, and
 * those literals decide the actual mapping.
 */
private const val TYPE_MENU = 0
private const val TYPE_LISTINGS = 1
private const val TYPE_HUB = 2
private const val TYPE_EMPTY_PIN = 3
private const val TYPE_LOCATION = 4
private const val TYPE_NEWS = 5
private const val TYPE_NEW_CAR = 6
private const val TYPE_MICROAPP = 7
private const val TYPE_MICROAPP_EXT = 8
private const val TYPE_STORYLY = 9
private const val TYPE_STORYLY_WIDE = 10
private const val TYPE_CHECK_PRICE = 11

/**
 * Partial-update payload values. The update methods and the payload onBindViewHolder use the same
 * numbers as literals.
 */
private const val TAG_NEWS_UPDATE = 31
private const val TAG_HUB_UPDATE = 32
private const val TAG_GROUP_UPDATE = 33
private const val TAG_LOCATION_UPDATE = 34
private const val TAG_NEW_CAR_UPDATE = 35

/**
 * isBikes changes the menu labels and icon and hides the sell entry. dataList and pinned are read
 * only once, when rows is built, so later changes must go through the update and pinned methods
 * below.
 */
open class HomeAdapter(
        private val isBikes: Boolean,
        dataList: List<ListingGroup>,
        pinned: ListingGroup.Pinned,
        private var showEmptyPin: Boolean,
        private val appFormatter: AppFormatter,
        private val callback: Callback
) : BaseAdapter<RecyclerView.ViewHolder>() {

    /**
     * Collects every click the home rows can produce. The nested list adapters, StorylyViewHolder
     * and CheckPriceViewHolder receive this same object as their own callback type.
     */
    interface Callback : HomeListingAdapter.Callback, HomeNewsAdapter.Callback, HomeNewCarAdapter.Callback, StorylyEventCallback, CheckPriceCallback {
        fun onNewsMenuClick()

        fun onSellMenuClick()

        fun onSavedMenuClick()

        fun onCompareMenuClick()

        fun onCalculatorMenuClick()

        fun onMyGarageMenuClick()

        fun onCheckCarPriceMenuClick()

        fun onServiceCentersMenuClick()

        fun onInsuranceMenuClick()

        fun onHubClick(info: HubSnippetInfo)

        fun onLocationClick(info: PopularStateInfo)

        fun onCloseEmptyPinClick()

        fun onPinClick()

    }

    /**
     * Menu shortcut strip. Everything is set once in init because onBindViewHolder has no branch
     * for this holder, so visibility depends only on isBikes and fixed rules.
     */
    private inner class MenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val scrollView = view.findViewById<HorizontalScrollView>(R.id.scrollView)
        private val progressbar = view.findViewById<ProgressBar>(R.id.progressbar)
        private val sellTextView = view.findViewById<TextView>(R.id.sellTextView)
        private val savedTextView = view.findViewById<TextView>(R.id.savedTextView)
        private val compareTextView = view.findViewById<TextView>(R.id.compareTextView)
        private val calculatorTextView = view.findViewById<TextView>(R.id.calculatorTextView)
        private val myGarageTextView = view.findViewById<TextView>(R.id.myGarageTextView)
        private val checkPriceTextView = view.findViewById<TextView>(R.id.checkPriceTextView)
        private val serviceCentersTextView = view.findViewById<TextView>(R.id.serviceCentersTextView)
        private val insuranceTextView = view.findViewById<TextView>(R.id.insuranceTextView)
        private val newsTextView = view.findViewById<TextView>(R.id.newsTextView)
        private val checkPriceBadge = view.findViewById<TextView>(R.id.checkPriceBadge)
        private val myGarageBadge = view.findViewById<TextView>(R.id.myGarageBadge)

        init {
            // For bikes, the compare entry gets a bike icon, and the compare and saved labels
            // switch to bike strings.
            if (isBikes) {
                compareTextView.setCompoundDrawablesCompat(0, R.drawable.ico_home_compare_bike, 0, 0)
                compareTextView.setText(R.string.home_label_compare_bikes)
                savedTextView.setText(R.string.home_label_saved_bikes)
            }

            serviceCentersTextView.visibility = if ("".isBlank()) {
                GONE
            } else {
                VISIBLE
            }

            sellTextView.visibility = if (isBikes) {
                GONE
            } else {
                VISIBLE
            }

            // These entries and both badges start hidden, and nothing in this adapter makes them
            // visible again.
            calculatorTextView.visibility = GONE
            myGarageTextView.visibility = GONE
            checkPriceTextView.visibility = GONE
            insuranceTextView.visibility = GONE
            checkPriceBadge.visibility = GONE
            myGarageBadge.visibility = GONE

            progressbar.visibility = GONE
            // View.setOnScrollChangeListener exists from API 23, hence the version check; on older
            // versions the bar is never updated. Example: content 1000 px wide in a 400 px scroll
            // view gives max 600, and scrollX 100 sets progress to 120, because 20 is added to x.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                scrollView.setOnScrollChangeListener { _, x, _, _, _ ->
                    val scrollEnd = scrollView.getChildAt(0).width - scrollView.width
                    progressbar.max = scrollEnd
                    progressbar.progress = x + 20
                }
            }

            // Local dispatcher shared by all menu entries. It compares the clicked view against
            // each field by identity, so adding an entry needs both a branch here and a
            // setOnClickListener call below.
            fun onMenuClick(view: View) {
                when (view) {
                    sellTextView -> {
                        callback.onSellMenuClick()
                    }
                    savedTextView -> {
                        callback.onSavedMenuClick()
                    }

                    compareTextView -> {
                        callback.onCompareMenuClick()
                    }

                    calculatorTextView -> {
                        callback.onCalculatorMenuClick()
                    }

                    checkPriceTextView -> {
                        callback.onCheckCarPriceMenuClick()
                    }


                    myGarageTextView -> {
                        callback.onMyGarageMenuClick()
                    }

                    serviceCentersTextView -> {
                        callback.onServiceCentersMenuClick()
                    }

                    insuranceTextView -> {
                        callback.onInsuranceMenuClick()
                    }

                    newsTextView -> {
                        callback.onNewsMenuClick()
                    }
                }
            }

            sellTextView.setOnClickListener(::onMenuClick)
            savedTextView.setOnClickListener(::onMenuClick)
            compareTextView.setOnClickListener(::onMenuClick)
            calculatorTextView.setOnClickListener(::onMenuClick)
            myGarageTextView.setOnClickListener(::onMenuClick)
            checkPriceTextView.setOnClickListener(::onMenuClick)
            serviceCentersTextView.setOnClickListener(::onMenuClick)
            insuranceTextView.setOnClickListener(::onMenuClick)
            newsTextView.setOnClickListener(::onMenuClick)
        }
    }

    /**
     * Holder for a titled horizontal listing row. It is open so the micro app holders can reuse
     * its layout handling and binding and add their card on top.
     */
    open inner class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Set in bind and read by the more button's click. RecyclerView binds a holder before
         * showing it, so the value is present by the time the button can be tapped.
         */
        protected lateinit var group: ListingGroup
        /**
         * Created on the first bind and reused afterwards through swapGroup, so a recycled holder
         * keeps a single nested adapter.
         */
        private lateinit var adapter: HomeListingAdapter
        private val subtitleTextView = view.findViewById<TextView>(R.id.subtitleTextView)
        /**
         * patternView, iconImageView and moreButton are nullable lookups, and every use goes
         * through ?., so layouts without these ids still bind.
         */
        private val patternView = view.findViewById<View?>(R.id.patternView)
        private val iconImageView = view.findViewById<View?>(app.mobile.one2car.R.id.iconImageView)
        private val moreButton = view.findViewById<View?>(app.mobile.one2car.R.id.moreButton)
        protected val titleTextView = view.findViewById<TextView>(R.id.titleTextView)
        private val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)

        init {
            moreButton?.setOnClickListener {
                callback.onMoreListingClick(group)
            }
            // With nested scrolling turned off, the horizontal child list does not take part in
            // the parent's vertical scrolling.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.isNestedScrollingEnabled = false
        }

        /**
         * Partial refresh for payload 33. It tells the existing nested adapter its items changed
         * and scrolls back to the first item. It relies on adapter already being set, which holds
         * because RecyclerView hands a non-empty payload list only to a holder still bound to that
         * position.
         */
        fun updateItems() {
            adapter.itemsUpdated()
            recyclerView.smoothScrollToPosition(0)
        }

        fun bind(group: ListingGroup) {
            this.group = group

            // Micro app groups hide the more button and pass showMore=false to the nested adapter;
            // every other group passes true.
            val showMore = group !is ListingGroup.MicroApp

            if (!::adapter.isInitialized) {
                adapter = HomeListingAdapter(group, callback, showMore, appFormatter)
                recyclerView.adapter = adapter
            } else {
                adapter.swapGroup(group, showMore)
            }

            titleTextView.setText(group.titleResId)
            titleTextView.compoundDrawablePadding = context.toPxInt(2f)

            moreButton?.visibility = if (showMore) VISIBLE else GONE

            val pinned = group is ListingGroup.Pinned

            // A Pinned group always shows a one-line subtitle taken from its save form title,
            // which is empty when saveForm is null. Any other group shows its description, parsed
            // as HTML with no line limit, only when descResId is non-zero; otherwise the subtitle
            // is hidden.
            subtitleTextView.visibility = if (pinned || group.descResId != 0) {
                VISIBLE
            } else {
                GONE
            }

            patternView?.visibility = if (pinned) VISIBLE else GONE
            iconImageView?.visibility = if (pinned) VISIBLE else GONE

            if (pinned) {
                val saveForm = (group as ListingGroup.Pinned).saveForm
                subtitleTextView.text = saveForm?.title
                subtitleTextView.maxLines = 1
            } else if (group.descResId != 0) {
                subtitleTextView.text = Html.fromHtml(context.getString(group.descResId))
                subtitleTextView.maxLines = Int.MAX_VALUE
            }
        }
    }

    /**
     * Group row topped by a colored action card for a micro app. Clicking the card, like the more
     * button, reports the group through onMoreListingClick.
     */
    private open inner class MicroAppViewHolder(view: View) : GroupViewHolder(view) {
        private val mcaCardView = view.findViewById<CardView>(R.id.mcaCardView)
        private val mcaTitleTextView = view.findViewById<TextView>(R.id.mcaTitleTextView)
        private val mcaSubtitleTextView = view.findViewById<TextView>(R.id.mcaSubtitleTextView)
        private val mcaLogoImageView = view.findViewById<ImageView>(R.id.mcaLogoImageView)
        private val arrowImageView = view.findViewById<ImageView>(R.id.arrowImageView)

        init {
            mcaCardView.visibility = VISIBLE
            mcaCardView.setOnClickListener { callback.onMoreListingClick(group) }
        }

        fun bind(row: Row.MicroApp) {
            // The plain group bind runs first, so the title, subtitle and nested list are set
            // before this method overrides the title drawable and styles the card.
            super.bind(row.mcaGroup)

            val mcaGroup = row.mcaGroup
            val microApp = mcaGroup.microApp

            // For one specific micro app id, compared case-insensitively, the title text is
            // cleared and its drawable padding dropped. This leaves only the logo drawable, set
            // below, as the title.
            if (microApp.id.equals("carsome", true)) {
                titleTextView.compoundDrawablePadding = 0
                titleTextView.setText("")
            }

            titleTextView.setCompoundDrawablesCompat(0, 0, mcaGroup.logoResId, 0)

            // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so
            // primaryColor and onPrimaryColor must be valid color strings such as #RRGGBB.
            mcaCardView.setCardBackgroundColor(Color.parseColor(microApp.colors.primaryColor))

            // The same onPrimaryColor is used for the title, the subtitle and the arrow tint.
            val textColor = Color.parseColor(microApp.colors.onPrimaryColor)

            mcaTitleTextView.setTextColor(textColor)
            mcaSubtitleTextView.setTextColor(textColor)
            arrowImageView.setColorFilter(textColor)

            mcaLogoImageView.setImageResCompat(mcaGroup.actionLogoResId)
            mcaTitleTextView.setText(mcaGroup.actionTitleResId)

            if (mcaGroup.actionSubtitleResId != 0) {
                mcaSubtitleTextView.text = Html.fromHtml(context.getString(mcaGroup.actionSubtitleResId))
            }
        }
    }

    /**
     * Extended micro app row with a vertical list of UspInfo entries under the card. Its layout
     * differs, but binding builds on MicroAppViewHolder.
     */
    private inner class MicroAppExtViewHolder(view: View) : MicroAppViewHolder(view) {
        private val uspRecyclerView = view.findViewById<RecyclerView>(R.id.uspRecyclerView)
        private var adapter: UspAdapter? = null

        init {
            uspRecyclerView.layoutManager = LinearLayoutManager(context)
        }

        fun bind(row: Row.MicroAppExt) {
            // Passing this row to the MicroApp bind compiles only because Row.MicroAppExt is a
            // Row.MicroApp. The parent therefore binds the group and card before the list is
            // filled.
            super.bind(row)

            val microApp = row.mcaGroup.microApp

            // The list adapter is created once per holder. Later binds swap in the new
            // MicroAppInfo and redraw the whole list.
            if (adapter == null) {
                adapter = UspAdapter(microApp).also {
                    uspRecyclerView.adapter = it
                }
            } else {
                adapter!!.updateList(microApp)
            }
        }

        /**
         * Holds the whole MicroAppInfo, not just its list, because each item also needs
         * uspTextColor from its colors.
         */
        private inner class UspAdapter(
            private var microApp: MicroAppInfo
        ) : BaseAdapter<UspAdapter.ItemViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
                return ItemViewHolder(
                    flt(parent, R.layout.row_home_microapp_usp)
                )
            }

            override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
                holder.bind(microApp.uspList[position])
            }

            override fun getItemCount(): Int {
                return microApp.uspList.size
            }

            fun updateList(info: MicroAppInfo) {
                microApp = info
                notifyDataSetChanged()
            }

            inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
                private val iconImageView = view.findViewById<ImageView>(R.id.iconImageView)
                private val textView = view.findViewById<TextView>(R.id.textView)

                fun bind(info: UspInfo) {
                    iconImageView.loadImage(info.imageUrl)
                    // Same precondition as the card colors: uspTextColor must be a parseable color
                    // string or parseColor throws.
                    textView.setTextColor(Color.parseColor(microApp.colors.uspTextColor))
                    textView.text = info.text
                }
            }
        }
    }

    /**
     * Dealer hub row. The title is fixed, the more button is always hidden, and taps on a dealer
     * go straight to callback.onHubClick.
     */
    inner class HubViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        private val moreButton = view.findViewById<TextView>(R.id.moreButton)
        private var adapter: HomeHubAdapter? = null

        init {
            view.findViewById<TextView>(R.id.titleTextView).setText(R.string.home_label_dealer_hub)

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.isNestedScrollingEnabled = false

            moreButton.visibility = View.GONE
        }

        /**
         * The first bind builds and attaches a HomeHubAdapter. Later binds, including the payload
         * 32 path, reuse it through updateList.
         */
        fun bind(dealerList: List<HubSnippetInfo>) {
            if (adapter == null) {
                adapter = HomeHubAdapter(dealerList, callback::onHubClick).also {
                    recyclerView.adapter = it
                }
            } else {
                adapter!!.updateList(dealerList)
            }
        }
    }

    /**
     * Popular-location row with a fixed title and caption and no more button; location taps reach
     * callback.onLocationClick.
     */
    inner class LocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val subtitleTextView = view.findViewById<TextView>(R.id.subtitleTextView)
        private val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        private val moreButton = view.findViewById<TextView>(R.id.moreButton)
        private var adapter: HomeLocationAdapter? = null

        init {
            view.findViewById<TextView>(R.id.titleTextView).setText(R.string.home_label_popular_location)

            subtitleTextView.visibility = VISIBLE
            subtitleTextView.setText(R.string.home_msg_popular_location_caption)

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.isNestedScrollingEnabled = false

            moreButton.visibility = View.GONE
        }

        /**
         * Same create-once, update-later pattern as the hub row, reached again through payload 34
         * after updateLocationList.
         */
        fun bind(locationList: List<PopularStateInfo>) {
            if (adapter == null) {
                adapter = HomeLocationAdapter(locationList, callback::onLocationClick).also {
                    recyclerView.adapter = it
                }
            } else {
                adapter!!.updateList(locationList)
            }
        }
    }

    /**
     * News row. Unlike the hub and location rows, its more button stays visible and reports
     * onMoreNewsClick.
     */
    private inner class NewsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        private val moreButton = view.findViewById<TextView>(R.id.moreButton)
        private var adapter: HomeNewsAdapter? = null

        init {
            view.findViewById<TextView>(R.id.titleTextView).setText(R.string.home_label_latest_news)

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.isNestedScrollingEnabled = false

            moreButton.setOnClickListener {
                callback.onMoreNewsClick()
            }
        }

        /**
         * The whole callback is handed to HomeNewsAdapter, which accepts it as its own Callback
         * type.
         */
        fun bind(newsList: List<HomeNewsItem>) {
            if (adapter == null) {
                adapter = HomeNewsAdapter(newsList, callback).also {
                    recyclerView.adapter = it
                }
            } else {
                adapter!!.updateList(newsList)
            }
        }
    }

    /**
     * New car row. It also makes the tag text view visible, and its more button reports
     * onMoreNewCarClick.
     */
    private inner class NewCarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        private val moreButton = view.findViewById<TextView>(R.id.moreButton)
        private var adapter: HomeNewCarAdapter? = null

        init {
            view.findViewById<TextView>(R.id.tagTextView).visibility = VISIBLE
            view.findViewById<TextView>(R.id.titleTextView).setText(R.string.home_label_new_car_deals)

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.isNestedScrollingEnabled = false

            moreButton.setOnClickListener {
                callback.onMoreNewCarClick()
            }
        }

        /**
         * Payload 35 from updateNewCarList rebinds here with the row's new list.
         */
        fun bind(newCarList: List<HomeNewCarItem>) {
            if (adapter == null) {
                adapter = HomeNewCarAdapter(newCarList, callback).also {
                    recyclerView.adapter = it
                }
            } else {
                adapter!!.updateList(newCarList)
            }
        }
    }

    /**
     * Used for type 3, a Pinned row whose hasPinned is false. The close button and the rest of the
     * layout report different callbacks, and nothing is bound per position.
     */
    private inner class EmptyPinViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val closeButton = view.findViewById<ImageButton>(R.id.closeButton)
        private val mainLayout = view.findViewById<ConstraintLayout>(R.id.mainLayout)

        init {
            closeButton.setOnClickListener {
                callback.onCloseEmptyPinClick()
            }
            mainLayout.setOnClickListener {
                callback.onPinClick()
            }
        }
    }

    // Kept so the pinned row can be re-inserted after it was removed
    private val pinnedRow = Row.Pinned(pinned)

    /**
     * Mutable because the update and pinned methods remove and re-insert rows. Every position
     * passed to a notify call is an index into this list, so the list must change before the
     * matching notify call.
     */
    protected val rows: MutableList<Row> = HomeFlavor.buildHomeRows(isBikes, dataList, showEmptyPin, pinned, pinnedRow).toMutableList()

    /**
     * The numeric cases are the values returned by getItemViewType. Type 1 (listing groups,
     * including a Pinned row that has items) and any unknown type fall to GroupViewHolder. Several
     * types share row_home_listing and differ only in how their holder fills it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> MenuViewHolder(flt(parent, R.layout.row_home_menu))
            9 -> StorylyViewHolder(flt(parent, R.layout.row_storyly), false, callback)
            10 -> StorylyViewHolder(flt(parent, R.layout.row_storyly_wide), true, callback)
            2 -> HubViewHolder(flt(parent, R.layout.row_home_listing))
            11 -> CheckPriceViewHolder(flt(parent, R.layout.row_check_price_card), false, callback)
            3 -> EmptyPinViewHolder(flt(parent, R.layout.row_home_empty_pin))
            4 -> LocationViewHolder(flt(parent, R.layout.row_home_listing))
            5 -> NewsViewHolder(flt(parent, R.layout.row_home_listing))
            6 -> NewCarViewHolder(flt(parent, R.layout.row_home_listing))
            7 -> MicroAppViewHolder(flt(parent, R.layout.row_home_listing))
            8 -> MicroAppExtViewHolder(flt(parent, R.layout.row_home_microapp_ext_listing))
            else -> GroupViewHolder(flt(parent, R.layout.row_home_listing))
        }
    }

    /**
     * Full bind. Menu, Storyly, check-price and empty-pin holders have no branch here, so they
     * keep what their constructors set. Type 1 rows, including a Pinned row whose hasPinned is
     * true, are cast to Row.Group here, so every row mapped to type 1 must be a Row.Group.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Subclasses first: micro app holders are also group holders
        when (holder) {
            is MicroAppExtViewHolder -> holder.bind(rows[position] as Row.MicroAppExt)
            is MicroAppViewHolder -> holder.bind(rows[position] as Row.MicroApp)
            is GroupViewHolder -> holder.bind((rows[position] as Row.Group).group)
            is HubViewHolder -> holder.bind((rows[position] as Row.Hub).dealerList)
            is LocationViewHolder -> holder.bind((rows[position] as Row.Location).locationList)
            is NewsViewHolder -> holder.bind((rows[position] as Row.News).newsList)
            is NewCarViewHolder -> holder.bind((rows[position] as Row.NewCar).newCarList)
        }
    }

    // Payloads: 31 news, 32 hub, 33 group items, 34 location, 35 new car, String story to open
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Each holder type reacts only to its own payload value and otherwise falls back to the
        // inherited three-argument bind. MicroAppViewHolder and MicroAppExtViewHolder are
        // GroupViewHolders, so payload 33 refreshes their nested list too. Example: updateHubList
        // with two dealers sends 32 for the hub row, and HubViewHolder rebinds with those two
        // dealers while no other row rebinds.
        when (holder) {
            is GroupViewHolder -> {
                if (payloads.contains(33)) {
                    holder.updateItems()
                } else {
                    super.onBindViewHolder(holder, position, payloads)
                }
            }
            is HubViewHolder -> {
                if (payloads.contains(32)) {
                    holder.bind((rows[position] as Row.Hub).dealerList)
                } else {
                    super.onBindViewHolder(holder, position, payloads)
                }
            }
            is LocationViewHolder -> {
                if (payloads.contains(34)) {
                    holder.bind((rows[position] as Row.Location).locationList)
                } else {
                    super.onBindViewHolder(holder, position, payloads)
                }
            }
            is NewsViewHolder -> {
                if (payloads.contains(31)) {
                    holder.bind((rows[position] as Row.News).newsList)
                } else {
                    super.onBindViewHolder(holder, position, payloads)
                }
            }
            is NewCarViewHolder -> {
                if (payloads.contains(35)) {
                    holder.bind((rows[position] as Row.NewCar).newCarList)
                } else {
                    super.onBindViewHolder(holder, position, payloads)
                }
            }
            is StorylyViewHolder -> {
                // A String payload is taken as the story id sent by openStory. The first one wins,
                // and when there is none the inherited bind runs.
                payloads.filterIsInstance<String>().firstOrNull()?.let { storyId ->
                    holder.openStory(storyId)
                } ?: super.onBindViewHolder(holder, position, payloads)
            }
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount() = rows.size

    /**
     * Branch order matters. MicroAppExt is tested before MicroApp because every MicroAppExt row is
     * also a MicroApp (MicroAppExtViewHolder passes one to the MicroApp bind). Tested the other
     * way round, it would get type 7 and the plain micro app layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = rows[position]

        // View types as created in onCreateViewHolder
        return when {
            item is Row.Menu -> {
                0
            }

            item is Row.CheckPrice -> 11
            item is Row.Storyly -> 9
            item is Row.StorylyWide -> 10
            item is Row.Location -> {
                4
            }

            item is Row.News -> {
                5
            }

            item is Row.Hub -> {
                2
            }

            item is Row.NewCar -> {
                6
            }

            item is Row.Pinned -> {
                // The Pinned row changes type with its data: 1 renders it as a listing group and 3
                // as the empty-pin prompt. A notifyItemChanged at this position re-runs this
                // check, so the same row can switch to a different holder.
                if (item.pinned.hasPinned) 1 else 3
            }

            item is Row.MicroAppExt -> 8
            item is Row.MicroApp -> 7
            else -> 1
        }
    }

    /**
     * Refreshes the nested list of the first Row.Group whose group type matches, without changing
     * rows; a type with no matching row is ignored. Payload 33 reaches
     * GroupViewHolder.updateItems, which also scrolls that list back to its start.
     */
    fun updateGroupItems(type: Int) {
        val index = rows.indexOfFirst { it is Row.Group && it.group.type == type }
        if (index != -1) {
            notifyItemChanged(index, 33)
        }
    }

    /**
     * Writes the list into the row first, then removes the row when the list is empty or sends
     * payload 35 otherwise. A removed row does not come back, so a later non-empty list finds
     * index -1 and is dropped. Example: an empty list for a row at position 4 removes it and
     * shifts every following row up by one.
     */
    fun updateNewCarList(newCarList: List<HomeNewCarItem>) {
        val index = rows.indexOfFirst { it is Row.NewCar }
        if (index != -1) {
            (rows[index] as Row.NewCar).newCarList = newCarList
            if (newCarList.isEmpty()) {
                rows.removeAt(index)
                notifyItemRemoved(index)
            } else {
                notifyItemChanged(index, 35)
            }
        }
    }

    /**
     * Same pattern as updateNewCarList, with payload 32 for the hub row.
     */
    fun updateHubList(dealerList: List<HubSnippetInfo>) {
        val index = rows.indexOfFirst { it is Row.Hub }
        if (index != -1) {
            (rows[index] as Row.Hub).dealerList = dealerList
            if (dealerList.isEmpty()) {
                rows.removeAt(index)
                notifyItemRemoved(index)
            } else {
                notifyItemChanged(index, 32)
            }
        }
    }

    /**
     * Same pattern as updateNewCarList, with payload 34 for the location row.
     */
    fun updateLocationList(locationList: List<PopularStateInfo>) {
        val index = rows.indexOfFirst { it is Row.Location }
        if (index != -1) {
            (rows[index] as Row.Location).locationList = locationList
            if (locationList.isEmpty()) {
                rows.removeAt(index)
                notifyItemRemoved(index)
            } else {
                notifyItemChanged(index, 34)
            }
        }
    }

    /**
     * Same pattern as updateNewCarList, with payload 31 for the news row.
     */
    fun updateNewsList(newsList: List<HomeNewsItem>) {
        val index = rows.indexOfFirst { it is Row.News }
        if (index != -1) {
            (rows[index] as Row.News).newsList = newsList
            if (newsList.isEmpty()) {
                rows.removeAt(index)
                notifyItemRemoved(index)
            } else {
                notifyItemChanged(index, 31)
            }
        }
    }

    /**
     * Looked up on every access because removals and insertions shift positions; -1 means no
     * Pinned row is in rows.
     */
    private val pinnedIndex: Int
        get() = rows.indexOfFirst { it is Row.Pinned }

    /**
     * With showEmptyPin true, the row stays and is rebound, so getItemViewType can switch it to
     * the empty-pin layout; with false, it is removed. pinnedRow still holds the object, so
     * showPinned can bring it back. Does nothing when the row is already absent.
     */
    fun clearPinned(showEmptyPin: Boolean) {
        this.showEmptyPin = showEmptyPin

        val pinnedPosition = pinnedIndex
        if (pinnedPosition == -1) return

        if (showEmptyPin) {
            notifyItemChanged(pinnedPosition)
        } else {
            rows.removeAt(pinnedPosition)
            notifyItemRemoved(pinnedPosition)
        }
    }

    /**
     * Rebinds the Pinned row in place so it shows the current pinned data; does nothing when the
     * row is absent.
     */
    fun replacePinned() {
        val pinnedPosition = pinnedIndex
        if (pinnedPosition == -1) return
        notifyItemChanged(pinnedPosition)
    }

    /**
     * Inserts the kept pinnedRow at position 1, right after the first row, and only when no Pinned
     * row is present, so repeated calls add it just once.
     */
    fun showPinned() {
        val pinnedPosition = pinnedIndex
        if (pinnedPosition != -1) return
        rows.add(1, pinnedRow)
        notifyItemInserted(1)
    }

    /**
     * Targets the first Row.Storyly (type 9) only, never StorylyWide. The url travels as a String
     * payload, which the payload bind hands to StorylyViewHolder.openStory.
     */
    fun openStory(url: String) {
        val storylyPosition = rows.indexOfFirst { it is Row.Storyly }
        notifyItemChanged(storylyPosition, url)
    }

    companion object {
        const val MAX_ITEM = 5
    }
}
