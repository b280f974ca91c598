package com.obtavel.android;

/**
 * The attribute arrays that the custom views hand to obtainStyledAttributes and then read by index;
 * each is the app's R.styleable array of the same name, save TabItem: the tab views read the
 * attributes of GraphicChildView (icon, tabItemText, tabItemTextColor).
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class StyleableAttrs {
        public static final int[] CalendarView = R.styleable.CalendarView;
        public static final int[] FloatViewGroup = R.styleable.FloatViewGroup;
        public static final int[] FolderTextView = R.styleable.FolderTextView;
        public static final int[] HeaderView = R.styleable.HeaderView;
        public static final int[] IndexBar = R.styleable.IndexBar;
        public static final int[] LRecyclerView = R.styleable.LRecyclerView;
        public static final int[] PagerIndicator = R.styleable.PagerIndicator;
        public static final int[] PersonalDrawerItemView = R.styleable.PersonalDrawerItemView;
        public static final int[] ProductFastCharacterView = R.styleable.ProductFastCharacterView;
        public static final int[] ProductSpuLableView = R.styleable.ProductSpuLableView;
        public static final int[] RoundView = R.styleable.RoundView;
        public static final int[] SharpRoundCornerView = R.styleable.SharpRoundCornerView;
        public static final int[] SideBar = R.styleable.SideBar;
        public static final int[] TabItem = R.styleable.GraphicChildView;
        public static final int[] expandTextViewAttrs = R.styleable.expandTextViewAttrs;
        public static final int[] recyclerViewBanner = R.styleable.recyclerViewBanner;

        private StyleableAttrs() {
        }
    }

    public static final class Styleable {
        public static final int[] MaxHeightRecyclerView = R.styleable.MaxHeightRecyclerView;
        public static final int[] switchBtn = R.styleable.switchBtn;

        private Styleable() {
        }
    }
}
