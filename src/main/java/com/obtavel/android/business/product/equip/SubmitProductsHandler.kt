/*
 * Validates the product list chosen for saving, then gathers the title, description, scene,
 * topics, space info and image state from the view model. It serialises them into one JSON string
 * and hands it to onSave. The checks run first and return early with a toast, so onSave is not
 * called for a rejected selection. Some view model fields (themeSubIds and the image fields) are
 * rewritten along the way, so the JSON reflects the updated values.
 */
package com.obtavel.android.business.product.equip

import com.obtavel.android.R
import com.obtavel.android.databinding.ActivityEquipOrderCreateV2Binding
import com.obtavel.android.equip.bean.CateBean
import com.obtavel.android.equip.goscore.GoScoreUtil
import com.obtavel.android.common.AppLogger
import com.obtavel.android.util.StringUtil
import com.obtavel.android.util.ToastUtil
import com.obtavel.android.util.net.gson.GsonUtil
import org.json.JSONObject

class SubmitProductsHandler(
    private val requireSelection: Boolean,
    private val binding: ActivityEquipOrderCreateV2Binding,
    private val viewModel: EquipOrderCreateV2ViewModel,
    private val onSave: (EquipOrderCreateData) -> Unit
) : (ArrayList<EquipSaveProductInfo>?) -> Unit {
    override fun invoke(list: ArrayList<EquipSaveProductInfo>?) {
        // An empty or null list blocks saving only when requireSelection is set; otherwise it
        // passes through.
        if (requireSelection && (list.isNullOrEmpty())) {
            ToastUtil.show(
                binding.root.context,
                R.drawable.ic_alert_tip,
                "",
                "还没有选择产品哦",
                0
            )
            return
        }
        val selectedCount = list?.size ?: 0
        // Caps the list at 100 entries: 100 items pass, while 101 show a toast and stop.
        if (!list.isNullOrEmpty() && selectedCount > 100) {
            ToastUtil.show(
                binding.root.context,
                R.drawable.ic_alert_tip,
                "",
                "最多选择100个产品哦",
                0
            )
            return
        }
        val equipTitle = viewModel.orderTitleLive.value?.trim()!!
        // The description is trimmed, and a null or blank value becomes an empty string.
        val equipDesc = if (viewModel.orderDescBig.value.isNullOrBlank().not()) {
            viewModel.orderDescBig.value?.trim()?.takeIf { it.isNotBlank() } ?: ""
        } else {
            ""
        }
        // A null scene id or one of -1 means no scene; otherwise the id is merged into
        // themeSubIds.
        if ((viewModel.selectedSceneId.value ?: -1) > -1) {
            val themeSubIds = viewModel.themeSubIds
            // Existing themeSubIds text is parsed only when it is wrapped in braces; otherwise a
            // fresh object is used. For example, {"a":1} with scene 3 becomes
            // {"a":1,"themeSceneId":3}, and a repeated save overwrites the same key.
            val sub = if (themeSubIds.isNullOrBlank().not() && themeSubIds.startsWith("{") && themeSubIds.endsWith("}")) {
                JSONObject(themeSubIds)
            } else {
                JSONObject()
            }
            sub.put("themeSceneId", viewModel.selectedSceneId.value)
            viewModel.themeSubIds = sub.toString()
        }
        val subjectInfos = ArrayList<SubjectInfo>()
        val topics = viewModel.selectedTopics
        if (!topics.isNullOrEmpty()) {
            for (topic: CateBean in topics) {
                subjectInfos.add(
                    SubjectInfo(
                        GoScoreUtil.toSubjectId(topic.subjectId),
                        topic.subjectName,
                        ""
                    )
                )
            }
        }
        // Space info is sent only for the EquipOrderDiyGraphyTheme strategy with a non-empty list;
        // in every other case null is sent.
        val mechaSpaceInfo =
            if (viewModel.orderStrategy is EquipOrderDiyGraphyTheme &&
                (viewModel.orderStrategy as EquipOrderDiyGraphyTheme).getSpaceInfoList()?.isNotEmpty() == true
            ) {
                (viewModel.orderStrategy as EquipOrderDiyGraphyTheme).getSpaceInfoList()
            } else {
                null
            }

        AppLogger.log("before 大图地址为 ${viewModel.imageUrl} ")
        // A new upload replaces the stored image size and URL; without one, any previously set
        // image URL and size are blanked before serialising.
        if (viewModel.uploadImage != null) {
            viewModel.imageWidth = viewModel.uploadImage?.width.toString()
            viewModel.imageHeight = viewModel.uploadImage?.height.toString()
            viewModel.imageUrl = viewModel.uploadImage?.fileUrl.toString()
        } else if (!StringUtil.isEmpty(viewModel.imageUrl)) {
            viewModel.imageWidth = ""
            viewModel.imageHeight = ""
            viewModel.imageUrl = ""
        }

        AppLogger.log("after 大图地址为 ${viewModel.imageUrl} ")
        val result = GsonUtil.toJson(
            EquipOrderCreateInfoV2(
                viewModel.quoteContentId,
                viewModel.imageWidth, viewModel.imageHeight, viewModel.recommendFlag,
                viewModel.imageUrl,
                viewModel.equipId.toIntOrNull() ?: 0,
                viewModel.contentId.toIntOrNull() ?: 0,
                equipTitle, equipDesc,
                if (requireSelection) {
                    0
                } else {
                    1
                },
                viewModel.themeId,
                viewModel.themeSubIds,
                list,
                mechaSpace = mechaSpaceInfo,
                subjectInfo = subjectInfos
            )
        )

        onSave.invoke(
            EquipOrderCreateData(
                result
            )
        )
    }

}
