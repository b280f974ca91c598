/*
 * Shows the picked pictures and videos as a grid, where a cell of view type 1 is an add button and
 * every other cell shows a media thumbnail with a delete button. The list, the listeners and
 * getItemViewType come from SwiptRecyclerViewAdapter. Each holder keeps its ItemDiscussPicBinding
 * in PictureViewHolder.bing, which is set when the holder is created and cast back when it is
 * bound. A delete changes list in place and notifies the adapter before it calls
 * onItemDeleteClick, so the callback sees the list already shortened.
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
import com.obtavel.android.common.AppLogger
import com.obtavel.android.databinding.ItemDiscussPicBinding

class MyPicAdapterV2(context: Context?) : SwiptRecyclerViewAdapter(context) {

    init {
        selectMax = 9
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated without a parent, so the root's XML layout params are not applied
        // against the RecyclerView.
        val bing = ItemDiscussPicBinding.inflate(LayoutInflater.from(parent.context))
        // The binding is stored on the holder so onBindViewHolder can reach the cell's views
        // directly.
        return PictureViewHolder(bing.root).apply { this.bing = bing }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only builds PictureViewHolder holding an ItemDiscussPicBinding, which
        // is what both casts here expect.
        val holder = holder as PictureViewHolder
        val bing = holder.bing as ItemDiscussPicBinding
        // In the add cell deletePic is INVISIBLE rather than GONE, so it still takes up its space
        // and the cell keeps the same layout as an image cell.
        if (getItemViewType(position) == 1) {
            bing.addPic.visibility = View.VISIBLE
            bing.picImage.visibility = View.GONE
            // 点击添加图片
            bing.addPic.setOnClickListener {
                mOnAddPicClickListener.onAddPicClick()
            }
            bing.deletePic.visibility = View.INVISIBLE
        } else {
            bing.picImage.visibility = View.VISIBLE
            bing.addPic.visibility = View.GONE
            bing.deletePic.visibility = View.VISIBLE
            bing.deletePic.setOnClickListener {
                // The position is read when the click happens because earlier removals shift items
                // after binding. NO_POSITION and indexes past the end of list are ignored.
                val adapterPosition = holder.adapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION && list.size > adapterPosition) {
                    val media = list[adapterPosition]
                    val isHasVideo = PictureMimeType.isHasVideo(media.mimeType)
                    // a video that is still being compressed cannot be removed
                    if (isHasVideo && media.videoCompressing == 164) {
                        return@setOnClickListener
                    }
                    list.removeAt(adapterPosition)
                    notifyItemRemoved(adapterPosition)
                    // The items after the gap are rebound. With 5 items and index 1 removed, the
                    // range starts at 1 with a count of 4, which is the new list size.
                    notifyItemRangeChanged(
                        adapterPosition,
                        list.size
                    )
                    onItemDeleteClick?.onItemDeleteClick(holder, adapterPosition, it)
                }
            }

            //这里是显示图片
            val media = list[position]
            if (media != null && !TextUtils.isEmpty(media.path)) {
                var path = ""
                // A cropped path takes priority over a compressed path, and the compressed path
                // takes priority over the original path.
                if (media.isCut) {
                    path = media.cutPath
                } else if (media.isCompressed) {
                    path = media.compressPath
                } else {
                    //当开了裁剪与压缩时只裁剪不压缩(只针对单类型图片)
                    path = if (media.isCut && media.isCompressed) {
                        media.compressPath
                    } else {
                        media.path
                    }
                }
                // imageEngine is static on PictureSelectionConfig, and when it is null no
                // thumbnail is loaded.
                if (PictureSelectionConfig.imageEngine != null) {
                    AppLogger.log("======================$path")
                    PictureSelectionConfig.imageEngine.loadImage(
                        bing.root.context,
                        path,
                        bing.picImage,1
                    )
                }
                //视频显示icon
                val isHasVideo = PictureMimeType.isHasVideo(media.mimeType)
                if (isHasVideo) {
                    bing.videoIcon.visibility = View.VISIBLE
                } else {
                    bing.videoIcon.visibility = View.GONE
                }
                // Click handlers are attached only if the listeners exist at bind time, so a
                // listener set later takes effect only on the next bind.
                if (mItemClickListener != null) {
                    bing.root.setOnClickListener {
                        val adapterPosition = holder.adapterPosition
                        mItemClickListener.onItemClick(it, adapterPosition)
                    }
                }
                if (mItemLongClickListener != null) {
                    bing.root.setOnLongClickListener {
                        val adapterPosition = holder.adapterPosition
                        mItemLongClickListener.onItemLongClick(holder, adapterPosition, it)
                        // Returning true consumes the long press, so no ordinary click follows it.
                        true
                    }
                }
            }
        }
    }
}
