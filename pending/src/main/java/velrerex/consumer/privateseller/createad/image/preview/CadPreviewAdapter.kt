/*
 * Binds DraftImage thumbnails and keeps one selected index, which is set only from outside through
 * setItemClickIndex and drives the overlay on each bind. Gestures leave through assignable
 * callbacks. A long press signals drag start and selects the item. A tap selects a different item
 * or asks to edit the already selected one. Read-only images ignore taps.
 */
package velrerex.consumer.privateseller.createad.image.preview

import android.view.View
import velrerex.consumer.privateseller.createad.entity.DraftImage

private const val TAG_SELECTED_CHANGE = 234

class ImagePreviewAdapter(
) : SimpleMutableAdapter<DraftImage, SimpleViewHolder>() {

    /**
     * A value of -1 means no item is selected.
     */
    private var itemClickIndex = -1
    var onItemMoveListener: (fromPos: Int, toPos: Int) -> Unit = { _, _ -> }
    var onEditClick: (pos: Int) -> Unit = {}
    var onDeleteClick: (pos: Int) -> Unit = {}
    var onItemClick: (pos: Int) -> Unit = {}
    var onDrag: ( )->Unit = {}
    var onRelease: () -> Unit = {}

    val selectedIndex: Int get() = itemClickIndex

    override fun getLayoutId(viewType: Int): Int = R.layout.list_item_cad_preview_item

    override fun getViewHolder(view: View, viewType: Int): SimpleViewHolder = SimpleViewHolder(view)

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {

        // Captures position at bind time, so rows must be rebound after removals or moves for the
        // reported index to stay correct.
        val listener = View.OnLongClickListener {
            onDrag()
            onItemClick(position)
            true
        }

        holder.itemView.setOnLongClickListener(listener)

        val imageOverlay = holder.itemView.findView<State5Overlay>(R.id.state5_overlay)

        super.onBindViewHolder(holder, position)

        val item = getItem(holder)

        holder.listenTo(position, imageOverlay)
        imageOverlay.setState(item?.imageState?: State5Overlay.ImageState.Idle)

        holder.runFind<View>(R.id.viewOverlay) {
            it.setVisible(itemClickIndex == position)
        }

    }



    override fun onBindView(view: View) = Unit

    override fun onBindData(data: DraftImage, item: SimpleViewHolder, pos: Int) {

        item.ivPhoto?.showImage(
            path = data.path ?: data.file?.absolutePath,
            fallback = BannerUtils.getImagBundleFallbackId(),
            fallbackHigh = BannerUtils.getImagBundleExtraFallbackId()
        )
        item.viewOverlay?.setVisible(pos == itemClickIndex)
        // A second tap on the selected item goes to onEditClick instead of onItemClick.
        item.clickable(!data.isReadOnly) {
            if (!data.isReadOnly)  {
                if(pos != itemClickIndex){
                    onItemClick(pos)
                }else{
                    onEditClick(pos)
                }
            }
        }
    }

    override fun areItemsTheSame(oldItem: DraftImage, newItem: DraftImage): Boolean = oldItem == newItem

    /**
     * Update the selected item index.
     */
    fun setItemClickIndex(newIndex: Int) {
        itemClickIndex = newIndex
    }

}
