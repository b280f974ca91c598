/*
 * Binds one album row. It copies an AlbumListBean's title, description, selection and managing
 * flags, plus four icon URLs, into a root layout. That layout holds a cover image, two text views
 * and four icon slots, each slot an image paired with a badge view. setAlbum stores the bean, sets
 * a dirty bit and schedules a rebind; executeBindings later snapshots and clears the bits, reads
 * the bean once and pushes every value into the views. dirtyFlags is the state the setters and
 * executeBindings share, and each access to it is guarded by synchronizing on the binding.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.favorites.AlbumListBean;
import com.obtavel.android.favorites.WantOrderListViewModel;
import com.obtavel.android.widget.roundview.RoundConstraintLayout;
import com.obtavel.android.widget.roundview.RoundFrameLayout;

public class AlbumListBinding extends ItemMyWantOrderLayoutBinding  {

    /**
     * No included layouts, so mapBindings receives null here and creates no child bindings.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Places the four views that have ids into slots 12 to 15 of the 16-slot bindings array;
        // mapBindings fills the remaining slots from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rll_one, 12);
        sViewsWithIds.put(R.id.rll_two, 13);
        sViewsWithIds.put(R.id.rll_three, 14);
        sViewsWithIds.put(R.id.rll_four, 15);
    }
    /**
     * Views kept by this class rather than the superclass, each cast from a fixed slot of the
     * bindings array in the private constructor.
     */
    @androidx.annotation.NonNull
    private final RoundConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final ImageView firstIconImage;
    @androidx.annotation.NonNull
    private final ImageView firstIconBadge;
    @androidx.annotation.NonNull
    private final ImageView secondIconImage;
    @androidx.annotation.NonNull
    private final ImageView secondIconBadge;
    @androidx.annotation.NonNull
    private final ImageView thirdIconImage;
    @androidx.annotation.NonNull
    private final ImageView thirdIconBadge;
    @androidx.annotation.NonNull
    private final ImageView fourthIconImage;
    @androidx.annotation.NonNull
    private final ImageView fourthIconBadge;
    // bit 0x2: album, 0x4: rebind everything
    private long dirtyFlags = -1;
    /**
     * mapBindings walks root and returns a 16-slot array, indices 0 to 15, which the private
     * constructor unpacks purely by position, so slot numbers here must match the layout.
     */
    public AlbumListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Hands seven views to the superclass and keeps nine more itself; each setTag(null) clears the
     * tag the view carried from the layout. The closing invalidateAll sets the full-rebind bit, so
     * the first executeBindings fills every view even before any album is set.
     */
    private AlbumListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RoundFrameLayout) bindings[15]
            , (RoundFrameLayout) bindings[12]
            , (RoundFrameLayout) bindings[14]
            , (RoundFrameLayout) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.coverImage.setTag(null);
        this.rootLayout = (RoundConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstIconImage = (ImageView) bindings[10];
        this.firstIconImage.setTag(null);
        this.firstIconBadge = (ImageView) bindings[11];
        this.firstIconBadge.setTag(null);
        this.secondIconImage = (ImageView) bindings[4];
        this.secondIconImage.setTag(null);
        this.secondIconBadge = (ImageView) bindings[5];
        this.secondIconBadge.setTag(null);
        this.thirdIconImage = (ImageView) bindings[6];
        this.thirdIconImage.setTag(null);
        this.thirdIconBadge = (ImageView) bindings[7];
        this.thirdIconBadge.setTag(null);
        this.fourthIconImage = (ImageView) bindings[8];
        this.fourthIconImage.setTag(null);
        this.fourthIconBadge = (ImageView) bindings[9];
        this.fourthIconBadge.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        // Associates this binding with the root view so the binding can be found again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 rather than ORing it in, since that bit falls under the 0x6 mask
     * that gates every read and write in executeBindings; then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. It starts true because dirtyFlags starts at -1, and stays true
     * until executeBindings zeroes the field.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a numeric variable id to its typed setter and returns false for ids this layout
     * does not declare. A value of the wrong type for a known id fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (73 == variableId) {
            setViewModel((WantOrderListViewModel) variable);
        }
        else if (27 == variableId) {
            setAlbum((AlbumListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean before setting bit 0x2 under the lock. executeBindings reads album only
     * after taking the flags, so it always sees this value. It then notifies property 27 and
     * schedules a rebind. Null is accepted and binds every view as if the bean had no data.
     */
    @Override
    public void setAlbum(@androidx.annotation.Nullable AlbumListBean Album) {
        this.album = Album;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Only stores the view model: no dirty bit is set, no rebind is requested, and executeBindings
     * does not read it.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable WantOrderListViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    /**
     * The superclass was given 0 observed local fields, so there is nothing to track and every
     * change notification returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes dirtyFlags in one synchronized block. A setter that runs during this pass
     * then sets a fresh bit and causes another pass instead of being lost. The locals below start
     * at null, 0 or false so that a null album still yields defined values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AlbumListBean album = this.album;
        boolean albumIsSelectSafeUnbox = false;
        int albumMangingVisibility = 0;
        java.lang.String albumFirstIcon = null;
        java.lang.String albumTwoIcon = null;
        java.lang.String albumThreeIcon = null;
        java.lang.String albumFourIcon = null;
        java.lang.String albumGetAlbumTitle = null;
        java.lang.String albumDescInfo = null;
        int albumFirstIconVisibility = 0;
        int albumFirstIconEmptyVisibility = 0;
        int albumTwoIconVisibility = 0;
        int albumTwoIconEmptyVisibility = 0;
        int albumThreeIconVisibility = 0;
        int albumThreeIconEmptyVisibility = 0;
        int albumFourIconVisibility = 0;
        int albumFourIconEmptyVisibility = 0;

        // Mask 0x6 covers the album bit 0x2 and the full-rebind bit 0x4; with neither set, nothing
        // is read and no view is written.
        if ((dirtyFlags & 0x6L) != 0) {
                java.lang.String albumFirstIconForCheck = null;
                java.lang.String albumTwoIconForCheck = null;
                java.lang.String albumThreeIconForCheck = null;
                java.lang.String albumFourIconForCheck = null;
                java.lang.Boolean albumIsSelect = null;
                java.lang.Boolean albumGetManging = null;

                // With a null album every getter result below stays null, so the empty checks see
                // null icons and safeUnbox turns both null flags into false.
                if (album != null) {
                    // read album.firstIcon
                    albumFirstIconForCheck = album.firstIcon();
                    // read album.threeIcon
                    albumThreeIconForCheck = album.threeIcon();
                    albumThreeIcon = album.threeIcon();
                    // read album.albumTitle
                    albumGetAlbumTitle = album.getAlbumTitle();
                    // read album.twoIcon
                    albumTwoIconForCheck = album.twoIcon();
                    // read album.descInfo
                    albumDescInfo = album.descInfo();
                    // read album.fourIcon
                    albumFourIconForCheck = album.fourIcon();
                    // read album.isSelect
                    albumIsSelect = album.isSelect();
                    albumTwoIcon = album.twoIcon();
                    albumFirstIcon = album.firstIcon();
                    albumFourIcon = album.fourIcon();
                    // read album.manging
                    albumGetManging = album.getManging();
                }

                // read album.xxxIcon.isEmpty(), a null icon counts as not empty
                boolean albumFirstIconIsEmpty = albumFirstIconForCheck != null ? albumFirstIconForCheck.isEmpty() : false;
                boolean albumThreeIconIsEmpty = albumThreeIconForCheck != null ? albumThreeIconForCheck.isEmpty() : false;
                boolean albumTwoIconIsEmpty = albumTwoIconForCheck != null ? albumTwoIconForCheck.isEmpty() : false;
                boolean albumFourIconIsEmpty = albumFourIconForCheck != null ? albumFourIconForCheck.isEmpty() : false;
                // read safeUnbox(album.isSelect)
                albumIsSelectSafeUnbox = ViewDataBinding.safeUnbox(albumIsSelect);
                // read safeUnbox(album.manging)
                boolean albumGetMangingSafeUnbox = ViewDataBinding.safeUnbox(albumGetManging);
            // The extra bits ORed in here and below only record which branch was taken; they land
            // in the local copy, so the field cleared above stays cleared.
            if((dirtyFlags & 0x6L) != 0) {
                if(albumGetMangingSafeUnbox) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // Example: an empty icon string gives isEmpty true, so the has-flag is false; a
                // null icon gives isEmpty false, so the has-flag is true.
                boolean albumHasFirstIcon = !albumFirstIconIsEmpty;
                boolean albumHasThreeIcon = !albumThreeIconIsEmpty;
                boolean albumHasTwoIcon = !albumTwoIconIsEmpty;
                boolean albumHasFourIcon = !albumFourIconIsEmpty;
                // read safeUnbox(album.manging) ? View.VISIBLE : View.GONE
                albumMangingVisibility = ((albumGetMangingSafeUnbox) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x6L) != 0) {
                if(albumHasFirstIcon) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(albumHasThreeIcon) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(albumHasTwoIcon) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(albumHasFourIcon) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
            }

                // Each icon gets a complementary pair: the image is VISIBLE and the badge GONE
                // when the icon is present, and the reverse when it is empty, so exactly one of
                // the two shows. A null album falls on the present side, showing the images and
                // hiding the badges.
                albumFirstIconEmptyVisibility = ((albumHasFirstIcon) ? (View.GONE) : (View.VISIBLE));
                albumFirstIconVisibility = ((albumHasFirstIcon) ? (View.VISIBLE) : (View.GONE));
                albumThreeIconVisibility = ((albumHasThreeIcon) ? (View.VISIBLE) : (View.GONE));
                albumThreeIconEmptyVisibility = ((albumHasThreeIcon) ? (View.GONE) : (View.VISIBLE));
                albumTwoIconEmptyVisibility = ((albumHasTwoIcon) ? (View.GONE) : (View.VISIBLE));
                albumTwoIconVisibility = ((albumHasTwoIcon) ? (View.VISIBLE) : (View.GONE));
                albumFourIconVisibility = ((albumHasFourIcon) ? (View.VISIBLE) : (View.GONE));
                albumFourIconEmptyVisibility = ((albumHasFourIcon) ? (View.GONE) : (View.VISIBLE));
        }
        // Writes every view in one pass whenever the album bit or the full-rebind bit was set,
        // even if only one value changed. The cover image shows only when manging is true, and its
        // selected state follows isSelect; both are false for a null album.
        if ((dirtyFlags & 0x6L) != 0) {
            com.obtavel.android.util.BindingAdapters.bindSelected(this.coverImage, albumIsSelectSafeUnbox);
            this.coverImage.setVisibility(albumMangingVisibility);
            // Each slot's image gets its URL through loadImage, and its image and badge
            // visibilities come from the same icon getter, so the two always agree within a slot.
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadImage(this.firstIconImage, albumFourIcon);
            this.firstIconImage.setVisibility(albumFourIconVisibility);
            this.firstIconBadge.setVisibility(albumFourIconEmptyVisibility);
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadImage(this.secondIconImage, albumFirstIcon);
            this.secondIconImage.setVisibility(albumFirstIconVisibility);
            this.secondIconBadge.setVisibility(albumFirstIconEmptyVisibility);
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadImage(this.thirdIconImage, albumTwoIcon);
            this.thirdIconImage.setVisibility(albumTwoIconVisibility);
            this.thirdIconBadge.setVisibility(albumTwoIconEmptyVisibility);
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadImage(this.fourthIconImage, albumThreeIcon);
            this.fourthIconImage.setVisibility(albumThreeIconVisibility);
            this.fourthIconBadge.setVisibility(albumThreeIconEmptyVisibility);
            // A null title or description is written as null text; TextViewBindingAdapter.setText
            // skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, albumGetAlbumTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, albumDescInfo);
        }
    }
}
