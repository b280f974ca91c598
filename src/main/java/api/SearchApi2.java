package api;

import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The search and product list requests that the search result and product list view models build
 * whole, address and query included, and hand over as the request's URL.
 */
public interface SearchApi2 {

    /** Content search results. */
    @GET
    Flowable<BaseResult<String>> requestList(@Url String url);

    /** Product search results. */
    @GET
    Flowable<BaseResult<String>> getProductList(@Url String url);

    /** The filter menu of a product search. */
    @GET
    Flowable<String> getFilterMenu(@Url String url);

    /** The game product list. */
    @GET
    Flowable<BaseResult<String>> requestGameList(@Url String url);

    /** A product list page, or its filtered count. */
    @GET
    Flowable<BaseResult<String>> requestProductData(@Url String url);
}
