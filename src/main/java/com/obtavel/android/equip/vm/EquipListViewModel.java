/*
 * Loads and manages equipment lists (清单) and their drafts for list screens, fetching pages through
 * the EquipApi request object, parsing each response with EquipDataParser into a map with "list"
 * and "totalPage" entries, and publishing results through LiveData fields that the view observes.
 * The paged loaders share one currentPage/totalPage pair: an UP load asks for currentPage + 1, any
 * other load type asks for page 1, and currentPage only moves after a non-empty success. A
 * selection set (selectedIds) is filled by the select helpers with either equip ids or content
 * ids, and the delete and remove methods then read it. Collecting, danmu loading and content
 * loading are independent requests that publish into their own LiveData fields or call the
 * listener.
 */
package com.obtavel.android.equip.vm;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import api.EquipApi;

import com.obtavel.android.common.LoadType;

import com.google.gson.Gson;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.business.product.pcalendar.CommentPublishEvent;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.equip.bean.EquipBean;
import com.obtavel.android.equip.bean.EquipContent;
import com.obtavel.android.equip.bean.EquipDataParser;
import com.obtavel.android.equip.bean.ShowDanMuBean;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.CommonBean;
import com.obtavel.android.mvvm.core.ListViewModel;
import com.obtavel.android.personal.login.util.LoginUtil;
import com.obtavel.android.personal.personalmain.event.PersonalListEmptyEvent;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.ToastUtil;
import com.obtavel.android.view.DataStatusView;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import com.obtavel.android.mvvm.core.ResultConsumer;

import tracker.Tracker;

/**
 * All paged loaders write the same currentPage and totalPage fields. Mixing loaders on one
 * instance, such as a filter load followed by an UP draft load, makes the next UP page number
 * follow whichever loader succeeded last.
 */
public class EquipListViewModel extends ListViewModel<EquipApi> {
    /**
     * Only loadDanMu uses this listener. It is checked for null there, so leaving it unset just
     * skips the callback.
     */
    private EquipActionListener listener;
    /**
     * Supplies the page name for tracking. While it is null, trackListDetail sends nothing.
     */
    private EventHelper eventHelper;
    /**
     * Set by loadDanMu only when Gson yields a non-null bean. The bean carries the caller's
     * content id and comment position.
     */
    public MutableLiveData<ShowDanMuBean> danMuData = new MutableLiveData();
    public MutableLiveData<EquipContent> contentData = new MutableLiveData();
    /**
     * Each success publishes only the newly fetched page, not an accumulated list. loadType is set
     * before it, so observers can read how the page was loaded.
     */
    public MutableLiveData<List<EquipBean>> equipList = new MutableLiveData<>();
    /**
     * Fired with null when the parser returns a null list for a load that is not DEFAULT.
     */
    public MutableLiveData<Void> loadMoreEvent = new MutableLiveData<>();
    /**
     * Fired with null when a non-DEFAULT load returns an empty list, or when a non-empty page
     * brings currentPage up to or past totalPage.
     */
    public MutableLiveData<Void> endEvent = new MutableLiveData<>();
    public MutableLiveData<Integer> footerVisible = new MutableLiveData<>(View.GONE);
    public MutableLiveData<LoadType> loadType = new MutableLiveData<>();
    //页面列表标识,0-初始,1-数据正常,-1-无数据
    public MutableLiveData<Integer> listState = new MutableLiveData<>(0);

    /**
     * Written by onSelectAllClick and reset to false after each successful delete request.
     */
    public MutableLiveData<Boolean> selectAllState = new MutableLiveData<>(false);
    public ObservableField<Boolean> selectAllObservable = new ObservableField<>(false);
    /**
     * Has no initial value, so getValue() is null until a select or update call runs. Depending on
     * which helper filled it, it holds equip ids or content ids, and the matching delete or remove
     * method must be used.
     */
    public MutableLiveData<HashSet<Integer>> selectedIds = new MutableLiveData<>();
    /**
     * Stays 0 until the first non-empty success, so an UP load before that asks for page 1.
     */
    private int currentPage = 0;
    /**
     * Overwritten by every successful paged parse, including empty results.
     */
    private int totalPage = 0;
    /**
     * Replaced by loadDraftPage on every success and lowered by removeSelectedByContentId.
     */
    public int totalNumber = 0;
    /**
     * Passed to parseEquipListData, so it shapes only the beans from later loadEquipPage and
     * loadEquipByFilter calls.
     */
    private boolean editing = false;
    public MutableLiveData<Boolean> deleteSuccess = new MutableLiveData<>();
    /**
     * Mirrors the collect flag of the last successful collect request, not the collect type.
     */
    public boolean collecting;
    /**
     * Receives the collectType that was sent (1 or 0) once the server answers "0".
     */
    public MutableLiveData<Integer> collectState = new MutableLiveData<>();

    /**
     * 收藏、取消收藏
     *
     * @param id          清单ID
     * @param collectType 1-收藏，0-取消收藏
     * @param collect     成功后是否提示
     */
    private void collectEquip(int id, int collectType, boolean collect) {
        //清单ID（contentId）
        //type类 0-取消收藏
        observe(iRequest.goCollection(UserManager.getUserId(), UserManager.getToken()
                , collectType, id)).subscribe(new ResultConsumer<BaseResult<CommonBean>>() {
            // Example: errcode "0" with collectType 1 and collect true sets collecting to true,
            // publishes 1 and shows the collected toast. Codes "40200" and "40201" show the server
            // message, and any other code changes nothing.
            public void accept(BaseResult<CommonBean> result) throws Throwable {
                String errcode = result.getErrcode();
                switch (errcode) {
                    case "0":
                        collecting = collect;
                        collectState.setValue(collectType);
                        if (collecting) {
                            // The toast appears only when the caller asked for it. collectState is
                            // published either way.
                            showCollectToast(collectType);
                        }
                        break;
                    case "40200":
                    case "40201":
                        totastInfo.setValue(result.getErrmsg());
                        break;
                }
            }
        }, throwable -> {
        });
    }

    /**
     * 请求删除清单
     *
     * @param equipIds 清单ID，多个清单ID以","相隔
     */
    private void requestDeleteEquip(String equipIds) {
        // Takes the comma-joined id string that onDeleteEquipClick builds from selectedIds.
        observe(iRequest.deleteEquip(UserManager.getUserId(), UserManager.getToken(), equipIds)).subscribe(new ResultConsumer<BaseResult<String>>() {
            public void accept(BaseResult<String> result) throws Throwable {
                // A successful delete clears select-all and puts the status view in LOADING. Other
                // codes change nothing, and a failure only shows a message.
                if (result.getErrcode().equals("0")) {
                    totastInfo.setValue("删除成功");
                    deleteSuccess.setValue(true);
                    selectAllState.setValue(false);
                    dataStatusVisible.setValue(View.VISIBLE);
                    dataStatuses.setValue(DataStatusView.Status.LOADING);
                }
            }
        }, throwable -> {
            // On a request error deleteSuccess is not set and selectAllState is left as it was.
            totastInfo.setValue("删除失败");
        });
    }

    /**
     * 删除清单草稿
     *
     * @param contentIds 清单ID，多个清单ID以","相隔
     */
    private void deleteEquipDraft(String contentIds) {
        // Mirrors requestDeleteEquip but calls the draft endpoint. onDeleteSelectClick feeds it
        // the joined id string.
        observe(iRequest.delEquipDraft(UserManager.getUserId(), UserManager.getToken(), contentIds)).subscribe(new ResultConsumer<BaseResult<String>>() {
            public void accept(BaseResult<String> result) throws Throwable {
                if (result.getErrcode().equals("0")) {
                    totastInfo.setValue("删除成功");
                    deleteSuccess.setValue(true);
                    selectAllState.setValue(false);
                    dataStatusVisible.setValue(View.VISIBLE);
                    dataStatuses.setValue(DataStatusView.Status.LOADING);
                }
            }
        }, throwable -> {
            totastInfo.setValue("删除失败");
        });
    }

    /**
     * 收藏或取消收藏
     */
    public void toggleCollect(int position, List<EquipBean> data, boolean isSave) {
        // A user who is not logged in is sent to login and no request is made.
        if (!LoginUtil.isLogin()) {
            LoginUtil.toLogin();
        } else {
            // position must be a valid index in data, and the bean must have non-null content.
            EquipContent content = data.get(position).getContentList();
            // The current flag decides the request: isCollect 1 sends 0 (cancel), and any other
            // value sends 1 (collect).
            int collectType = content.getIsCollect() == 1 ? 0 : 1;
            // isSave becomes the collect flag, which decides whether a toast follows success.
            collectEquip(content.getContentId(), collectType, isSave);
        }
    }

    /**
     * 按contentId删除所有选中项
     */
    public void removeSelectedByContentId(List<EquipBean> data) {
        // A null list returns before selectedIds is read.
        if (data == null) return;
        // Each selected id removes at most the first bean whose contentId matches. The break stops
        // the inner for-each right after the removal, because advancing that iterator after a
        // structural change would throw ConcurrentModificationException.
        for (Integer id : selectedIds.getValue()) {
            for (EquipBean bean : data) {
                if (bean.getContentList().getContentId() == id) {
                    data.remove(bean);
                    break;
                }
            }
        }
        // The count drops by the whole selection size, even for ids that matched no bean. Example:
        // totalNumber 10 with 3 selected gives 7.
        this.totalNumber -= selectedIds.getValue().size();
        // DEFAULT is published before the trimmed list, so observers treat it as a full
        // replacement.
        loadType.setValue(LoadType.DEFAULT);
        equipList.setValue(data);
        // The label is the selection size followed by "items", for example 3 gives "3items".
        trackListDetail(MAppliction.getInstance().getApplicationContext(), selectedIds.getValue().size() + "items");
    }

    /**
     * 按equipId删除所有选中项
     */
    public void removeSelectedByEquipId(List<EquipBean> data) {
        if (data == null) return;
        for (Integer id : selectedIds.getValue()) {
            for (EquipBean bean : data) {
                if (bean.getContentList().getEquipId() == id) {
                    data.remove(bean);
                    break;
                }
            }
        }
        loadType.setValue(LoadType.DEFAULT);
        equipList.setValue(data);
    }

    public EquipActionListener getListener() {
        return listener;
    }

    /**
     * 请求清单列表
     *
     * @param loadType 加载类型
     * @param search   关键字查询条件
     * @param catid    类别
     * @param property 属性
     */
    public void loadEquipPage(LoadType loadType, String search, int catid, int property) {
        // Example: with currentPage 2, an UP load requests page 3, while DEFAULT or REFRESH
        // requests page 1. currentPage only changes on a non-empty success, so a failed UP retries
        // the same page next time.
        int page = loadType == LoadType.UP ? currentPage + 1 : 1;

        // Only search, catid and page go into the request.
        observe(iRequest.getEquipList(search, catid, page))
                .subscribe(new ResultConsumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) throws Throwable {
                        // loadType is published first so observers see it before any list or
                        // status change from this response.
                        EquipListViewModel.this.loadType.setValue(loadType);
                        // A DEFAULT load hides the status view and footer before parsing.
                        // noDataView may show the status view again below.
                        if (loadType == LoadType.DEFAULT) {
                            EquipListViewModel.this.dataStatusVisible.setValue(View.GONE);
                            EquipListViewModel.this.footerVisible.setValue(View.GONE);
                        }
                        // The requested page number and the editing flag go to the parser together
                        // with the raw data string.
                        Map<String, Object> data = EquipDataParser.parseEquipListData(result.getData(), page, editing);
                        EquipListViewModel.this.totalPage = (int) data.get("totalPage");
                        List<EquipBean> equipBeanListDTO = (List<EquipBean>) data.get("list");
                        // A null list and an empty list differ only for loads that are not
                        // DEFAULT, REFRESH included. Null fires loadMoreEvent and sets the footer
                        // to TheEnd, while empty fires endEvent. Any DEFAULT empty result shows
                        // the no-data view.
                        if (equipBeanListDTO == null || equipBeanListDTO.size() <= 0) {
                            // -1 is set for every empty result, including an empty UP page after
                            // earlier pages loaded.
                            EquipListViewModel.this.listState.setValue(-1);
                            if (equipBeanListDTO == null) {
                                if (loadType == LoadType.DEFAULT) {
                                    EquipListViewModel.this.noDataView();
                                } else {
                                    EquipListViewModel.this.loadMoreEvent.setValue(null);
                                    loadStatus.setValue(LoadingFooter.State.TheEnd);
                                }

                            } else {
                                if (loadType == LoadType.DEFAULT) {
                                    EquipListViewModel.this.noDataView();
                                } else {
                                    EquipListViewModel.this.endEvent.setValue(null);
                                }
                            }
                        } else {
                            EquipListViewModel.this.listState.setValue(1);
                            EquipListViewModel.this.equipList.setValue(equipBeanListDTO);
                            loadStatus.setValue(LoadingFooter.State.Normal);
                            // DEFAULT and REFRESH restart at page 1, and UP advances by one.
                            if (loadType == LoadType.DEFAULT || loadType == LoadType.REFRESH) {
                                EquipListViewModel.this.currentPage = 1;
                            } else {
                                EquipListViewModel.this.currentPage += 1;
                            }
                            // Example: with totalPage 3, the UP that brings currentPage to 3 fires
                            // endEvent. With totalPage 0, the first non-empty page (currentPage 1)
                            // also fires it.
                            if (currentPage == totalPage || (currentPage > totalPage)) {
                                endEvent.setValue(null);
                            }
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    // On a DEFAULT failure the no-data view shows. Other load types keep their
                    // items and mark the footer with a network error.
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        if (loadType == LoadType.DEFAULT) {
                            EquipListViewModel.this.noDataView();
                        } else {
                            loadStatus.setValue(LoadingFooter.State.NetWorkError);
                        }
                    }
                });
    }

    /**
     * Parses the data string with Gson into one EquipContent and publishes it. Request errors are
     * ignored and contentData keeps its old value.
     */
    public void loadEquipContent(String equipId, String contentId, String type) {
        observe(iRequest.getEquipContent(equipId, contentId, type))
                .subscribe(new ResultConsumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) throws Throwable {
                        Gson gson = new Gson();
                        EquipContent content = gson.fromJson(result.getData(), EquipContent.class);
                        contentData.setValue(content);
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }

    public boolean isEditing() {
        return editing;
    }

    /**
     * Draft paging follows the same flow as loadEquipPage, but it parses with
     * parseEquipDraftListData, also reads totalNumber and leaves listState alone.
     */
    public void loadDraftPage(LoadType loadType) {
        int page = loadType == LoadType.UP ? currentPage + 1 : 1;
        observe(iRequest.getDraftPage(page))
                .subscribe(new ResultConsumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) throws Throwable {
                        EquipListViewModel.this.loadType.setValue(loadType);
                        if (loadType == LoadType.DEFAULT) {
                            EquipListViewModel.this.dataStatusVisible.setValue(View.GONE);
                            EquipListViewModel.this.footerVisible.setValue(View.GONE);
                        }
                        Map<String, Object> data = EquipDataParser.parseEquipDraftListData(result.getData());
                        EquipListViewModel.this.totalPage = (int) data.get("totalPage");
                        // totalNumber is replaced on every success, UP pages included.
                        EquipListViewModel.this.totalNumber = (int) data.get("totalNumber");
                        List<EquipBean> equipBeanListDTO = (List<EquipBean>) data.get("list");
                        if (equipBeanListDTO == null || equipBeanListDTO.size() <= 0) {
                            if (equipBeanListDTO == null) {
                                if (loadType == LoadType.DEFAULT) {
                                    noDataView();
                                    // noDataView hides the footer, so this line must come after it
                                    // to leave the footer visible under the no-data view.
                                    EquipListViewModel.this.footerVisible.setValue(View.VISIBLE);
                                } else {
                                    loadMoreEvent.setValue(null);
                                    loadStatus.setValue(LoadingFooter.State.TheEnd);
                                }

                            } else {
                                if (loadType == LoadType.DEFAULT) {
                                    noDataView();
                                    EquipListViewModel.this.footerVisible.setValue(View.VISIBLE);
                                } else {
                                    endEvent.setValue(null);
                                }
                            }
                        } else {
                            EquipListViewModel.this.equipList.setValue(equipBeanListDTO);
                            loadStatus.setValue(LoadingFooter.State.Normal);
                            if (loadType == LoadType.DEFAULT || loadType == LoadType.REFRESH) {
                                EquipListViewModel.this.currentPage = 1;
                            } else {
                                EquipListViewModel.this.currentPage += 1;
                            }
                            if (currentPage == totalPage || (currentPage > totalPage)) {
                                endEvent.setValue(null);
                            }
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        if (loadType == LoadType.DEFAULT) {
                            noDataView();
                            EquipListViewModel.this.footerVisible.setValue(View.VISIBLE);
                        } else {
                            loadStatus.setValue(LoadingFooter.State.NetWorkError);
                        }
                    }
                });
    }

    /**
     * Only contentType, businessType, lastContentId and lastPosId go to the server. lastContentId
     * and lastCommentId are stamped onto the parsed bean, and the caller's mask layout is handed
     * to the listener.
     */
    public void loadDanMu(int contentType, String businessType, String lastContentId, int lastPosId, int lastCommentId, FrameLayout deleteMaskLayout) {
        observe(iRequest.getDanMu(contentType, businessType, lastContentId, lastPosId))
                .subscribe(new ResultConsumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) throws Throwable {
                        Gson gson = new Gson();
                        ShowDanMuBean data = gson.fromJson(result.getData(), ShowDanMuBean.class);
                        // A null parse publishes nothing and skips the listener.
                        if (data != null) {
                            data.setContentId(lastContentId);
                            data.setPosition(lastCommentId);
                            // danMuData is updated before the listener runs, so observers and the
                            // listener see the same bean.
                            danMuData.setValue(data);
                            if (listener != null) {
                                listener.showDanMu(data, deleteMaskLayout);
                            }
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }

    /**
     * Same draft paging as loadDraftPage, but it reads no totalNumber and leaves the footer hidden
     * in the no-data case.
     */
    public void loadDraftList(LoadType loadType) {
        int page = loadType == LoadType.UP ? currentPage + 1 : 1;
        observe(iRequest.getDraftList(page))
                .subscribe(new ResultConsumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) throws Throwable {
                        EquipListViewModel.this.loadType.setValue(loadType);
                        if (loadType == LoadType.DEFAULT) {
                            EquipListViewModel.this.dataStatusVisible.setValue(View.GONE);
                            EquipListViewModel.this.footerVisible.setValue(View.GONE);
                        }
                        Map<String, Object> data = EquipDataParser.parseEquipDraftListData(result.getData());
                        EquipListViewModel.this.totalPage = (int) data.get("totalPage");
                        List<EquipBean> equipBeanListDTO = (List<EquipBean>) data.get("list");
                        if (equipBeanListDTO == null || equipBeanListDTO.size() <= 0) {
                            if (equipBeanListDTO == null) {
                                if (loadType == LoadType.DEFAULT) {
                                    noDataView();
                                } else {
                                    loadMoreEvent.setValue(null);
                                    loadStatus.setValue(LoadingFooter.State.TheEnd);
                                }

                            } else {
                                if (loadType == LoadType.DEFAULT) {
                                    noDataView();
                                } else {
                                    endEvent.setValue(null);
                                }
                            }
                        } else {
                            EquipListViewModel.this.equipList.setValue(equipBeanListDTO);
                            loadStatus.setValue(LoadingFooter.State.Normal);
                            if (loadType == LoadType.DEFAULT || loadType == LoadType.REFRESH) {
                                EquipListViewModel.this.currentPage = 1;
                            } else {
                                EquipListViewModel.this.currentPage += 1;
                            }
                            if (currentPage == totalPage || (currentPage > totalPage)) {
                                endEvent.setValue(null);
                            }
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        if (loadType == LoadType.DEFAULT) {
                            noDataView();
                        } else {
                            loadStatus.setValue(LoadingFooter.State.NetWorkError);
                        }
                    }
                });
    }

    /**
     * Filter paging has the same page and end logic as loadEquipPage, without updating listState.
     */
    public void loadEquipByFilter(LoadType loadType, int filter, String search) {
        int page = loadType == LoadType.UP ? currentPage + 1 : 1;
        int pageNum = page;
        observe(iRequest.getEquipByFilter(page, filter, search))
                .subscribe(new ResultConsumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) throws Throwable {
                        EquipListViewModel.this.loadType.setValue(loadType);
                        if (loadType == LoadType.DEFAULT) {
                            EquipListViewModel.this.dataStatusVisible.setValue(View.GONE);
                            EquipListViewModel.this.footerVisible.setValue(View.GONE);
                        }
                        Map<String, Object> data = EquipDataParser.parseEquipListData(result.getData(), pageNum, editing);
                        EquipListViewModel.this.totalPage = (int) data.get("totalPage");
                        List<EquipBean> equipBeanListDTO = (List<EquipBean>) data.get("list");
                        if (equipBeanListDTO == null || equipBeanListDTO.size() <= 0) {
                            if (equipBeanListDTO == null) {
                                if (loadType == LoadType.DEFAULT) {
                                    noDataView();
                                } else {
                                    loadMoreEvent.setValue(null);
                                    loadStatus.setValue(LoadingFooter.State.TheEnd);
                                }

                            } else {
                                if (loadType == LoadType.DEFAULT) {
                                    noDataView();
                                } else {
                                    endEvent.setValue(null);
                                }
                            }
                        } else {
                            EquipListViewModel.this.equipList.setValue(equipBeanListDTO);
                            loadStatus.setValue(LoadingFooter.State.Normal);
                            if (loadType == LoadType.DEFAULT || loadType == LoadType.REFRESH) {
                                EquipListViewModel.this.currentPage = 1;
                            } else {
                                EquipListViewModel.this.currentPage += 1;
                            }
                            if (currentPage == totalPage || (currentPage > totalPage)) {
                                endEvent.setValue(null);
                            }
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        if (loadType == LoadType.DEFAULT) {
                            noDataView();
                        } else {
                            loadStatus.setValue(LoadingFooter.State.NetWorkError);
                        }
                    }
                });
    }

    /**
     * Searches drafts by keyword with the shared paging logic. It also posts EventBus events so
     * another screen can react to empty or non-empty results.
     */
    public void loadDraftBySearch(LoadType loadType, String mkey) {
        int page = loadType == LoadType.UP ? currentPage + 1 : 1;
        observe(iRequest.searchDraft(mkey, page))
                .subscribe(new ResultConsumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) throws Throwable {
                        EquipListViewModel.this.loadType.setValue(loadType);
                        if (loadType == LoadType.DEFAULT) {
                            EquipListViewModel.this.dataStatusVisible.setValue(View.GONE);
                            EquipListViewModel.this.footerVisible.setValue(View.GONE);
                        }
                        Map<String, Object> data = EquipDataParser.parseEquipDraftListData(result.getData());
                        EquipListViewModel.this.totalPage = (int) data.get("totalPage");
                        List<EquipBean> equipBeanListDTO = (List<EquipBean>) data.get("list");
                        if (equipBeanListDTO == null || equipBeanListDTO.size() <= 0) {
                            // Loads that are not UP, meaning DEFAULT and REFRESH, post the scroll
                            // event with false when nothing came back.
                            if (loadType != LoadType.UP) {
                                EventBus.getDefault().post(new CommentPublishEvent("personalPageScrollEvent", false, ""));
                            }

                            if (equipBeanListDTO == null) {
                                if (loadType == LoadType.DEFAULT) {
                                    noDataView();
                                    EquipListViewModel.this.footerVisible.setValue(View.VISIBLE);
                                } else {
                                    loadMoreEvent.setValue(null);
                                    loadStatus.setValue(LoadingFooter.State.TheEnd);
                                }

                            } else {
                                if (loadType == LoadType.DEFAULT) {
                                    noDataView();
                                    EquipListViewModel.this.footerVisible.setValue(View.VISIBLE);
                                } else {
                                    endEvent.setValue(null);
                                }
                            }
                            // Posted for every empty result, UP pages included, in addition to the
                            // UI updates above.
                            EventBus.getDefault().post(new PersonalListEmptyEvent());
                        } else {
                            EquipListViewModel.this.equipList.setValue(equipBeanListDTO);
                            loadStatus.setValue(LoadingFooter.State.Normal);
                            if (loadType == LoadType.DEFAULT || loadType == LoadType.REFRESH) {
                                EquipListViewModel.this.currentPage = 1;
                            } else {
                                EquipListViewModel.this.currentPage += 1;
                            }
                            if (currentPage == totalPage || (currentPage > totalPage)) {
                                endEvent.setValue(null);
                            }
                            if (loadType != LoadType.UP) {
                                // A non-empty first page or refresh posts the scroll event with
                                // true, and UP pages post nothing.
                                EventBus.getDefault().post(new CommentPublishEvent("personalPageScrollEvent", true, ""));
                            }
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        if (loadType == LoadType.DEFAULT) {
                            noDataView();
                            EquipListViewModel.this.footerVisible.setValue(View.VISIBLE);
                        } else {
                            loadStatus.setValue(LoadingFooter.State.NetWorkError);
                        }

                    }
                });
    }

    /**
     * Fetches the whole list in one unpaged request, so it reads no totalPage and never fires
     * endEvent on success. currentPage still moves, which affects a later UP from another loader.
     * It does not publish loadType.
     */
    public void loadUsedEquipList(LoadType loadType) {
        observe(iRequest.getUsedEquipList())
                .subscribe(new ResultConsumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) throws Throwable {
                        if (loadType == LoadType.DEFAULT) {
                            EquipListViewModel.this.dataStatusVisible.setValue(View.GONE);
                            EquipListViewModel.this.footerVisible.setValue(View.GONE);
                        }
                        Map<String, Object> data = EquipDataParser.parseEquipUseSearchListData(result.getData());
                        List<EquipBean> equipBeanListDTO = (List<EquipBean>) data.get("list");
                        if (equipBeanListDTO == null || equipBeanListDTO.size() <= 0) {
                            if (equipBeanListDTO == null) {
                                if (loadType == LoadType.DEFAULT) {
                                    noDataView();
                                    EquipListViewModel.this.footerVisible.setValue(View.VISIBLE);
                                } else {
                                    loadMoreEvent.setValue(null);
                                    loadStatus.setValue(LoadingFooter.State.TheEnd);
                                }

                            } else {
                                if (loadType == LoadType.DEFAULT) {
                                    noDataView();
                                    EquipListViewModel.this.footerVisible.setValue(View.VISIBLE);
                                } else {
                                    endEvent.setValue(null);
                                }
                            }
                        } else {
                            EquipListViewModel.this.equipList.setValue(equipBeanListDTO);
                            loadStatus.setValue(LoadingFooter.State.Normal);
                            if (loadType == LoadType.DEFAULT || loadType == LoadType.REFRESH) {
                                EquipListViewModel.this.currentPage = 1;
                            } else {
                                EquipListViewModel.this.currentPage += 1;
                            }
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        if (loadType == LoadType.DEFAULT) {
                            noDataView();
                            EquipListViewModel.this.footerVisible.setValue(View.VISIBLE);
                        } else {
                            loadStatus.setValue(LoadingFooter.State.NetWorkError);
                        }
                    }
                });
    }

    /**
     * 删除选中的清单
     */
    public void onDeleteEquipClick(View v) {
        // A null view returns before the selection is checked.
        if (v == null) return;
        // A missing or empty selection only shows a prompt and sends no request.
        if (selectedIds.getValue() == null || selectedIds.getValue().size() == 0) {
            totastInfo.setValue("请先选择清单");
            return;
        } else {
            // Joins the ids with commas, for example {3, 7} gives "3,7". The order follows HashSet
            // iteration, not list order.
            String equipIds = "";
            for (Integer i : selectedIds.getValue()) {
                // The empty-string check tells the first id (no leading comma) from the rest.
                if (!TextUtils.isEmpty(equipIds)) {
                    equipIds += "," + i;
                } else equipIds += i;
            }
            requestDeleteEquip(equipIds);
        }
    }

    //编辑页删除选中的清单
    public void onDeleteSelectClick(View v) {
        // Same joining as onDeleteEquipClick, but the ids go to the draft delete request.
        if (v == null) return;
        if (selectedIds.getValue() == null || selectedIds.getValue().size() == 0) {
            totastInfo.setValue("请先选择清单");
            return;
        } else {
            String equipIds = "";
            for (Integer i : selectedIds.getValue()) {
                if (!TextUtils.isEmpty(equipIds)) {
                    equipIds += "," + i;
                } else equipIds += i;
            }
            deleteEquipDraft(equipIds);
        }
    }

    /**
     * Toggles the view and mirrors its new state into selectAllState. The selection set itself is
     * only changed by the select helpers.
     */
    public void onSelectAllClick(View v) {
        if (v == null) return;
        v.setSelected(!v.isSelected());
        selectAllState.setValue(v.isSelected());
        v.invalidate();
    }

    /**
     * The click toggles the view, then selects or clears every equip id in data to match its new
     * state.
     */
    public void onSelectEquipClick(View v, List<EquipBean> data) {
        v.setSelected(!v.isSelected());
        v.invalidate();
        selectEquipIds(v.isSelected(), data);
    }

    /**
     * Same as onSelectEquipClick, but it collects content ids.
     */
    public void onSelectContentClick(View v, List<EquipBean> data) {
        v.setSelected(!v.isSelected());
        v.invalidate();
        selectContentIds(v.isSelected(), data);
    }

    /**
     * Builds a fresh set each call, so clearing publishes an empty set rather than null. An empty
     * or null list returns before publishing and leaves selectedIds unchanged. Beans without
     * content are skipped.
     */
    public void selectEquipIds(boolean isSelected, List<EquipBean> list) {
        HashSet<Integer> integers = new HashSet<>();
        if (list == null || list.size() == 0) return;
        for (EquipBean bean : list) {
            if (bean.getContentList() != null) {
                bean.getContentList().setSelected(isSelected);
                // Ids are added only when selecting. Every bean's selected flag is updated either
                // way.
                if (isSelected) {
                    integers.add(bean.getContentList().getEquipId());
                }
            }
        }
        selectedIds.setValue(integers);
    }

    /**
     * Same as selectEquipIds, but it collects content ids for the remove and draft-delete paths.
     */
    public void selectContentIds(boolean isSelected, List<EquipBean> list) {
        HashSet<Integer> integers = new HashSet<>();
        if (list == null || list.size() == 0) return;
        for (EquipBean bean : list) {
            if (bean.getContentList() != null) {
                bean.getContentList().setSelected(isSelected);
                if (isSelected) {
                    integers.add(bean.getContentList().getContentId());
                }
            }
        }
        selectedIds.setValue(integers);
    }


    /**
     * Changes the existing set in place and sets it again to notify observers. Example: {3} with
     * (true, 5) becomes {3, 5}, and then (false, 3) gives {5}. Adding an id that is already
     * present does nothing.
     */
    public void updateSelectedId(boolean selected, int id) {
        HashSet<Integer> integers = selectedIds.getValue();
        if (integers == null) integers = new HashSet<>();
        if (selected) {
            integers.add(id);
        } else if (integers.contains(id)) {
            integers.remove(id);
        }
        selectedIds.setValue(integers);
    }

    public void setListener(EquipActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only affects beans parsed by later loadEquipPage and loadEquipByFilter calls, not the lists
     * already published.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    /**
     * 1 shows the collected toast, and any other value shows the cancelled toast.
     */
    public void showCollectToast(int collectState) {
        if (collectState == 1) {
            ToastUtil.showWithIcon(MAppliction.getInstance().getApplicationContext(),
                    "收藏成功\n可在“我的-收藏查看和”\n管理哦~", R.drawable.community_stared_icon);//成功
        } else {
            ToastUtil.showWithIcon(MAppliction.getInstance().getApplicationContext(), "取消成功", R.drawable.product_toast_star_icon);
        }
    }

    public EventHelper getEventHelper() {
        return eventHelper;
    }

    public void setEventHelper(EventHelper helper) {
        this.eventHelper = helper;
    }

    /**
     * Hides the footer, marks the status as NO_DATA, then shows the status view. Draft loaders
     * re-show the footer after calling this.
     */
    public void noDataView() {
        EquipListViewModel.this.footerVisible.setValue(View.GONE);
        EquipListViewModel.this.dataStatuses.setValue(DataStatusView.Status.NO_DATA);
        EquipListViewModel.this.dataStatusVisible.setValue(View.VISIBLE);
    }

    /**
     * Any exception from building or sending the event is caught and dropped, so
     * removeSelectedByContentId always finishes.
     */
    private void trackListDetail(Context applicationContext, String lable) {
        try {
            if (eventHelper != null) {
                // The event carries a fixed category, the helper's page name, the label, an empty
                // field and the user id.
                Tracker.send(applicationContext, Tracker.createEvent("清单详情", eventHelper.getPageName(), lable, "", UserManager.getUserId()));
            }
        } catch (Exception e) {
        }
    }
}
