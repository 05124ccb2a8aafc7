/*
 * Builds a bottom-sheet fragment that shows one product's images, its variant rows, its
 * description, and a buy view pinned beneath the sheet. Callers set the internal fields (styling,
 * product, products, selectedVariants, buyNowText and the callbacks) before the fragment is
 * created. onCreate fires onOpen and onProductBound, and the lazy views read styling and
 * buyNowText the first time they are touched. onCreateView assembles the scrollable column in code
 * and marks which variant options can still be chosen. The dialog's show listener attaches the buy
 * view to the Material container and reserves room for it after layout.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import com.fentavio.storyly.R
import com.fentavio.storyly.data.managers.product.STRProductItem
import com.fentavio.storyly.data.managers.product.STRProductVariant
import com.fentavio.storyly.storylypresenter.product.imagelist.ProductImageList
import com.fentavio.storyly.storylypresenter.product.variant.ProductVariantItem
import com.fentavio.storyly.storylypresenter.product.variant.ProductVariantList
import com.fentavio.storyly.styling.StorylyTheme
import com.fentavio.storyly.util.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class ProductDetailSheet : BottomSheetDialogFragment() {

    internal var styling: StorylyTheme? = null
    internal var product: STRProductItem? = null
    internal var buyNowText: String = ""
    /**
     * The callbacks default to no-ops, so the sheet runs even when the caller assigns none of
     * them.
     */
    internal var onProductSelected: (STRProductItem, Int) -> Unit = { _, _ -> }
    internal var onProductBound: (STRProductItem?) -> Unit = { }
    internal var onOpen: () -> Unit = { }
    internal var onDismiss: () -> Unit = { }

    /**
     * Each lazy view is built on first access, which happens inside lifecycle methods;
     * requireContext throws if that access comes before the fragment is attached.
     */
    private val scrollView : NestedScrollView by lazy {
        NestedScrollView(requireContext())
    }
    private val rootLayout : LinearLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
    }
    private val contentLayout : LinearLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
    }
    private val imageList : ProductImageList by lazy {
        ProductImageList(requireContext())
    }
    /**
     * styling is captured when the list is first built, so assigning styling after onCreateView
     * does not change this list.
     */
    private val variantView : ProductVariantList by lazy {
        ProductVariantList(
            requireContext(),
            styling,
            VariantSelectionListener(this@ProductDetailSheet)
        )
    }
    private val actionLayout : LinearLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = GravityCompat.END
        }

    }
    private val closeButton : AppCompatImageView by lazy {
        AppCompatImageView(requireContext()).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.st_dismiss)
            // The click goes through the overridden dismiss below, so onDismiss also runs for the
            // close button.
            setOnClickListener {
                dismiss()
            }
        }
    }
    private val dividerView : FrameLayout by lazy {
        FrameLayout(requireContext()).apply {
            setBackgroundColor(Color.parseColor("#EEEEEE"))
        }
    }
    private val descriptionView : AppCompatTextView by lazy {
        AppCompatTextView(requireContext()).apply {
            setSingleLine(true)
            setTextColor(Color.parseColor("#616161"))
            text = this@ProductDetailSheet.context?.getString(R.string.st_product_sheet_desc)
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setHorizontallyScrolling(false)
        }
    }
    private val titleView : AppCompatTextView by lazy {
        AppCompatTextView(requireContext()).apply {
            gravity = GravityCompat.START
            setTextColor(Color.parseColor("#212121"))
            includeFontPadding = false
            setHorizontallyScrolling(false)
        }
    }
    /**
     * Built on first access in setupSheet, which is when styling and buyNowText are read.
     */
    private val productView : ProductBuyView by lazy {
        ProductBuyView(requireContext(), styling = styling, buyNowText = buyNowText).apply {
            onBuyNowClick = BuyNowClickListener(this@ProductDetailSheet)
        }
    }
    /**
     * The default holds one empty row, so the loop in onCreateView still adds one item and
     * separator to variantView. That view is only shown when the product has variants.
     */
    internal var selectedVariants : List<List<STRProductVariant>> = listOf(emptyList())
    internal var products: List<STRProductItem> = emptyList()
    override fun getTheme() = R.style.ProductSheetStyle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both callbacks run before any view exists; onProductBound receives null if product was
        // never set.
        onOpen.invoke()
        onProductBound.invoke(product)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The buy view takes 15.5% of the screen height; on a 2000px-tall screen that is 310px.
        val productViewHeight = (ScreenUtil.screenSize().height() * 0.155).toInt()
        // Runs once the dialog is shown, when Material's coordinator and container views can be
        // found.
        dialog.setOnShowListener {
            setupSheet(this, productViewHeight, it)
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The primitive int class is used to look up the (int, int) constructor of each
        // layout-params class below.
        val intType = Int::class.javaPrimitiveType!!
        // All sizes scale with the screen. On a 1080px-wide screen, closeSize is 71, titleSize is
        // 51 and imageListHeight is 469; on a 2000px-tall screen, the spacer height sheetTopMargin
        // is 100.
        val sheetTopMargin = (ScreenUtil.screenSize().height() * 0.05).toInt()
        val closeMargin = (ScreenUtil.screenSize().width() * 0.033).toInt()
        val closeSize = (ScreenUtil.screenSize().width() * 0.066).toInt()
        val dividerTopMargin = (ScreenUtil.screenSize().width() * 0.033).toInt()
        val sideMargin = (ScreenUtil.screenSize().width() * 0.0335).toInt()
        val topBottomMargin = (ScreenUtil.screenSize().width() * 0.033).toInt()
        val titleSize = (ScreenUtil.screenSize().width() * 0.048).toInt()
        val imageListHeight = (ScreenUtil.screenSize().width() * 0.435).toInt()
        val imageListMargin = (ScreenUtil.screenSize().width() * 0.045).toInt()

        // The header, which holds the close button and divider, is added before the scroll view,
        // so it stays fixed while the content scrolls.
        rootLayout.addView(actionLayout, RelativeLayout.LayoutParams::class.java.getConstructor(intType, intType).newInstance(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))
        rootLayout.addView(scrollView, ViewGroup.LayoutParams::class.java.getConstructor(intType, intType).newInstance(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))
        // contentLayout is the scroll view's single child; every later section goes into it.
        scrollView.addView(contentLayout, ViewGroup.LayoutParams::class.java.getConstructor(intType, intType).newInstance(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))

        contentLayout.addView(imageList, LinearLayout.LayoutParams::class.java.getConstructor(intType, intType).newInstance(ConstraintLayout.LayoutParams.MATCH_PARENT, imageListHeight).apply {
            this.topMargin = imageListMargin
            this.bottomMargin = imageListMargin
        })

        // A null product or null or empty variants skips both the divider and the variant list.
        if (product?.variants?.isNullOrEmpty() == false) {
            contentLayout.addView(View(contentLayout.context).apply {
                setBackgroundColor(Color.parseColor("#EEEEEE"))
            }, ViewGroup.LayoutParams::class.java.getConstructor(intType, intType).newInstance(ConstraintLayout.LayoutParams.MATCH_PARENT, 1))

            contentLayout.addView(variantView, LinearLayout.LayoutParams::class.java.getConstructor(intType, intType).newInstance(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            })
        }

        // The static description label and the title holding product.desc are shown only when desc
        // has non-whitespace text.
        if (product?.desc.isNullOrBlank().not()) {

            contentLayout.addView(descriptionView, RelativeLayout.LayoutParams::class.java.getConstructor(intType, intType).newInstance(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                marginStart = sideMargin
                marginEnd = sideMargin
                topMargin = topBottomMargin * 2
            })
            contentLayout.addView(titleView, RelativeLayout.LayoutParams::class.java.getConstructor(intType, intType).newInstance(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                marginStart = sideMargin
                marginEnd = sideMargin
                topMargin = topBottomMargin
            })
        }

        // A blank spacer at the end of the content, sized to 5% of screen height.
        contentLayout.addView(View(contentLayout.context), ViewGroup.LayoutParams::class.java.getConstructor(intType, intType).newInstance(ConstraintLayout.LayoutParams.MATCH_PARENT, sheetTopMargin))

        actionLayout.addView(closeButton, RelativeLayout.LayoutParams::class.java.getConstructor(intType, intType).newInstance(closeSize, closeSize).apply {
            marginEnd = closeMargin
            topMargin = closeMargin
        })

        actionLayout.addView(dividerView, RelativeLayout.LayoutParams::class.java.getConstructor(intType, intType).newInstance(ConstraintLayout.LayoutParams.MATCH_PARENT, 1).apply {
            actionLayout.gravity = GravityCompat.END
            topMargin = dividerTopMargin
        })

        // With no product, the image list is set up with an empty list.
        imageList.setup(product?.imageUrls ?: emptyList())

        descriptionView.let {
            // Label and title share one size of 85% of titleSize in pixels, so 51 gives 43.35px.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, (titleSize * 0.85).toFloat())
            it.typeface = styling?.typeface
        }

        titleView.let { templateName ->
            templateName.typeface = styling?.typeface
            templateName.text = product?.desc
            templateName.setTextSize(TypedValue.COMPLEX_UNIT_PX, (titleSize * 0.85).toFloat())
        }

        // Enabled flags are set on the rows in selectedVariants before the loop below builds an
        // item for each row.
        updateVariantSelection(product?.variants.orEmpty())

        val productVariants = product?.variants ?: emptyList()

        // one variant row followed by a separator for every option group
        selectedVariants.forEach { variants ->
            val selectedVariant = productVariants.find { selected -> selected.name == variants.firstOrNull()?.name }
            val vars = variants.map { it.copy() }

            // Item height is a quarter of the image list height. With 469, itemHeight is 117.25,
            // the row is 146px tall, topMargin is 46 and bottomMargin is (46 − 11.725).toInt() =
            // 34.
            val itemHeight = imageListHeight * 0.25
            ProductVariantItem(variantView.context).also { item ->
                View(variantView.context).also { separator ->
                    separator.setBackgroundColor(Color.parseColor("#EEEEEE"))

                    // The item is registered in variantView.items and given the list's listener
                    // before it is added and set up.
                    variantView.items.add(item)
                    item.componentHeight = itemHeight.toInt()
                    item.onVariantSelection = variantView.listener

                    variantView.addView(
                        item,
                        LinearLayout.LayoutParams::class.java.getConstructor(
                            intType,
                            intType
                        ).newInstance(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            (itemHeight * 1.25).toInt()
                        ).apply {
                            bottomMargin = ((itemHeight * 0.4).toInt() - itemHeight * 0.1f).toInt()
                            topMargin = (itemHeight * 0.4).toInt()
                        })
                    variantView.addView(
                        separator,
                        ViewGroup.LayoutParams::class.java.getConstructor(
                            intType,
                            intType
                        ).newInstance(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            1
                        )
                    )

                    // Options are set first, then the preselected variant is applied on top of
                    // them.
                    item.setup(vars)
                    item.selectedItem = selectedVariant

                }
            }
        }

        return rootLayout
    }

    override fun dismiss() {
        // super.dismiss runs before onDismiss, so the callback sees the sheet already dismissing.
        super.dismiss()
        onDismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Swiping down, tapping outside and pressing back cancel the dialog without calling dismiss().
        onDismiss()
    }

    // Enables only the options of each row that some product still offers
    // together with the variants chosen in the rows above it.
    private fun updateVariantSelection(variants: List<STRProductVariant>) {
        // Matching relies on equality between variant objects; an empty indexedSelection lets
        // every product match.
        for (i in selectedVariants.indices) {
            if (i == 0) { // selectedVariants[0] -> the first row has no rows above it
                continue
            }

            val indexedSelection = variants.filter {
                selectedVariants.slice(0 until i).flatten().contains(it)
            }

            val productOfContainingSelection = products.filter { product ->
                indexedSelection.all { selection -> product.variants.contains(selection) }
            }

            val currentSelection = selectedVariants[i]
            currentSelection.onEach { v ->
                v.enabled = productOfContainingSelection.any {
                    it.variants.contains(v)
                }
            }
        }

    }

    companion object {
        internal const val DEFAULT_INDEX = 0
        /**
         * Kept in the companion, so it takes the sheet explicitly and reads its private buy view
         * through it.
         */
        private fun setupSheet(sheet: ProductDetailSheet, productViewHeight: Int, it: DialogInterface) {
            val dialog = it as BottomSheetDialog

            // These are ids from Material's bottom-sheet dialog layout; the container lookup is
            // used through safe calls.
            val coordinator = dialog.findViewById<CoordinatorLayout>(com.google.android.material.R.id.coordinator)
            val design_bottom_sheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.container)

            // FrameLayout params with bottom gravity put the buy view at the bottom edge of the
            // container, outside the scrolling sheet.
            sheet.productView.apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    productViewHeight
                ).apply {
                    gravity = Gravity.BOTTOM
                }
            }

            design_bottom_sheet?.addView(sheet.productView)

            // Posted so the margin is computed after the buy view has been attached.
            sheet.productView.post {
                adjustBottomMargin(coordinator, sheet, design_bottom_sheet)
            }

            // The buy view shows the first entry of products, not product, and gets null when
            // products is empty.
            sheet.productView.product = sheet.products.firstOrNull()
            sheet.productView.render()
        }

        // Keeps the sheet content above the pinned buy view
        private fun adjustBottomMargin(coordinator: CoordinatorLayout?, sheet: ProductDetailSheet, design_bottom_sheet: FrameLayout?) {
            (coordinator?.layoutParams as ViewGroup.MarginLayoutParams).apply {
                sheet.productView.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    )
                )
                bottomMargin = sheet.productView.measuredHeight
            }

            // Changing margin fields in place does not trigger a layout pass, so one is requested
            // on the container.
            design_bottom_sheet?.requestLayout()
        }
    }
}
