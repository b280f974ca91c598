/*
 * Binds a VideoPostDataModel to a video post editing screen: click handling, title and content
 * text, product and topic labels, a video thumbnail, upload status and the visibility of the
 * add-video and status views. setDataModel stores the model and marks it dirty, and
 * executeBindings reads the model's observable fields, registers for their changes and pushes
 * values into the views. When a registered observable later changes, onFieldChange sets that
 * field's dirty bit. The next executeBindings then refreshes only the views whose masks include
 * that bit, with bits as listed in the flag comments at the end of the class.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.post.model.VideoPostDataModel;

public class VideoPostItemBinding extends VideoPostLayoutBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id only take slots 12 to 21 of the 22-slot bindings array, after the root
        // at 0 and the bound views at 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.post_news_layout, 12);
        sViewsWithIds.put(R.id.video_layout, 13);
        sViewsWithIds.put(R.id.line2, 14);
        sViewsWithIds.put(R.id.line0, 15);
        sViewsWithIds.put(R.id.line, 16);
        sViewsWithIds.put(R.id.permissions_layout, 17);
        sViewsWithIds.put(R.id.close, 18);
        sViewsWithIds.put(R.id.tv_camera, 19);
        sViewsWithIds.put(R.id.tv_lib, 20);
        sViewsWithIds.put(R.id.tv_microphone, 21);
    }

    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set so the binding reads as pending until the constructor's
     * invalidateAll replaces it with the single 'all' bit.
     */
    private long mDirtyFlags = -1L;

    public VideoPostItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private VideoPostItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable fields this binding can register, matching local ids 0 to
        // 5 in onFieldChange; the casts follow the order of the superclass constructor's view
        // parameters.
        super(bindingComponent, root, 6
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.EditText) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (com.obtavel.android.util.image.RoundAngleImageView) bindings[3]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.EditText) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (com.obtavel.android.post.VideoUploadStatusView) bindings[4]
                , (android.widget.RelativeLayout) bindings[13]
        );
        // Clears the binding tags on the views this class writes to, once mapBindings has resolved
        // them to fields.
        this.postButton.setTag(null);
        this.contentEdit.setTag(null);
        this.addVideoImage.setTag(null);
        this.videoThumb.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryText.setTag(null);
        this.tagText.setTag(null);
        this.locationLayout.setTag(null);
        this.titleEdit.setTag(null);
        this.countText.setTag(null);
        this.channelLayout.setTag(null);
        this.uploadStatusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7 ('all'), and every mask tested in executeBindings includes it, so
                // the next pass rereads the model and rewrites every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // 71 is the same id that setDataModel reports through notifyPropertyChanged; any other
            // id returns false, telling the caller the variable is not part of this layout.
            if (71 == variableId) {
                setDataModel((com.obtavel.android.post.model.VideoPostDataModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setDataModel(@androidx.annotation.Nullable com.obtavel.android.post.model.VideoPostDataModel DataModel) {
        // Assigning the field alone would not redraw anything; the 0x40 bit makes every block in
        // executeBindings run, because all masks include it, and requestRebind schedules that
        // pass.
        this.dataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the first arguments given to updateRegistration in executeBindings, so
        // each case maps back to one model field and its dirty bit, from 0x1 for id 0 up to 0x20
        // for id 5.
        switch (localFieldId) {
            case 0 :
                return onChangeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVideoThumbUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeProductName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTopicName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePercent((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeStatus((androidx.databinding.ObservableField<com.obtavel.android.post.UploadStatus>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVisible(androidx.databinding.ObservableBoolean Visible, int fieldId) {
        // Only a whole-value change, reported as BR._all, marks the bit; a notification for any
        // other field id is left unhandled and returns false.
        if (fieldId == com.obtavel.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoThumbUrl(androidx.databinding.ObservableField<java.lang.String> VideoThumbUrl, int fieldId) {
        if (fieldId == com.obtavel.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductName(androidx.databinding.ObservableField<java.lang.String> ProductName, int fieldId) {
        if (fieldId == com.obtavel.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopicName(androidx.databinding.ObservableField<java.lang.String> TopicName, int fieldId) {
        if (fieldId == com.obtavel.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePercent(androidx.databinding.ObservableInt Percent, int fieldId) {
        if (fieldId == com.obtavel.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(androidx.databinding.ObservableField<com.obtavel.android.post.UploadStatus> Status, int fieldId) {
        if (fieldId == com.obtavel.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change arriving while views are
        // being updated sets a fresh bit and leads to another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener videoPostItemBindingDataModelOnClickVideoPostDataModel = null;
        androidx.databinding.ObservableField<com.obtavel.android.post.UploadStatus> dataModelStatus = null;
        java.lang.String dataModelTitleModelTitle = null;
        java.lang.String dataModelTopicNameTopicName = null;
        java.lang.String dataModelVideoThumbUrlVideoThumbUrl = null;
        androidx.databinding.ObservableField<java.lang.String> dataModelTopicName = null;
        androidx.databinding.ObservableInt dataModelPercent = null;
        java.lang.String dataModelProductNameProductName = null;
        int visibilityVisibleVISIBLEInt0GONEInt8Int0 = 0;
        androidx.databinding.ObservableBoolean dataModelVisible = null;
        int dataModelPercentInt = 0;
        // The model is read once into a local so a single pass works on one object even if
        // setDataModel runs meanwhile.
        com.obtavel.android.post.model.VideoPostDataModel dataModel = this.dataModel;
        com.obtavel.android.post.UploadStatus dataModelStatusModelStatus = null;
        androidx.databinding.ObservableField<java.lang.String> dataModelProductName = null;
        java.lang.String dataModelContentModelContent = null;
        androidx.databinding.ObservableField<java.lang.String> dataModelVideoThumbUrl = null;

        // 0xc1 is visible (0x1) plus model (0x40) plus all (0x80). For example, a visible change
        // sets only 0x1, so this block and the matching visibility block below run while the text,
        // thumbnail and status views are left alone.
        if ((dirtyFlags & 0xc1L) != 0) {


                if (dataModel != null) {
                    // read dataModel.visible
                    dataModelVisible = dataModel.visible;
                }
                // Registers this binding on the current visible observable under local id 0,
                // replacing any earlier one; with a null model it passes null, which drops the
                // registration.
                updateRegistration(0, dataModelVisible);
                boolean dataModelVisibleGet = false;
                if (dataModelVisible != null) {
                    // read dataModel.visible.get()
                    dataModelVisibleGet = dataModelVisible.get();
                }
                // Marks 0x200 or 0x100 in the local copy only, recording which way the visible
                // condition went for this pass.
                if(dataModelVisibleGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }


                // read dataModelVisible.get() ? VISIBLE : GONE
                visibilityVisibleVISIBLEInt0GONEInt8Int0 = ((dataModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listener, content and title are plain reads rather than observables, so they refresh
        // only when the model is replaced or everything is invalidated (0xc0).
        if ((dirtyFlags & 0xc0L) != 0) {



                // The PostClickListener instance is created once and reused; setValue points it at
                // the current model, so every clickable view shares one listener.
                if (dataModel != null) {
                    // read dataModel::onClick
                    videoPostItemBindingDataModelOnClickVideoPostDataModel = (((clickListener == null) ? (clickListener = new PostClickListener()) : clickListener).setValue(dataModel));
                    // read dataModel.content
                    dataModelContentModelContent = dataModel.getContent();
                    // read dataModel.title
                    dataModelTitleModelTitle = dataModel.getTitle();
                }
        }
        // 0xf0 adds status (0x20) and percent (0x10) to model and all, because bindUploadStatus
        // below takes both values; a status change therefore also rereads percent.
        if ((dirtyFlags & 0xf0L) != 0) {



                if (dataModel != null) {
                    // read dataModel.percent
                    dataModelPercent = dataModel.percent;
                }
                updateRegistration(4, dataModelPercent);


                if (dataModelPercent != null) {
                    // read dataModel.percent.get()
                    dataModelPercentInt = dataModelPercent.get();
                }
        }
        // 0xc4 and 0xc8 cover product name (0x4) and topic name (0x8) separately, so each label is
        // rewritten only for its own field.
        if ((dirtyFlags & 0xc4L) != 0) {



                if (dataModel != null) {
                    // read dataModel.ProductName
                    dataModelProductName = dataModel.getProductName();
                }
                updateRegistration(2, dataModelProductName);


                if (dataModelProductName != null) {
                    // read dataModel.ProductName.get()
                    dataModelProductNameProductName = dataModelProductName.get();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {



                if (dataModel != null) {
                    // read dataModel.TopicName
                    dataModelTopicName = dataModel.getTopicName();
                }
                updateRegistration(3, dataModelTopicName);


                if (dataModelTopicName != null) {
                    // read dataModel.TopicName.get()
                    dataModelTopicNameTopicName = dataModelTopicName.get();
                }
        }
        // 0xe2 joins thumb URL (0x2) and status (0x20), since loadVideoThumb takes both values.
        if ((dirtyFlags & 0xe2L) != 0) {



                if (dataModel != null) {
                    // read dataModel.VideoThumbUrl
                    dataModelVideoThumbUrl = dataModel.videoThumbUrl;
                }
                updateRegistration(1, dataModelVideoThumbUrl);


                if (dataModelVideoThumbUrl != null) {
                    // read dataModel.VideoThumbUrl.get()
                    dataModelVideoThumbUrlVideoThumbUrl = dataModelVideoThumbUrl.get();
                }
        }
        // Status has two consumers, so its mask 0xf2 is the union of 0xe2 and 0xf0. Worked case: a
        // percent change sets 0x10, so 0xf0 and 0xf2 match, percent and status are both read and
        // bindUploadStatus runs, while 0xe2 does not match and the thumbnail is not reloaded.
        if ((dirtyFlags & 0xf2L) != 0) {



                if (dataModel != null) {
                    // read dataModel.Status
                    dataModelStatus = dataModel.status;
                }
                updateRegistration(5, dataModelStatus);


                if (dataModelStatus != null) {
                    // read dataModel.Status.get()
                    dataModelStatusModelStatus = dataModelStatus.get();
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // With no model the listener local stays null, so these calls remove any click
            // listener set in an earlier pass.
            this.postButton.setOnClickListener(videoPostItemBindingDataModelOnClickVideoPostDataModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, dataModelContentModelContent);
            this.addVideoImage.setOnClickListener(videoPostItemBindingDataModelOnClickVideoPostDataModel);
            this.videoThumb.setOnClickListener(videoPostItemBindingDataModelOnClickVideoPostDataModel);
            this.categoryText.setOnClickListener(videoPostItemBindingDataModelOnClickVideoPostDataModel);
            this.locationLayout.setOnClickListener(videoPostItemBindingDataModelOnClickVideoPostDataModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEdit, dataModelTitleModelTitle);
            this.channelLayout.setOnClickListener(videoPostItemBindingDataModelOnClickVideoPostDataModel);
            this.uploadStatusView.setOnClickListener(videoPostItemBindingDataModelOnClickVideoPostDataModel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // VISIBLE when visible.get() is true; GONE when it is false, when the visible field is
            // null or when the model is null.
            this.addVideoImage.setVisibility(visibilityVisibleVISIBLEInt0GONEInt8Int0);
            this.uploadStatusView.setVisibility(visibilityVisibleVISIBLEInt0GONEInt8Int0);
        }
        if ((dirtyFlags & 0xe2L) != 0) {

            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadVideoThumb(this.videoThumb, dataModelVideoThumbUrlVideoThumbUrl, dataModelStatusModelStatus);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, dataModelProductNameProductName);
            // The same product name string feeds both the label text and bindProductDrawable, so
            // the two stay in step.
            com.obtavel.android.util.BindingAdapters.bindProductDrawable(this.tagText, dataModelProductNameProductName);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, dataModelTopicNameTopicName);
            com.obtavel.android.util.BindingAdapters.bindTopicDrawable(this.countText, dataModelTopicNameTopicName);
        }
        if ((dirtyFlags & 0xf0L) != 0) {

            // Percent falls back to 0 when the model or its percent field is null.
            com.obtavel.android.util.BindingAdapters.bindUploadStatus(this.uploadStatusView, dataModelStatusModelStatus, dataModelPercentInt);
        }
    }
    // Listener Stub Implementations
        private PostClickListener clickListener;
    /**
     * Forwards clicks to the model it was last given; one instance lives in clickListener and is
     * reused across binding passes.
     */
    public static class PostClickListener implements android.view.View.OnClickListener{
        private VideoPostDataModel value;
            public PostClickListener setValue(VideoPostDataModel value) {
            this.value = value;
            // Returning null for a null model lets a caller hand the result straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }

            @Override
            public void onClick(android.view.View arg0) {
                // Calls the stored model's onClick with the clicked view, so handling for all the
                // clickable views sits in that one model method.
                this.value.onClick(arg0);
            }
        }
    // dirty flag
    /* flag 0: model.visible */
    /* flag 1: model.videoThumbUrl */
    /* flag 2: model.productName */
    /* flag 3: model.topicName */
    /* flag 4: model.percent */
    /* flag 5: model.status */
    /* flag 6: model */
    /* flag 7: all */
    /* flag 8: model.visible is false */
    /* flag 9: model.visible is true */
}
