package api;

import com.obtavel.android.editor.vm.LinkIdentifyInfo;
import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The link recognition request of the editors' link panel (LinkIdentifyFloatViewModel): the mall
 * product behind a pasted link. The code names no address for it: the path is made from the
 * method name (README, "Guessed paths").
 */
public interface SearchResultFragment {

    @GET("link/info")
    Flowable<BaseResult<LinkIdentifyInfo>> getLinkInfo(@Query("link") String link, @Query("mallType") String mallType);
}
