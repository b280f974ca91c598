/*
 * Backs the ask-question screen with three model requests, each observed on the main thread and
 * stored in the inherited disposables. loadQuestionInfo parses related products and ask tags into
 * a map and shows each present part. submitQuestion validates the input locally before posting the
 * question, and postQuestion sends a support request for one side. The two submit paths read a
 * JSON "status" field, where "0" means success.
 */
package com.obtavel.android.checkprice.presenter2;

import android.text.TextUtils;

import com.obtavel.android.product.contract.AskQuestionContract;
import com.obtavel.android.checkprice.ui.compare.CompareSCAskQuestionActivity;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class QuestionPresenter extends AskQuestionContract.AskQuestionPresenter {
    @Override
    public void loadQuestionInfo(String productId) {
        if(view!=null&&model!=null){
            // No loading callbacks are sent here. The view is only updated with whatever parts the
            // parser returns.
            disposables.add(model.getQuestionInfo(productId)
                    .map(new Function<String, Map>() {
                        @Override
                        public Map apply(String s) throws Exception {

                            // The parse runs before observeOn, so it happens on the model's
                            // emitting thread.
                            return CheckPriceJsonParser.parseProsAndAskTags(s);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Map>() {
                        @Override
                        public void accept(Map maps) throws Exception {
                            if(view!=null){
                                if(maps!=null){
                                    // Each entry is shown independently. The tags are shown only
                                    // when "askName" is present as well, and the two values go to
                                    // the view cast to List and ArrayList.
                                    if(maps.containsKey("pros")){
                                        view.showRelatedProducts((List) maps.get("pros"));
                                    }
                                    if(maps.containsKey("askTags")&&maps.containsKey("askName")){
                                        view.showAskTags((List) maps.get("askTags"),(ArrayList) maps.get("askName"));

                                    }
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The error is dropped and the view gets no callback.
                            throwable.getMessage();
                        }
                    }));
        }

    }

    @Override
    public void submitQuestion(String id, String pros, String descrip, String title, List<String> tabsId) {
        if(view!=null&&model!=null){
            String errorMsg=null;
            // Later checks overwrite errorMsg, so only the last failing rule is reported. For
            // example, a 3-character description together with 4 tags shows only the tag-limit
            // message. The length is String.length, so 4 characters fail and 5 pass.
            if (TextUtils.isEmpty(descrip)||descrip.length()<5) {
                errorMsg="描述你的问题~至少5个字呦";
            }
            if (TextUtils.isEmpty(title)||title.length()<5) {
                errorMsg="详情描述至少5个字呦";
            }
            // A null tag list passes, and exactly three tags are allowed.
            if (tabsId != null && tabsId.size() > 3) {
                errorMsg="最多选择三个标签";

            }
            if(!TextUtils.isEmpty(errorMsg)){
                view.showQuestionError(errorMsg);
                return;
            }
            // The validated fields go to the model unchanged.
            disposables.add(model.post(id,pros,descrip,title,tabsId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String result) throws Exception {
                            // An empty response ends without telling the view.
                            if (TextUtils.isEmpty(result)) {
                                return;
                            }
                            if(view!=null){
                                // Malformed JSON throws here. RxJava's lambda subscriber routes
                                // that exception to the error consumer below, which reports
                                // failure.
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.has("status")) {
                                    String status = jsonObject.optString("status");
                                    if (jsonObject.has("msg")) {
                                        String msg = jsonObject.optString("msg");
                                        // Success is true only when status is exactly "0", so "0"
                                        // gives true and "" or "1" give false. No result is
                                        // reported unless both "status" and "msg" exist.
                                        boolean success = !(TextUtils.isEmpty(status) || !status.equals("0"));
                                        view.onSubmitResult(success,msg);
                                    }
                                }
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.getMessage();
                            if(view!=null){
                                // Network errors and unparsable responses both end as a failed
                                // submit with a fixed message.
                                view.onSubmitResult(false,"抱歉，回复不成功");
                            }
                        }
                    }));
        }

    }

    @Override
    public void postQuestion(CompareSCAskQuestionActivity.VoteSide side,String productId,String questionId, String type) {
        if(view!=null&&model!=null){
            // side is not sent to the model. It is only handed back to the view with the result.
            disposables.add(model.getSupport(productId,questionId,type)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String result) throws Exception {
                            if (TextUtils.isEmpty(result)) {
                                return;
                            }
                            if(view!=null){
                                // A parse failure is caught and turned into a silent return, so
                                // malformed JSON does not reach the error consumer on this path.
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(result);
                                } catch (Exception e) {
                                }
                                if (jsonObject == null) {
                                    return;
                                }
                                if (jsonObject.has("status")) {
                                    String status = jsonObject.optString("status");
                                    String msg = jsonObject.optString("msg");
                                    // Status "0" reports success with an empty message. Any other
                                    // or empty status reports failure with the server's "msg",
                                    // which optString returns as "" when the key is missing.
                                    if (TextUtils.isEmpty(status) || !status.equals("0")) {
                                        view.onAskQuestionResult(side,false,msg);
                                    } else {
                                        view.onAskQuestionResult(side,true,"");
                                    }
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors are dropped and the view is not told.
                            throwable.getMessage();
                        }
                    }));
        }

    }
}
