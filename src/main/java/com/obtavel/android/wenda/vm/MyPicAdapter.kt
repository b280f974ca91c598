/*
 * Adapter for the picture grid in a question. Each row uses one ItemQaPicBinding layout. View type
 * 1 shows an add tile that forwards taps to the add-picture listener. Every other row shows a
 * picked media item with a delete button. Deleting edits the shared list in place and notifies the
 * adapter. The image is loaded through the global PictureSelectionConfig image engine.
 */
package com.obtavel.android.wenda.vm

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.adapter.PictureViewHolder
import com.luck.picture.lib.adapter.SwiptRecyclerViewAdapter
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.obtavel.android.databinding.ItemQaPicBinding

class MyPicAdapter(context: Context?) : SwiptRecyclerViewAdapter(context) {


    init {
        selectMax = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val bind: ItemQaPicBinding =
            ItemQaPicBinding.inflate(LayoutInflater.from(parent.context))
        val holder = PictureViewHolder(
            bind.root
        )
        // Stores the binding on the holder so that onBindViewHolder can get it back with getBing
        // and cast it.
        holder.setBing(bind)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pictureHolder = holder as PictureViewHolder
        val bing = pictureHolder.getBing() as ItemQaPicBinding
        // The add tile hides the picture and sets the delete button to INVISIBLE rather than GONE,
        // so the button keeps its space in the layout.
        if (getItemViewType(position) == 1) {
            bing.imgAdd.setVisibility(View.VISIBLE)
            bing.imgPic.setVisibility(View.GONE)
            bing.imgAdd.setOnClickListener(View.OnClickListener { v -> mOnAddPicClickListener.onAddPicClick() })
            bing.imgDelete.setVisibility(View.INVISIBLE)

        } else {
            bing.imgPic.setVisibility(View.VISIBLE)
            bing.imgAdd.setVisibility(View.GONE)
            bing.imgDelete.setVisibility(View.VISIBLE)
            bing.imgDelete.setOnClickListener(View.OnClickListener { v ->
                val position: Int = holder.getAdapterPosition()
                // This skips holders that are detached (NO_POSITION) and indexes that are past the
                // end of the list.
                if (position != RecyclerView.NO_POSITION && list.size > position) {
                    val media: LocalMedia = list.get(position)
                    val compressing: Int = media.getVideoCompressing()
                    // A video whose compressing state equals 164 cannot be deleted, so the click
                    // is ignored.
                    if (PictureMimeType.isHasVideo(media.getMimeType()) && compressing == 164) {
                        //视频正在压缩，无法删除
                        return@OnClickListener
                    }
                    list.removeAt(position)
                    notifyItemRemoved(position)
                    // Rebinds every row from the removed index to the end of the list, so that
                    // later rows pick up their new positions.
                    notifyItemRangeChanged(position, list.size)
                    onItemDeleteClick?.onItemDeleteClick(holder, position, v)
                }
            })
            val media: LocalMedia? = list.get(position)
            // Items with no path get no image, no click listener and no long-click listener.
            if (media != null && !TextUtils.isEmpty(media.getPath())) {

                val path: String?
                if (media.isCut()) {
                    path = media.getCutPath()
                } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                    path = media.getCompressPath()
                } else {
                    path = media.getPath()
                }

                val imageEngine: ImageEngine? = PictureSelectionConfig.imageEngine
                // If no engine is set, the picture view stays as it was.
                if (imageEngine != null) {
                    imageEngine.loadImage(bing.getRoot().getContext(), path, bing.imgPic, 1)
                }
                // A listener is attached only if one is set when the row binds. Setting one later
                // has no effect until the row binds again.
                if (mItemClickListener != null) {
                    bing.getRoot()
                        .setOnClickListener(View.OnClickListener { v ->
                            val position: Int = pictureHolder.getAdapterPosition()
                            mItemClickListener.onItemClick(v, position)
                        })
                }


                if (mItemLongClickListener != null) {
                    bing.getRoot()
                        .setOnLongClickListener(View.OnLongClickListener { v ->
                            val position: Int = pictureHolder.getAdapterPosition()
                            mItemLongClickListener.onItemLongClick(pictureHolder, position, v)
                            // Returning true consumes the long press, so no normal click follows
                            // it.
                            true
                        })
                }
            }
        }
    }


}
