/*
 * Binds a drawer panel so that each of its thirteen clickable views forwards clicks to a method on
 * PersonalDrawerViewModel. setViewModel stores the model and sets bit 0x1, and invalidateAll sets
 * bit 0x2. On either bit, executeBindings gives the current model to one cached listener per
 * target method and attaches those listeners to the views. Each of the eleven nested listener
 * classes holds a model and calls one of its methods on click. Their setValue returns null for a
 * null model, so a null model leaves every view with no listener. The avatar image, title view and
 * name text share one listener.
 */
package com.obtavel.android.databinding;

import android.view.View;

public class PersonalDrawerBinding extends PersonalDrawerViewBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // All 14 slots come from views tagged for binding, so no id-to-slot table is needed.
        sViewsWithIds = null;
    }

    /**
     * These fields are assigned only in the private constructor, each from a fixed slot of the
     * bindings array.
     */
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final com.obtavel.android.personal.view.PersonalDrawerItemView itemView10;
    @androidx.annotation.NonNull
    private final com.obtavel.android.personal.view.PersonalDrawerItemView itemView11;
    @androidx.annotation.NonNull
    private final com.obtavel.android.personal.view.PersonalDrawerItemView itemView12;
    @androidx.annotation.NonNull
    private final com.obtavel.android.personal.view.PersonalDrawerItemView itemView13;
    @androidx.annotation.NonNull
    private final android.widget.TextView titleView;
    @androidx.annotation.NonNull
    private final com.obtavel.android.personal.view.PersonalDrawerItemView itemView4;
    @androidx.annotation.NonNull
    private final com.obtavel.android.personal.view.PersonalDrawerItemView itemView5;
    @androidx.annotation.NonNull
    private final com.obtavel.android.personal.view.PersonalDrawerItemView itemView6;
    @androidx.annotation.NonNull
    private final com.obtavel.android.personal.view.PersonalDrawerItemView itemView7;
    @androidx.annotation.NonNull
    private final com.obtavel.android.personal.view.PersonalDrawerItemView itemView8;
    @androidx.annotation.NonNull
    private final com.obtavel.android.personal.view.PersonalDrawerItemView itemView9;

    /**
     * Each listener object is created on the first pass that has a non-null model and is then
     * reused. Later passes only change the model it points to.
     */
    private SecondaryClickListener secondaryClickListener;
    private PraiseClickListener praiseClickListener;
    private ActiveCenterClickListener activeCenterClickListener;
    private CreatorClickListener creatorClickListener;
    private AboutClickListener aboutClickListener;
    private ThirdClickListener thirdClickListener;
    private HelpClickListener helpClickListener;
    private HistoryClickListener historyClickListener;
    private FavoriteClickListener favoriteClickListener;
    private AssessorPageClickListener assessorPageClickListener;
    private AuthenticationClickListener authenticationClickListener;
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long dirtyFlags = -1L;

    public PersonalDrawerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                 @androidx.annotation.NonNull View root) {
        // mapBindings returns the layout's 14 views in slots 0 to 13 for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setViewModel during this pass
        // schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.obtavel.android.personal.vm.PersonalDrawerViewModel viewModel = this.viewModel;
        SecondaryClickListener viewModelOnSecondaryClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnSecondaryClickClickListener = null;
        PraiseClickListener viewModelOnPraiseClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnPraiseClickClickListener = null;
        ActiveCenterClickListener viewModelOnActiveCenterClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnActiveCenterClickClickListener = null;
        CreatorClickListener viewModelOnCreatorClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnCreatorClickClickListener = null;
        AboutClickListener viewModelOnAboutClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnAboutClickClickListener = null;
        ThirdClickListener viewModelOnThirdClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnThirdClickClickListener = null;
        HelpClickListener viewModelOnHelpClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnHelpClickClickListener = null;
        HistoryClickListener viewModelOnHistoryClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnHistoryClickClickListener = null;
        FavoriteClickListener viewModelOnFavoriteClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnFavoriteClickClickListener = null;
        AssessorPageClickListener viewModelOnAssessorPageClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnAssessorPageClickClickListener = null;
        AuthenticationClickListener viewModelOnAuthenticationClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnAuthenticationClickClickListener = null;

        // Mask 0x3 is the union of the setter bit and the invalidate bit, so either a new model or
        // invalidateAll rebuilds all thirteen listener assignments.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every local stays null, and the block below sets the listeners
                // of all thirteen views to null.
                if (viewModel != null) {
                    // read viewModel::onSecondaryClick
                    viewModelOnSecondaryClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnSecondaryClickClickListener = secondaryClickListener == null ? (secondaryClickListener = new SecondaryClickListener()) : secondaryClickListener;
                    viewModelOnSecondaryClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnSecondaryClickClickListener = viewModelOnSecondaryClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnSecondaryClickClickListener.setValue(viewModel);
                    // read viewModel::onPraiseClick
                    viewModelOnPraiseClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnPraiseClickClickListener = praiseClickListener == null ? (praiseClickListener = new PraiseClickListener()) : praiseClickListener;
                    viewModelOnPraiseClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnPraiseClickClickListener = viewModelOnPraiseClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnPraiseClickClickListener.setValue(viewModel);
                    // read viewModel::onActiveCenterClick
                    viewModelOnActiveCenterClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnActiveCenterClickClickListener = activeCenterClickListener == null ? (activeCenterClickListener = new ActiveCenterClickListener()) : activeCenterClickListener;
                    viewModelOnActiveCenterClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnActiveCenterClickClickListener = viewModelOnActiveCenterClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnActiveCenterClickClickListener.setValue(viewModel);
                    // read viewModel::onCreatorClick
                    viewModelOnCreatorClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnCreatorClickClickListener = creatorClickListener == null ? (creatorClickListener = new CreatorClickListener()) : creatorClickListener;
                    viewModelOnCreatorClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnCreatorClickClickListener = viewModelOnCreatorClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnCreatorClickClickListener.setValue(viewModel);
                    // read viewModel::onAboutClick
                    viewModelOnAboutClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnAboutClickClickListener = aboutClickListener == null ? (aboutClickListener = new AboutClickListener()) : aboutClickListener;
                    viewModelOnAboutClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnAboutClickClickListener = viewModelOnAboutClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnAboutClickClickListener.setValue(viewModel);
                    // read viewModel::onThirdClick
                    viewModelOnThirdClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnThirdClickClickListener = thirdClickListener == null ? (thirdClickListener = new ThirdClickListener()) : thirdClickListener;
                    viewModelOnThirdClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnThirdClickClickListener = viewModelOnThirdClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnThirdClickClickListener.setValue(viewModel);
                    // read viewModel::onHelpClick
                    viewModelOnHelpClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnHelpClickClickListener = helpClickListener == null ? (helpClickListener = new HelpClickListener()) : helpClickListener;
                    viewModelOnHelpClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnHelpClickClickListener = viewModelOnHelpClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnHelpClickClickListener.setValue(viewModel);
                    // read viewModel::onHistoryClick
                    viewModelOnHistoryClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnHistoryClickClickListener = historyClickListener == null ? (historyClickListener = new HistoryClickListener()) : historyClickListener;
                    viewModelOnHistoryClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnHistoryClickClickListener = viewModelOnHistoryClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnHistoryClickClickListener.setValue(viewModel);
                    // read viewModel::onFavoriteClick
                    viewModelOnFavoriteClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnFavoriteClickClickListener = favoriteClickListener == null ? (favoriteClickListener = new FavoriteClickListener()) : favoriteClickListener;
                    viewModelOnFavoriteClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnFavoriteClickClickListener = viewModelOnFavoriteClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnFavoriteClickClickListener.setValue(viewModel);
                    // read viewModel::onAssessorPageClick
                    viewModelOnAssessorPageClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnAssessorPageClickClickListener = assessorPageClickListener == null ? (assessorPageClickListener = new AssessorPageClickListener()) : assessorPageClickListener;
                    viewModelOnAssessorPageClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnAssessorPageClickClickListener = viewModelOnAssessorPageClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnAssessorPageClickClickListener.setValue(viewModel);
                    // read viewModel::onAuthenticationClick
                    viewModelOnAuthenticationClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnAuthenticationClickClickListener = authenticationClickListener == null ? (authenticationClickListener = new AuthenticationClickListener()) : authenticationClickListener;
                    viewModelOnAuthenticationClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnAuthenticationClickClickListener = viewModelOnAuthenticationClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnAuthenticationClickClickListener.setValue(viewModel);
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Maps views to model methods. avatarImage, titleView and nameText use
            // onSecondaryClick. itemView4 to itemView13 use, in order, onAuthenticationClick,
            // onAssessorPageClick, onCreatorClick, onActiveCenterClick, onFavoriteClick,
            // onPraiseClick, onHistoryClick, onAboutClick, onHelpClick and onThirdClick.
            this.avatarImage.setOnClickListener(viewModelOnSecondaryClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnSecondaryClickClickListener);
            this.itemView10.setOnClickListener(viewModelOnHistoryClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnHistoryClickClickListener);
            this.itemView11.setOnClickListener(viewModelOnAboutClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnAboutClickClickListener);
            this.itemView12.setOnClickListener(viewModelOnHelpClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnHelpClickClickListener);
            this.itemView13.setOnClickListener(viewModelOnThirdClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnThirdClickClickListener);
            // titleView gets the same listener object as avatarImage and nameText, so these three
            // views lead to one model method.
            this.titleView.setOnClickListener(viewModelOnSecondaryClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnSecondaryClickClickListener);
            this.itemView4.setOnClickListener(viewModelOnAuthenticationClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnAuthenticationClickClickListener);
            this.itemView5.setOnClickListener(viewModelOnAssessorPageClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnAssessorPageClickClickListener);
            this.itemView6.setOnClickListener(viewModelOnCreatorClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnCreatorClickClickListener);
            this.itemView7.setOnClickListener(viewModelOnActiveCenterClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnActiveCenterClickClickListener);
            this.itemView8.setOnClickListener(viewModelOnFavoriteClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnFavoriteClickClickListener);
            this.itemView9.setOnClickListener(viewModelOnPraiseClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnPraiseClickClickListener);
            this.nameText.setOnClickListener(viewModelOnSecondaryClickViewModelAndroidViewViewAndroidViewViewOnClickAndroidViewViewAndroidViewViewViewModelOnSecondaryClickClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left over, including the starting value, means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.obtavel.android.personal.vm.PersonalDrawerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 73 is the same variable id that setVariable accepts, so property observers hear about
        // the new model before the rebind is requested.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x2 alone passes the 0x3 mask, so dropping a pending
            // 0x1 loses no work.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because 0 is passed as the local field count.
        // Changes inside the model do not trigger rebinds; only setViewModel and invalidateAll do.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is ignored and reported as false.
        if (73 == variableId) {
            setViewModel((com.obtavel.android.personal.vm.PersonalDrawerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    private PersonalDrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2, an ImageView and a TextView, go to the parent constructor. The 0 is the
        // local observable field count.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
        this.avatarImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];

        this.rootLayout.setTag(null);
        // Each item's slot number equals its field suffix, so itemView4 to itemView13 use slots 4
        // to 13. titleView uses slot 3 and rootLayout uses slot 0.
        this.itemView10 = (com.obtavel.android.personal.view.PersonalDrawerItemView) bindings[10];
        this.itemView10.setTag(null);
        this.itemView11 = (com.obtavel.android.personal.view.PersonalDrawerItemView) bindings[11];
        this.itemView11.setTag(null);
        this.itemView12 = (com.obtavel.android.personal.view.PersonalDrawerItemView) bindings[12];
        this.itemView12.setTag(null);
        this.itemView13 = (com.obtavel.android.personal.view.PersonalDrawerItemView) bindings[13];
        this.itemView13.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.itemView4 = (com.obtavel.android.personal.view.PersonalDrawerItemView) bindings[4];
        this.itemView4.setTag(null);
        this.itemView5 = (com.obtavel.android.personal.view.PersonalDrawerItemView) bindings[5];
        this.itemView5.setTag(null);
        this.itemView6 = (com.obtavel.android.personal.view.PersonalDrawerItemView) bindings[6];
        this.itemView6.setTag(null);
        this.itemView7 = (com.obtavel.android.personal.view.PersonalDrawerItemView) bindings[7];
        this.itemView7.setTag(null);
        this.itemView8 = (com.obtavel.android.personal.view.PersonalDrawerItemView) bindings[8];
        this.itemView8.setTag(null);
        this.itemView9 = (com.obtavel.android.personal.view.PersonalDrawerItemView) bindings[9];
        this.itemView9.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first pass can reach all thirteen views.
        invalidateAll();
    }


    /**
     * Attached to itemView4. A click calls onAuthenticationClick on the model held in value.
     */
    public static class AuthenticationClickListener implements android.view.View.OnClickListener {
        private com.obtavel.android.personal.vm.PersonalDrawerViewModel value;

        public AuthenticationClickListener setValue(com.obtavel.android.personal.vm.PersonalDrawerViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings pass the result straight to
            // setOnClickListener and clear the view's listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is the model from the latest setValue. executeBindings attaches this listener
            // only right after setValue was given a non-null model.
            this.value.onAuthenticationClick(arg0);
        }
    }

    /**
     * Attached to itemView5. A click calls onAssessorPageClick on the stored model.
     */
    public static class AssessorPageClickListener implements android.view.View.OnClickListener {
        private com.obtavel.android.personal.vm.PersonalDrawerViewModel value;

        public AssessorPageClickListener setValue(com.obtavel.android.personal.vm.PersonalDrawerViewModel value) {
            this.value = value;
            // Uses the same null rule as the other listeners: a null model yields no listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAssessorPageClick(arg0);
        }
    }

    /**
     * Attached to itemView8. A click calls onFavoriteClick on the stored model.
     */
    public static class FavoriteClickListener implements android.view.View.OnClickListener {
        private com.obtavel.android.personal.vm.PersonalDrawerViewModel value;

        public FavoriteClickListener setValue(com.obtavel.android.personal.vm.PersonalDrawerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFavoriteClick(arg0);
        }
    }

    /**
     * Attached to itemView10. A click calls onHistoryClick on the stored model.
     */
    public static class HistoryClickListener implements android.view.View.OnClickListener {
        private com.obtavel.android.personal.vm.PersonalDrawerViewModel value;

        public HistoryClickListener setValue(com.obtavel.android.personal.vm.PersonalDrawerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHistoryClick(arg0);
        }
    }

    /**
     * Attached to itemView12. A click calls onHelpClick on the stored model.
     */
    public static class HelpClickListener implements android.view.View.OnClickListener {
        private com.obtavel.android.personal.vm.PersonalDrawerViewModel value;

        public HelpClickListener setValue(com.obtavel.android.personal.vm.PersonalDrawerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHelpClick(arg0);
        }
    }

    /**
     * Attached to itemView13. A click calls onThirdClick on the stored model.
     */
    public static class ThirdClickListener implements android.view.View.OnClickListener {
        private com.obtavel.android.personal.vm.PersonalDrawerViewModel value;

        public ThirdClickListener setValue(com.obtavel.android.personal.vm.PersonalDrawerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onThirdClick(arg0);
        }
    }

    /**
     * Attached to itemView11. A click calls onAboutClick on the stored model.
     */
    public static class AboutClickListener implements android.view.View.OnClickListener {
        private com.obtavel.android.personal.vm.PersonalDrawerViewModel value;

        public AboutClickListener setValue(com.obtavel.android.personal.vm.PersonalDrawerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAboutClick(arg0);
        }
    }

    /**
     * Attached to itemView6. A click calls onCreatorClick on the stored model.
     */
    public static class CreatorClickListener implements android.view.View.OnClickListener {
        private com.obtavel.android.personal.vm.PersonalDrawerViewModel value;

        public CreatorClickListener setValue(com.obtavel.android.personal.vm.PersonalDrawerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCreatorClick(arg0);
        }
    }

    /**
     * Attached to itemView7. A click calls onActiveCenterClick on the stored model.
     */
    public static class ActiveCenterClickListener implements android.view.View.OnClickListener {
        private com.obtavel.android.personal.vm.PersonalDrawerViewModel value;

        public ActiveCenterClickListener setValue(com.obtavel.android.personal.vm.PersonalDrawerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onActiveCenterClick(arg0);
        }
    }

    /**
     * Attached to itemView9. A click calls onPraiseClick on the stored model.
     */
    public static class PraiseClickListener implements android.view.View.OnClickListener {
        private com.obtavel.android.personal.vm.PersonalDrawerViewModel value;

        public PraiseClickListener setValue(com.obtavel.android.personal.vm.PersonalDrawerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPraiseClick(arg0);
        }
    }

    /**
     * Shared by avatarImage, titleView and nameText. A click on any of them calls onSecondaryClick
     * with the view that was clicked.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener {
        private com.obtavel.android.personal.vm.PersonalDrawerViewModel value;

        public SecondaryClickListener setValue(com.obtavel.android.personal.vm.PersonalDrawerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through, so the model can tell which of the three shared
            // views fired.
            this.value.onSecondaryClick(arg0);
        }
    }
}
