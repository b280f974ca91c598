/*
 * Validates the selected products of an equipment order, then gathers title, description, theme,
 * subjects, spaces and cover image from the view model into one request object and passes its JSON
 * form to onResult. The instance is itself the function called with the product list.
 * requireProducts selects the final-save path, which needs at least one product and marks the
 * order as not a draft. On a failed check it shows a toast and returns without calling onResult.
 * It also writes back into the view model, updating themeSubIds and the image fields before they
 * are read for the request.
 */
package com.obtavel.android.business.product.equip

import android.widget.Toast
import com.obtavel.android.R
import com.obtavel.android.common.AppLogger
import com.obtavel.android.databinding.EquipDiyBinding
import com.obtavel.android.equip.bean.CateBean
import com.obtavel.android.equip.goscore.GoScoreUtil
import com.obtavel.android.util.ToastUtil
import com.obtavel.android.util.StringUtil
import com.obtavel.android.util.net.gson.GsonUtil
import org.json.JSONObject

internal class EquipOrderCreateCallback(
    private val requireProducts: Boolean,
    private val binding: EquipDiyBinding,
    private val viewModel: DiyViewModel,
    private val onResult: (EquipOrderCreateData) -> Unit,
) : (ArrayList<EquipSaveProductInfo>?) -> Unit {
    override fun invoke(saveProductList: ArrayList<EquipSaveProductInfo>?) {
        if (requireProducts && saveProductList.isNullOrEmpty()) {
            ToastUtil.show(
                binding.root.context,
                R.drawable.ic_alert_tip,
                "", "还没有选择产品哦", Toast.LENGTH_SHORT
            )
            return
        }
        // Applies on both paths: a list of 101 products is refused, while exactly 100 passes.
        if (!saveProductList.isNullOrEmpty() && saveProductList.size>100){
            ToastUtil.show(
                binding.root.context,
                R.drawable.ic_alert_tip,
                "", "最多选择100个产品哦", Toast.LENGTH_SHORT
            )
            return
        }


        val contentText = viewModel.contentLive.value?.trim()!!
        val descBig =
            if (!viewModel.descBigLive.value.isNullOrBlank() && viewModel.descBigLive.value?.trim()
                    .isNullOrBlank().not()
            )
                viewModel.descBigLive.value?.trim()!!
            else ""

        // Only a theme id of zero or more is added; an absent value counts as -1 and skips this
        // step.
        if ((viewModel.themeIdLive.value ?: -1) > -1) {
            val themeSubIds = viewModel.themeSubIds
            val subIdJsonObject =
                if (!themeSubIds.isNullOrBlank() && themeSubIds.startsWith("{") && themeSubIds.endsWith("}"))
                    JSONObject(themeSubIds) else JSONObject()

            // Overwrites any earlier themeSceneId, so {"a":1} with theme 3 becomes
            // {"a":1,"themeSceneId":3} and repeated calls add no duplicate key.
            subIdJsonObject.put("themeSceneId", viewModel.themeIdLive.value)
            viewModel.themeSubIds = subIdJsonObject.toString()
        }


        val subjectList = mutableListOf<SubjectInfo>()
        val cateBeans: List<CateBean>? = viewModel.cateBeans
        if (!cateBeans.isNullOrEmpty()) {
            cateBeans.run {
                forEach {
                    subjectList.add(
                        SubjectInfo(
                            subjectId = GoScoreUtil.parseInt(it.subjectId),
                            subjectName = it.subjectName, ""
                        )
                    )
                }
            }
        }

        var spaceList: List<EquipSaveSpaceInfo>? = null
        if (viewModel.themeDelegate is EquipOrderDiyGraphyTheme) {
            spaceList = (viewModel.themeDelegate as EquipOrderDiyGraphyTheme).getSpaceInfoList()
            // An empty space list is sent as null, the same as for a theme that is not
            // EquipOrderDiyGraphyTheme.
            if ((spaceList.isNullOrEmpty())){
                spaceList = null
            }
        }


        AppLogger.log("before 大图地址为 ${viewModel.imageUrl} ")
        // A fresh upload replaces the stored cover; without one, any older cover fields are
        // cleared so the request carries none.
        if (viewModel.uploadImageInfo != null) {
            viewModel.imageWidth = viewModel.uploadImageInfo?.width.toString()
            viewModel.imageHeight = viewModel.uploadImageInfo?.height.toString()
            viewModel.imageUrl = viewModel.uploadImageInfo?.fileUrl.toString()
        } else {
            if (!StringUtil.isEmpty(viewModel.imageUrl)) {
                viewModel.imageWidth = ""
                viewModel.imageHeight = ""
                viewModel.imageUrl = ""
            }
        }
        AppLogger.log("after 大图地址为 ${viewModel.imageUrl} ")

        // Ids that are not numeric, such as "abc", are sent as 0, and isDraft is 0 on the
        // product-requiring path and 1 otherwise.
        val equipOrderCreateInfoV2 = EquipOrderCreateInfoV2(
            useContentId = viewModel.quoteContentId,
            coverPicWidth = viewModel.imageWidth,
            coverPicHeight = viewModel.imageHeight,
            contentTitleChange = viewModel.changeFlag,
            coverPic = viewModel.imageUrl,
            equipId = viewModel.equipId.toIntOrNull() ?: 0,
            contentId = viewModel.contentId.toIntOrNull() ?: 0,
            contentTitle = contentText, contentDesc = descBig, isDraft = if (requireProducts) 0 else 1,
            themeId = viewModel.id, themeSubIds = viewModel.themeSubIds,
            productList = saveProductList,
            spaceList = spaceList,
            subjectList = subjectList
        )
        onResult(
            EquipOrderCreateData(
                GsonUtil.toJson(equipOrderCreateInfoV2)
            )
        )
    }

}
