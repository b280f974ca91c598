package com.obtavel.android;

import android.util.SparseArray;
import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

  /* Maps binding variable ids to their variable names. */
  private static class BindingVariables {
    /**
     * Capacity 77 equals the entry count, ids 0 through 76, so the array never grows. Adding a
     * variable means raising this along with the new put. A lookup of an id outside 0..76 gets
     * null from SparseArray.get.
     */
    static final SparseArray<String> variableNames = new SparseArray<String>(77);

    static {
      // Id 0 is "_all", the id data binding uses to mean every variable changed. It must stay 0.
      variableNames.put(0, "_all");
      // Ids are consecutive and names run in ASCII order, with capitals before lowercase, so
      // "topVm" precedes "topbarVm". Inserting a name shifts every later id, which must still
      // match the ids the layouts use. Ascending keys let each put append without shifting the
      // array.
      variableNames.put(1, "article");
      variableNames.put(2, "articleVm");
      variableNames.put(3, "ask");
      variableNames.put(4, "assemble");
      variableNames.put(5, "bbs");
      variableNames.put(6, "bean");
      variableNames.put(7, "channel");
      variableNames.put(8, "channelVm");
      variableNames.put(9, "classroom");
      variableNames.put(10, "collect");
      variableNames.put(11, "communityModel");
      variableNames.put(12, "dynamic");
      variableNames.put(13, "follow");
      variableNames.put(14, "followVm");
      variableNames.put(15, "goods");
      variableNames.put(16, "goodstuff");
      variableNames.put(17, "goodthing");
      variableNames.put(18, "hold");
      variableNames.put(19, "hotSale");
      variableNames.put(20, "hotSaleBean");
      variableNames.put(21, "hotVM");
      variableNames.put(22, "hpvm");
      variableNames.put(23, "hsVm");
      variableNames.put(24, "item");
      variableNames.put(25, "jdmodel");
      variableNames.put(26, "likeVm");
      variableNames.put(27, "list");
      variableNames.put(28, "listVm");
      variableNames.put(29, "live");
      variableNames.put(30, "lookAroundItem");
      variableNames.put(31, "mainVm");
      variableNames.put(32, "model");
      variableNames.put(33, "model0");
      variableNames.put(34, "model1");
      variableNames.put(35, "model2");
      variableNames.put(36, "model3");
      variableNames.put(37, "newestPageVm");
      variableNames.put(38, "opera");
      variableNames.put(39, "page");
      variableNames.put(40, "picture");
      variableNames.put(41, "pictureBrowse");
      variableNames.put(42, "position");
      variableNames.put(43, "product");
      variableNames.put(44, "qa");
      variableNames.put(45, "recomVm");
      variableNames.put(46, "recommendModel");
      variableNames.put(47, "singleVideo");
      variableNames.put(48, "smallVideoPagerVm");
      variableNames.put(49, "smallVideoTag");
      variableNames.put(50, "smallVideoVm");
      variableNames.put(51, "smallViideo");
      variableNames.put(52, "special");
      variableNames.put(53, "subUserVm");
      variableNames.put(54, "subVm");
      variableNames.put(55, "subscribeViewModel");
      variableNames.put(56, "topData");
      variableNames.put(57, "topVm");
      variableNames.put(58, "topbarVm");
      variableNames.put(59, "topic");
      variableNames.put(60, "topicCate");
      variableNames.put(61, "topicInfo");
      variableNames.put(62, "topicListViewModel");
      variableNames.put(63, "topicRecomm");
      variableNames.put(64, "topicSubData");
      variableNames.put(65, "topicSubVm");
      variableNames.put(66, "topicvm");
      variableNames.put(67, "tryItem");
      variableNames.put(68, "userDataModel");
      variableNames.put(69, "video");
      variableNames.put(70, "videoModel");
      variableNames.put(71, "videoPost");
      variableNames.put(72, "videoVm");
      variableNames.put(73, "vm");
      variableNames.put(74, "vote");
      variableNames.put(75, "web");
      variableNames.put(76, "zan");
    }
  }
}
