/*
 * Stand-in for com.luck.picture.lib.DataBinderMapperImpl, the data binding mapper that the data binding compiler
 * generates for the PictureSelector library; the served AAR does not hold it. The library has no
 * data-bound layouts of its own, so this mapper knows none.
 */
package com.luck.picture.lib;

/** Knows no layouts, like the adapters library's mapper. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
