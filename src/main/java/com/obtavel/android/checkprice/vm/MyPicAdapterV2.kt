/*
 * Binds a picker grid of selected images and videos from the inherited list, drawing each row as
 * either an add tile or a media tile. onCreateViewHolder stores an ItemDiscussPicBinding on the
 * holder and onBindViewHolder casts it back, so both sides must use that binding type. Media tiles
 * load the cut, compressed or original path through the picker's global image engine and pass
 * clicks and long presses to the inherited listeners. Deleting removes the item from list in place
 * and then calls onItemDeleteClick with the old position.
 */
package com.obtavel.android.checkprice.vm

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
import com.obtavel.android.common.LogUtils
import com.obtavel.android.databinding.ItemDiscussPicBinding

class MyPicAdapterV2(context: Context?) : SwiptRecyclerViewAdapter(context) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pictureHolder = holder as PictureViewHolder
        val binding = pictureHolder.bing as ItemDiscussPicBinding
        // View type 1 renders the add tile; every other type is treated as a media tile at
        // list[position].
        if (getItemViewType(position) == 1) {
            binding.imgAdd.visibility = View.VISIBLE
            binding.imgPic.visibility = View.GONE
            binding.imgAdd.setOnClickListener { v: View? ->
                mOnAddPicClickListener.onAddPicClick(
                    v
                )
            }

            // INVISIBLE rather than GONE, so the delete icon keeps its layout space on the add
            // tile.
            binding.imgDelete.visibility = View.INVISIBLE
        } else {
            binding.imgPic.visibility = View.VISIBLE
            binding.imgAdd.visibility = View.GONE
            binding.imgDelete.visibility = View.VISIBLE
            binding.imgDelete.setOnClickListener { v: View? ->
                val adapterPosition = holder.getAdapterPosition()
                // The position is read at click time, not bind time, and checked against the list
                // size, because the row may have moved or been detached since it was bound.
                if (adapterPosition != RecyclerView.NO_POSITION
                    && list.size > adapterPosition
                ) {
                    // 视频压缩中不允许删除
                    val media = list[adapterPosition]
                    // A video whose videoCompressing value equals 164 cannot be deleted; the click
                    // is ignored.
                    if (PictureMimeType.isHasVideo(media.mimeType) && media.videoCompressing == 164) {
                        return@setOnClickListener
                    }
                    list.removeAt(adapterPosition)
                    notifyItemRemoved(adapterPosition)
                    // Rebinding from the removed index onward refreshes the rows that shifted up.
                    notifyItemRangeChanged(adapterPosition, list.size)
                    if (onItemDeleteClick != null) {
                        onItemDeleteClick.onItemDeleteClick(holder, adapterPosition, v)
                    }
                }
            }
            val media = list[position]
            if (media != null && !TextUtils.isEmpty(media.path)) {
                val path: String
                // A cut path takes precedence over a compressed path, and the original path is the
                // fallback.
                if (media.isCut) {
                    path = media.cutPath
                } else if (media.isCompressed || media.isCut && media.isCompressed) {
                    // 压缩过,采用压缩过的图
                    path = media.compressPath
                } else {
                    // 原图
                    path = media.path
                }
                // With no imageEngine configured, no image is loaded and imgPic keeps whatever it
                // last showed.
                if (PictureSelectionConfig.imageEngine != null) {
                    LogUtils.log("======================$path")
                    PictureSelectionConfig.imageEngine.loadImage(
                        binding.root.getContext(),
                        path,
                        binding.imgPic,
                        1
                    )
                }
                if (PictureMimeType.isHasVideo(media.mimeType)) {
                    binding.imgVideo.visibility = View.VISIBLE
                } else {
                    binding.imgVideo.visibility = View.GONE
                }
                if (mItemClickListener != null) {
                    binding.root.setOnClickListener { v: View? ->
                        val adapterPosition = pictureHolder.getAdapterPosition()
                        mItemClickListener.onItemClick(v, adapterPosition)
                    }
                }
                if (mItemLongClickListener != null) {
                    binding.root.setOnLongClickListener { v: View? ->
                        val adapterPosition = pictureHolder.getAdapterPosition()
                        mItemLongClickListener.onItemLongClick(pictureHolder, adapterPosition, v)
                        // Returning true consumes the long press, so the ordinary click listener
                        // does not fire as well.
                        true
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDiscussPicBinding.inflate(LayoutInflater.from(parent.context))
        val holder = PictureViewHolder(binding.root)
        // The binding is kept on the holder because onBindViewHolder has no other way to reach it.
        holder.bing = binding
        return holder
    }

    /**
     * selectMax is inherited; it caps the selection at 9 items.
     */
    init {
        //设置图片最大数量
        selectMax = 9
    }
}
