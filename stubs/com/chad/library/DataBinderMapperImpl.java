/*
 * Stand-in for com.chad.library.DataBinderMapperImpl, the data binding mapper that the data binding compiler
 * generates for the BaseRecyclerViewAdapterHelper library (not served in the 2.x form the project calls). The library has no
 * data-bound layouts of its own, so this mapper knows none.
 */
package com.chad.library;

/** Knows no layouts, like the adapters library's mapper. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
