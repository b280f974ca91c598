/*
 * Binds one VideoDataModel to a fixed set of views on a video detail screen, and uses a long bit
 * mask to track which parts need refreshing. Eleven observable members of the model are registered
 * under local ids 0–10, and a change to any of them sets its own bit (0x1 to 0x400) through
 * onFieldChange. Assigning a new model sets 0x800, and invalidateAll sets 0x1000. executeBindings
 * takes and clears the mask under the object lock, reads only the values whose bit (or
 * 0x800/0x1000) is set, and then pushes each value to its views under the same mask test. A single
 * ClickHandler instance is kept across models and attached as the click listener to most of the
 * bound views.
 */
package com.obtavel.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.obtavel.android.R;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.video.model.VideoDataModel;
import com.obtavel.android.video.widget.component.SmallVideoDetailControlView;
import com.obtavel.android.widget.ExpandableTextView2;
import com.obtavel.android.widget.roundview.RoundTextView;

/**
 * Fills in the views declared by SmallVideoDetailBinding from a 22-slot bindings array and keeps
 * them in step with the videoData variable.
 */
public class SmallVideoDetailBinding2 extends SmallVideoDetailBinding {

    /**
     * No layouts are included, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots 15–21 in the bindings array,
     * so mapBindings can still locate those views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the bindings array; it is only tagged in the constructor and not touched
     * afterwards.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Created on the first pass with a non-null model, then re-pointed at each new model by
     * setModel instead of being replaced.
     */
    private SmallVideoDetailBinding2.ClickHandler mClickHandler;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x1000
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_video_view_container, 15);
        sViewsWithIds.put(R.id.bottom_mask, 16);
        sViewsWithIds.put(R.id.top_mask, 17);
        sViewsWithIds.put(R.id.ll_desc, 18);
        sViewsWithIds.put(R.id.lable_layout, 19);
        sViewsWithIds.put(R.id.ll_fun, 20);
        sViewsWithIds.put(R.id.bottom_view, 21);
    }

    public SmallVideoDetailBinding2(@Nullable
                                            DataBindingComponent bindingComponent, @NonNull
                                            View root) {
        // 22 slots cover indices 0–21, which the private constructor casts to concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change reported during the rest of this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VideoDataModel videoData = this.videoData;
        String videoAuthorPic;
        String videoImgsrc;
        boolean videoFllowStatusNotGet;
        String videoDescStrGet;
        int videoScaleType;
        String videoSubjectName;
        int videoCommunityVisibleGet;
        String videoLikeStrGet;
        int videoShowStatusStrVisibility;
        String videoCommentStrGet;
        String videoCommunityName;
        int videoHasLikeGet;
        String videoFixedAuthor;
        int videoSubjectVisibleGet;
        Drawable followDrawable;
        int videoShowAddVisibility;
        String videoDataId;
        String videoStitle;
        SmallVideoDetailBinding2.ClickHandler clickHandler;
        int videoRecommGoodVisibleGet;

        // 0x1fff spans bits 0–12, meaning the eleven observables, the model and invalidateAll;
        // when none are set, every local below keeps its default and no view mask matches.
        if ((dirtyFlags & 0x1fffL) != 0L) {
            // Plain model fields such as id, stitle and imgsrc have no change listener, so they
            // are reread only when the model is replaced (0x800) or everything is invalidated
            // (0x1000).
            long showAddFlags = dirtyFlags & 0x1800L;
            if (showAddFlags != 0L) {
                boolean videoDataShowAdd;
                if (videoData != null) {
                    // read videoData.fixedAuthor
                    videoFixedAuthor = videoData.getFixedAuthor();
                    // read videoData.scaleType
                    videoScaleType = videoData.getScaleType();
                    // read videoData.showAdd()
                    videoDataShowAdd = videoData.showAdd();
                    // read videoData.id
                    videoDataId = videoData.getId();
                    // read videoData.stitle
                    videoStitle = videoData.stitle;
                    // read videoData.authorPic
                    videoAuthorPic = videoData.authorPic;
                    // read videoData.imgsrc
                    videoImgsrc = videoData.imgsrc;
                } else {
                    videoScaleType = 0;
                    videoDataShowAdd = false;
                    videoStitle = null;
                    videoAuthorPic = null;
                    videoImgsrc = null;
                    videoFixedAuthor = null;
                    videoDataId = null;
                }
                if (showAddFlags != 0L) {
                    dirtyFlags |= videoDataShowAdd ? 0x10000L : 0x8000L;
                }
                // For example, showAdd() true gives View.VISIBLE for avatarImage, and false gives
                // View.GONE.
                videoShowAddVisibility = videoDataShowAdd ? View.VISIBLE : View.GONE;
            } else {
                // These defaults are never written to views, because the matching view update
                // below tests the same 0x1800 mask.
                videoShowAddVisibility = 0;
                videoScaleType = 0;
                videoStitle = null;
                videoAuthorPic = null;
                videoImgsrc = null;
                videoFixedAuthor = null;
                videoDataId = null;
            }

            // Mask 0x1801 is follow status plus model/invalidate; because it contains 0x1800, the
            // click handler built here is always ready when the 0x1800 view block uses it.
            long followFlags = dirtyFlags & 0x1801L;
            if (followFlags != 0L) {
                ObservableBoolean videoFllowStatus;
                if (videoData != null) {
                    SmallVideoDetailBinding2.ClickHandler handler = mClickHandler;
                    if (handler == null) {
                        handler = new SmallVideoDetailBinding2.ClickHandler();
                        mClickHandler = handler;
                    }
                    // setModel returns the handler itself here, because the model is known to be
                    // non-null.
                    clickHandler = handler.setModel(videoData);
                    // read videoData.fllowStatus
                    videoFllowStatus = videoData.fllowStatus;
                } else {
                    videoFllowStatus = null;
                    clickHandler = null;
                }
                // Moves the listener for local id 0 onto the current model's ObservableBoolean, so
                // its later changes reach onChangeFollowStatus and set bit 0x1.
                updateRegistration(0, videoFllowStatus);
                boolean videoFllowStatusGet;
                if (videoFllowStatus != null) {
                    // read videoData.fllowStatus.get()
                    videoFllowStatusGet = videoFllowStatus.get();
                } else {
                    videoFllowStatusGet = false;
                }
                if (followFlags != 0L) {
                    if (videoFllowStatusGet) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                    }
                }
                // The drawable is loaded with avatarImage's context and selected purely by the
                // follow flag.
                followDrawable = videoFllowStatusGet
                        ? AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.small_video_follow)
                        : AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.small_video_unfollow);
                // The inverse is passed as the clickable flag to setOnClick, so once followed,
                // avatarImage stops responding to clicks.
                videoFllowStatusNotGet = !videoFllowStatusGet;
            } else {
                followDrawable = null;
                videoFllowStatusNotGet = false;
                clickHandler = null;
            }

            // Each block from here on has the same shape: its mask is its own bit ORed with
            // 0x1800, it re-registers the model's observable under its local id, then reads the
            // value, falling back to 0 or null when the model or observable is null.
            if ((dirtyFlags & 0x1802L) != 0L) {
                ObservableInt videoHasLike;
                if (videoData != null) {
                    // read videoData.hasLike
                    videoHasLike = videoData.hasLike;
                } else {
                    videoHasLike = null;
                }
                updateRegistration(1, videoHasLike);
                if (videoHasLike != null) {
                    // read videoData.hasLike.get()
                    videoHasLikeGet = videoHasLike.get();
                } else {
                    videoHasLikeGet = 0;
                }
            } else {
                videoHasLikeGet = 0;
            }

            if ((dirtyFlags & 0x1804L) != 0L) {
                ObservableField<String> videoDescStr;
                if (videoData != null) {
                    // read videoData.descStr
                    videoDescStr = videoData.getDescStr();
                } else {
                    videoDescStr = null;
                }
                updateRegistration(2, videoDescStr);
                if (videoDescStr != null) {
                    // read videoData.descStr.get()
                    videoDescStrGet = videoDescStr.get();
                } else {
                    videoDescStrGet = null;
                }
            } else {
                videoDescStrGet = null;
            }

            if ((dirtyFlags & 0x1808L) != 0L) {
                ObservableField<String> videoCommentStr;
                if (videoData != null) {
                    // read videoData.commentStr
                    videoCommentStr = videoData.commentStr;
                } else {
                    videoCommentStr = null;
                }
                updateRegistration(3, videoCommentStr);
                if (videoCommentStr != null) {
                    // read videoData.commentStr.get()
                    videoCommentStrGet = videoCommentStr.get();
                } else {
                    videoCommentStrGet = null;
                }
            } else {
                videoCommentStrGet = null;
            }

            if ((dirtyFlags & 0x1810L) != 0L) {
                ObservableInt videoRecommGoodVisible;
                if (videoData != null) {
                    // read videoData.recommGoodVisible
                    videoRecommGoodVisible = videoData.recommGoodVisible;
                } else {
                    videoRecommGoodVisible = null;
                }
                updateRegistration(4, videoRecommGoodVisible);
                if (videoRecommGoodVisible != null) {
                    // read videoData.recommGoodVisible.get()
                    videoRecommGoodVisibleGet = videoRecommGoodVisible.get();
                } else {
                    videoRecommGoodVisibleGet = 0;
                }
            } else {
                videoRecommGoodVisibleGet = 0;
            }

            if ((dirtyFlags & 0x1820L) != 0L) {
                ObservableInt videoCommunityVisible;
                if (videoData != null) {
                    // read videoData.communityVisible
                    videoCommunityVisible = videoData.communityVisible;
                } else {
                    videoCommunityVisible = null;
                }
                updateRegistration(5, videoCommunityVisible);
                if (videoCommunityVisible != null) {
                    // read videoData.communityVisible.get()
                    videoCommunityVisibleGet = videoCommunityVisible.get();
                } else {
                    videoCommunityVisibleGet = 0;
                }
            } else {
                videoCommunityVisibleGet = 0;
            }

            if ((dirtyFlags & 0x1840L) != 0L) {
                ObservableField<String> videoLikeStr;
                if (videoData != null) {
                    // read videoData.likeStr
                    videoLikeStr = videoData.likeStr;
                } else {
                    videoLikeStr = null;
                }
                updateRegistration(6, videoLikeStr);
                if (videoLikeStr != null) {
                    // read videoData.likeStr.get()
                    videoLikeStrGet = videoLikeStr.get();
                } else {
                    videoLikeStrGet = null;
                }
            } else {
                videoLikeStrGet = null;
            }

            // The subject name needs three null checks (model, observable, held DTO), and any null
            // along the way leaves the tag text null.
            if ((dirtyFlags & 0x1880L) != 0L) {
                ObservableField<VideoDataModel.SubjectListDTO> videoSubjectList;
                if (videoData != null) {
                    // read videoData.subjectList()
                    videoSubjectList = videoData.getSubjectList();
                } else {
                    videoSubjectList = null;
                }
                updateRegistration(7, videoSubjectList);
                VideoDataModel.SubjectListDTO videoSubjectListGet;
                if (videoSubjectList != null) {
                    // read videoData.subjectList().get()
                    videoSubjectListGet = videoSubjectList.get();
                } else {
                    videoSubjectListGet = null;
                }
                if (videoSubjectListGet != null) {
                    // read videoData.subjectList().get().subjectName
                    videoSubjectName = videoSubjectListGet.getSubjectName();
                } else {
                    videoSubjectName = null;
                }
            } else {
                videoSubjectName = null;
            }

            if ((dirtyFlags & 0x1900L) != 0L) {
                ObservableInt videoSubjectVisible;
                if (videoData != null) {
                    // read videoData.subjectVisible
                    videoSubjectVisible = videoData.subjectVisible;
                } else {
                    videoSubjectVisible = null;
                }
                updateRegistration(8, videoSubjectVisible);
                if (videoSubjectVisible != null) {
                    // read videoData.subjectVisible.get()
                    videoSubjectVisibleGet = videoSubjectVisible.get();
                } else {
                    videoSubjectVisibleGet = 0;
                }
            } else {
                videoSubjectVisibleGet = 0;
            }

            // Same three-step null chain as the subject block, but for the community name shown on
            // followButton.
            if ((dirtyFlags & 0x1A00L) != 0L) {
                ObservableField<VideoDataModel.CommunityListDTO> videoCommunityList;
                if (videoData != null) {
                    // read videoData.communityList()
                    videoCommunityList = videoData.getCommunityList();
                } else {
                    videoCommunityList = null;
                }
                updateRegistration(9, videoCommunityList);
                VideoDataModel.CommunityListDTO videoCommunityListGet;
                if (videoCommunityList != null) {
                    // read videoData.communityList().get()
                    videoCommunityListGet = videoCommunityList.get();
                } else {
                    videoCommunityListGet = null;
                }
                if (videoCommunityListGet != null) {
                    // read videoData.communityList().get().communityName
                    videoCommunityName = videoCommunityListGet.getCommunityName();
                } else {
                    videoCommunityName = null;
                }
            } else {
                videoCommunityName = null;
            }

            // 0x1C00 is bit 0x400 for showStatusStr plus the model and invalidate bits.
            long statusFlags = dirtyFlags & 0x1C00L;
            if (statusFlags != 0L) {
                ObservableBoolean videoShowStatusStr;
                if (videoData != null) {
                    // read videoData.showStatusStr
                    videoShowStatusStr = videoData.showStatusStr;
                } else {
                    videoShowStatusStr = null;
                }
                updateRegistration(10, videoShowStatusStr);
                boolean videoShowStatusStrGet;
                if (videoShowStatusStr != null) {
                    // read videoData.showStatusStr.get()
                    videoShowStatusStrGet = videoShowStatusStr.get();
                } else {
                    videoShowStatusStrGet = false;
                }
                if (statusFlags != 0L) {
                    dirtyFlags |= videoShowStatusStrGet ? 0x100000L : 0x80000L;
                }
                // For example, showStatusStr true shows timeText, and false or a missing
                // observable hides it with View.GONE.
                videoShowStatusStrVisibility = videoShowStatusStrGet ? View.VISIBLE : View.GONE;
            } else {
                videoShowStatusStrVisibility = 0;
            }
        } else {
            // Nothing dirty, so every value is defaulted; none of the view blocks below will match
            // either.
            videoScaleType = 0;
            videoCommunityVisibleGet = 0;
            videoCommunityName = null;
            videoDataId = null;
            videoShowAddVisibility = 0;
            clickHandler = null;
            videoFllowStatusNotGet = false;
            videoFixedAuthor = null;
            videoAuthorPic = null;
            videoImgsrc = null;
            videoRecommGoodVisibleGet = 0;
            videoStitle = null;
            followDrawable = null;
            videoHasLikeGet = 0;
            videoShowStatusStrVisibility = 0;
            videoSubjectVisibleGet = 0;
            videoSubjectName = null;
            videoCommentStrGet = null;
            videoDescStrGet = null;
            videoLikeStrGet = null;
        }
        // These views depend only on plain model fields or the handler, so they update only when
        // the model changes or everything is invalidated, not on observable changes.
        if ((dirtyFlags & 0x1800L) != 0L) {
            this.followButton.setOnClickListener(clickHandler);
            this.avatarImage.setVisibility(videoShowAddVisibility);
            this.likeButton.setOnClickListener(clickHandler);
            // shareIcon receives the author picture through the app's round-image adapter.
            BindingAdapters.bindRoundImageUrl(this.shareIcon, videoAuthorPic);
            this.shareIcon.setOnClickListener(clickHandler);
            this.titleText.setOnClickListener(clickHandler);
            BindingAdapters.bindVideoId(this.controlView, videoDataId);
            // The thumbnail source and scale type are applied together in a single adapter call.
            BindingAdapters.bindThumbScale(this.controlView, videoImgsrc, videoScaleType);
            this.tagButton.setOnClickListener(clickHandler);
            this.authorNameText.setOnClickListener(clickHandler);
            this.commentButton.setOnClickListener(clickHandler);
            TextViewBindingAdapter.setText(this.countText, videoStitle);
            this.shareText.setOnClickListener(clickHandler);
            TextViewBindingAdapter.setText(this.shareText, videoFixedAuthor);
            this.likeText.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x1A00L) != 0L) {
            TextViewBindingAdapter.setText(this.followButton, videoCommunityName);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            // The model's int is handed to setVisibility as is, so it must already be a View
            // visibility constant.
            this.followButton.setVisibility(videoCommunityVisibleGet);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            ViewBindingAdapter.setBackground(this.avatarImage, followDrawable);
            // Background and click state are updated together because both come from the same
            // follow flag.
            ViewBindingAdapter.setOnClick(this.avatarImage, clickHandler, videoFllowStatusNotGet);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            this.likeButton.setVisibility(videoRecommGoodVisibleGet);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            TextViewBindingAdapter.setText(this.tagButton, videoSubjectName);
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            this.tagButton.setVisibility(videoSubjectVisibleGet);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            TextViewBindingAdapter.setText(this.authorNameText, videoCommentStrGet);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, videoDescStrGet);
        }
        if ((dirtyFlags & 0x1C00L) != 0L) {
            this.timeText.setVisibility(videoShowStatusStrVisibility);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            // The like icon is chosen by the app adapter from the int flag, while the like count
            // text is set separately below.
            BindingAdapters.bindLikeIcon(this.likeText, videoHasLikeGet);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            TextViewBindingAdapter.setText(this.likeText, videoLikeStrGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVideoData(@Nullable
                             VideoDataModel VideoData) {
        // The field is assigned before the dirty bit is raised, so the pass triggered by
        // requestRebind reads the new model.
        this.videoData = VideoData;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that variable id 70 changed; setVariable routes the same
        // id back to this method.
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the mask, since 0x1000 appears in every mask in
            // executeBindings and forces all views to rebind.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration order in executeBindings; an unknown id returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeFollowStatus((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeHasLike((ObservableInt) object, fieldId);
            case 2:
                return onChangeDescStr((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeCommentStr((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeRecommGoodVisible((ObservableInt) object, fieldId);
            case 5:
                return onChangeCommunityVisible((ObservableInt) object, fieldId);
            case 6:
                return onChangeLikeStr((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeSubjectList((ObservableField<VideoDataModel.SubjectListDTO>) object, fieldId);
            case 8:
                return onChangeSubjectVisible((ObservableInt) object, fieldId);
            case 9:
                return onChangeCommunityList((ObservableField<VideoDataModel.CommunityListDTO>) object, fieldId);
            case 10:
                return onChangeShowStatusStr((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFollowStatus(ObservableBoolean ObservableBoolean, int fieldId) {
        // fieldId 0 is the whole-value change that Observable types report when set; other ids are
        // ignored, and false tells the caller no rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHasLike(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            // Bit 0x2 affects only the like icon on likeText.
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescStr(ObservableField<String> stringField, int fieldId) {
        if (fieldId == 0) {
            // Bit 0x4 affects only descriptionText.
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCommentStr(ObservableField<String> stringField, int fieldId) {
        if (fieldId == 0) {
            // Bit 0x8 affects only authorNameText's text.
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecommGoodVisible(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            // Bit 0x10 affects only likeButton's visibility.
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCommunityVisible(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            // Bit 0x20 affects only followButton's visibility.
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLikeStr(ObservableField<String> stringField, int fieldId) {
        if (fieldId == 0) {
            // Bit 0x40 affects only likeText's text.
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubjectList(ObservableField<VideoDataModel.SubjectListDTO> subjectListField, int fieldId) {
        if (fieldId == 0) {
            // Bit 0x80 covers replacement of the subject DTO, which refreshes tagButton's text.
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubjectVisible(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            // Bit 0x100 affects only tagButton's visibility.
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCommunityList(ObservableField<VideoDataModel.CommunityListDTO> communityListField, int fieldId) {
        if (fieldId == 0) {
            // Bit 0x200 covers replacement of the community DTO, which refreshes followButton's
            // text.
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowStatusStr(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            // Bit 0x400 affects only timeText's visibility.
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable
                               Object variable) {
        boolean variableSet = true;
        // Only variable id 70 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (70 == variableId) {
            setVideoData((VideoDataModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private SmallVideoDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable local ids (0–10); each bindings slot is cast to the view
        // type the parent class declares for it.
        super(bindingComponent, root, 11, (View) bindings[16], (RelativeLayout) bindings[21], (RoundTextView) bindings[7],
                (FrameLayout) bindings[15], (ImageView) bindings[9], (RoundTextView) bindings[13], (ImageView) bindings[8],
                (LinearLayout) bindings[19], (LinearLayout) bindings[18], (LinearLayout) bindings[20], (TextView) bindings[14],
                (SmallVideoDetailControlView) bindings[1], (RoundTextView) bindings[6], (View) bindings[17],
                (TextView) bindings[11], (ExpandableTextView2) bindings[5], (TextView) bindings[12],
                (RoundTextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[10]);
        // Clearing the tags that were used to find views during mapBindings leaves the views' tags
        // free for other use.
        this.followButton.setTag(null);
        this.avatarImage.setTag(null);
        this.likeButton.setTag(null);
        this.shareIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.controlView.setTag(null);
        this.tagButton.setTag(null);
        this.authorNameText.setTag(null);
        this.descriptionText.setTag(null);
        this.commentButton.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        this.shareText.setTag(null);
        this.likeText.setTag(null);
        // Links the binding to its root view, so the binding can be retrieved from that view.
        setRootTag(root);
        // Guarantees that the first executeBindings pass binds every view.
        invalidateAll();
    }

    // Forwards clicks on the bound views to the current VideoDataModel
    public static class ClickHandler implements View.OnClickListener {
        private VideoDataModel value;
        /**
         * Returning null for a null model means the views get no listener instead of one that
         * would call into a missing model.
         */
        public SmallVideoDetailBinding2.ClickHandler setModel(VideoDataModel model) {
            this.value = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the model, which decides the action based on that view.
            this.value.onclick(arg0);
        }
    }
}
