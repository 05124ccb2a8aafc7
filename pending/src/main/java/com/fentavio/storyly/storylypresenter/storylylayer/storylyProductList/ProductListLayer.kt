/*
 * Hosts a product list inside a story layer. setup reads the layer's product data and builds an
 * entity that fills in defaults for any missing colors. It passes that entity and the non-null
 * product group values to a lazily created ProductRecyclerView, then signals load. updateLayout
 * later sizes and positions the layer from percentages of the safe frame and attaches the list
 * view. The three callbacks must be assigned before setup runs, because the lazy initializer
 * copies them on first access and reading an unset lateinit throws.
 */
package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fentavio.storyly.data.ColorPalette
import com.fentavio.storyly.data.ColorValue
import com.fentavio.storyly.data.ProductLayerData
import com.fentavio.storyly.data.StorylyLayerItem
import com.fentavio.storyly.data.managers.product.STRProductItem
import com.fentavio.storyly.storylypresenter.storylylayer.SafeFrame
import com.fentavio.storyly.storylypresenter.storylylayer.StorylyLayer
import com.fentavio.storyly.styling.StorylyTheme
import com.fentavio.storyly.util.ScreenUtil
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
internal class ProductListLayer(
    context: Context,
    private val storylyTheme: StorylyTheme
) : StorylyLayer(context) {
    /**
     * Set only when setup receives ProductLayerData; updateLayout reads its width and height
     * percentages from it.
     */
    private lateinit var storylyLayer: ProductLayerData

    internal lateinit var onUserInteractionStarted: () -> Unit
    internal lateinit var onUserInteractionEnded: () -> Unit
    internal lateinit var onProductClick: (List<STRProductItem>) -> Unit

    /**
     * Created on first access in setup. The callback values are copied at that moment, so
     * reassigning the layer's callbacks afterwards does not reach the list view.
     */
    private val recyclerView: ProductRecyclerView by lazy {
        ProductRecyclerView(context, null, 0, storylyTheme).apply {
            onUserInteractionStarted = this@ProductListLayer.onUserInteractionStarted
            onUserInteractionEnded = this@ProductListLayer.onUserInteractionEnded
            onProductClick = this@ProductListLayer.onProductClick
        }
    }

    override fun setup(storylyLayerItem: StorylyLayerItem) {
        // Content of any other type returns before anything is stored, so onLayerLoad is not
        // invoked.
        storylyLayer = (storylyLayerItem.content as? ProductLayerData) ?: return
        this.storylyLayerItem = storylyLayerItem

        // Missing colors fall back to white for primary, black for secondary and button, and
        // palette grays for product name and price; textVisible feeds both text settings.
        val entity = ProductListEntity(
            colorPrimary = (storylyLayer.primaryColor ?: ColorValue(Color.WHITE)).value,
            productNameColor = (storylyLayer.productNameColor
                ?: ColorPalette.COLOR_EEEEEE.colorValue()).value,

            colorSecondary = (storylyLayer.secondaryColor ?: ColorValue(Color.BLACK)).value,
            productPriceColor = (storylyLayer.productPriceColor
                ?: ColorPalette.COLOR_9E9E9E.colorValue()).value,
            buttonColor = (storylyLayer.buttonColor ?: ColorValue(Color.BLACK)).value,
            storyGroupTextColor = storylyLayer.textVisible,
            productTextColor = storylyLayer.textVisible,
            productWebviewOpenMode = storylyLayer.productWebviewOpenMode,
            productAnimation = storylyLayer.productAnimation
        )
        recyclerView.setupEntity(entity)

        // One list per product group; groups without items are skipped
        recyclerView.setup(
            storylyLayer.productGroups?.mapNotNull { it.value }?.toList() ?: emptyList()
        )

        onLayerLoad.invoke()
    }

    override fun updateLayout(safeFrame: SafeFrame) {
        val safeWidth = safeFrame.width()
        val safeHeight = safeFrame.height()
        // Example: a 1000 px wide safe frame with widthPercent 80 gives an 800 px component width.
        val componentWidth = (safeWidth * (storylyLayer.widthPercent / 100.0)).roundToInt()
        val componentHeight = (safeHeight * (storylyLayer.heightPercent / 100.0)).roundToInt()
        val layoutParams = FrameLayout.LayoutParams(componentWidth, componentHeight).apply {
            // A missing x percentage counts as 0, which places the layer at the safe frame's left
            // offset.
            leftMargin = (safeWidth * ((storylyLayerItem.content.xPercent() ?: 0f) / 100) + safeFrame.leftOffset()).roundToInt()
            gravity = Gravity.NO_GRAVITY
            // Without a y percentage the layer sits near the bottom of the full screen and ignores
            // the safe frame: on a 2000 px screen with a 400 px component, the top margin is 2000
            // - 400 - 50 = 1550.
            topMargin = if (storylyLayerItem.content.yPercent() != null) {
                (safeHeight * ((storylyLayerItem.content.yPercent() ?: 0f) / 100) + safeFrame.topOffset()).roundToInt()
            } else {
                (ScreenUtil.screenRect().height() - componentHeight - ScreenUtil.screenRect().height() * 0.025).toInt()
            }
        }
        this.layoutParams = layoutParams
        recyclerView.setComponentHeight(componentHeight)
        // The list view fills the size computed above.
        addView(
            recyclerView,
            ViewGroup.LayoutParams::class.java.getConstructor(
                Int::class.java,
                Int::class.java
            ).newInstance(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }
}
