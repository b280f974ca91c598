/*
 * A view model typed to TopicRemoteApi that adds nothing to MVVMViewModel.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.vm;

import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.renew.news.ui.v750.remote.TopicRemoteApi;

public class RecommendSubjectViewModel extends MVVMViewModel<TopicRemoteApi> {

}
