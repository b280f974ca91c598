/*
 * Fetches the full manufacturer list for a product query and groups it by initial letter for an
 * indexed list. loadAllManu requests the data and, on error code "0", runs parseManuList. It then
 * publishes the sorted groups to manuItems and the letter index to alphabets. parseManuList also
 * adds each manufacturer's product count to totalProductNum.
 */
package com.obtavel.android.checkprice.vm;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.checkprice.bean.ProductManuInfo;
import com.obtavel.android.checkprice.bean.ProductManuItem;
import com.obtavel.android.checkprice.request.ProductMainListRequest;
import com.obtavel.android.checkprice.utils.ManuAlphabetComparator;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.util.net.gson.GsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.functions.Consumer;

public class ProductAllManuViewModel extends MVVMViewModel<ProductMainListRequest> {
    public MutableLiveData<ArrayList<ProductManuItem>> manuItems = new MutableLiveData<>();
    public MutableLiveData<ArrayList<String>> alphabets = new MutableLiveData<>();
    /**
     * parseManuList adds to this on every call without resetting it, so repeated loads sum their
     * counts.
     */
    public int totalProductNum = 0;

    /**
     * Expects an "abc" object whose keys are letters and whose values are arrays of manufacturer
     * objects; each key becomes one group. Returns null for empty input, or when an array element
     * is not an object because getJSONObject then throws. Counts already added to totalProductNum
     * before that failure stay added.
     */
    public Pair<ArrayList<ProductManuItem>, ArrayList<String>> parseManuList(String dataString) {
        if (TextUtils.isEmpty(dataString)) {
            return null;
        }
        ArrayList<ProductManuItem> manuList = new ArrayList<>();
        ArrayList<String> alphabetList = new ArrayList<>();
        try {
            JSONObject dataJson = new JSONObject(dataString);
            if (dataJson.has("abc")) {
                JSONObject abcJson = dataJson.optJSONObject("abc");
                if (abcJson != null) {
                    JSONArray characters = abcJson.names();
                    if (characters != null) {
                        for (int i = 0; i < characters.length(); i++) {
                            String alphabet = characters.optString(i);
                            JSONArray infoArray = abcJson.optJSONArray(alphabet);

                            ProductManuItem manuItem = new ProductManuItem();
                            manuItem.setName(alphabet);
                            manuItem.setAlphabet(alphabet);

                            // The flag goes to whichever key names() lists first, decided before
                            // the sort below reorders the groups.
                            if (i == 0) {
                                manuItem.setFirstAlphabet(true);
                            }
                            if (infoArray != null) {
                                ArrayList<ProductManuInfo> manuInfos = new ArrayList<>();

                                for (int j = 0; j < infoArray.length(); j++) {
                                    JSONObject infoItem = infoArray.getJSONObject(j);
                                    ProductManuInfo info = GsonUtil.INSTANCE.fromJson(infoItem.toString(), ProductManuInfo.class);
                                    if (info != null) {
                                        totalProductNum += info.getProductNum();
                                        info.setAlphabet(alphabet);
                                        if (!TextUtils.isEmpty(alphabet)) {
                                            // One letter is added per manufacturer, so duplicates
                                            // are expected and are removed below.
                                            alphabetList.add(String.valueOf(alphabet.charAt(0)));
                                        }
                                        manuInfos.add(info);
                                    }
                                }
                                // Keys whose arrays yield no manufacturers are left out of
                                // manuList, and none of their letters reached alphabetList either.
                                if (manuInfos.size() > 0) {
                                    manuItem.setManuInfo(manuInfos);
                                    manuList.add(manuItem);
                                }
                            }
                        }
                    }
                }
            }

            // Removes duplicates while keeping order, then sorts Strings in natural order.
            // Example: key B with two entries and key A with one give [B, B, A], then [B, A], then
            // [A, B].
            LinkedHashSet<String> set = new LinkedHashSet<>(alphabetList);
            alphabetList.clear();
            alphabetList.addAll(set);
            Collections.sort(manuList, new ManuAlphabetComparator());
            Collections.sort(alphabetList);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return new Pair<>(manuList, alphabetList);
    }




        /**
         * Publishes nothing when errcode is not "0", data is null or parsing fails, and request
         * errors are only printed. manuItems is set before alphabets, so an observer of alphabets
         * can already read the matching groups.
         */
        public void loadAllManu(String categoryId,String keyword,String priceString,String ordersString,String yunyingTag, String filterString
                ,  int twoManu) {

            observe(iRequest.getAllManuList(categoryId,keyword,priceString,ordersString,yunyingTag,filterString,twoManu))
                    .subscribe(new Consumer<BaseResult<String>>() {
                        @Override
                        public void accept(BaseResult<String> stringBaseResult) throws Throwable {
                            if ("0".equals(stringBaseResult.getErrcode()) && stringBaseResult.getData() != null) {
                                Pair<ArrayList<ProductManuItem>, ArrayList<String>> pair = parseManuList(stringBaseResult.getData());
                                if (pair != null) {
                                    manuItems.setValue(pair.first);
                                    alphabets.setValue(pair.second);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            throwable.printStackTrace();
                        }
                    });
        }



}
