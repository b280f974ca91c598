/*
 * Gives TemplateListActivity a view model type with no behaviour beyond BaseViewModel.
 */
package com.obtavel.android.business.template

import com.obtavel.android.util.nettools.BaseViewModel

class TemplateViewModel : BaseViewModel()
