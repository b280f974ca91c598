/*
 * AsyncTask that reports a finished task to the server and, on success, shows a custom toast with
 * the points earned. doInBackground sends the user id, task type and value through UserApi.
 * onPostExecute runs on the main thread, parses the reply into a GeneralTaskState and chooses
 * between an error toast, silence and the reward toast. taskType and context must be set through
 * one of the constructors that take arguments, because both are used without null checks.
 */
package com.obtavel.android.util;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtavel.android.R;
import com.obtavel.android.network.api.PersonalJsonParser;
import com.obtavel.android.network.api.UserApi;
import com.obtavel.android.personal.modle.GeneralTaskState;

import java.io.IOException;

/**
 * 任务完成，将奖励记录发送给服务器
 */
public class TaskRewardTask extends AsyncTask<Void, Void, String> {
    private Context context = null;
    private String userId = null;
    private String taskType = null;
    private String taskValue = null;

    private LinearLayout toastLayout;
    private TextView taskMsgView;
    private TextView scoreView;
    private Toast toast;


    /**
     * Leaves context, user id, task type and value null.
     */
    public TaskRewardTask() {

    }

    public TaskRewardTask(Context context, String userId, String tastType) {
        this.userId = userId;
        this.taskType = tastType;
        this.context = context;

    }

    public TaskRewardTask(Context context, String userId, String tastType, String taskValue) {
        this.userId = userId;
        this.taskType = tastType;
        this.context = context;
        this.taskValue = taskValue;
    }

    /**
     * Inflates toast_layout and fills the message and score views by task type, using the defaults
     * 3, 3, 5 and 10 when the server sent no score; for example, shareArticle with an empty score
     * shows +5. Any other task type shows the layout with no text set.
     */
    private void showRewardToast(String score) {
        View v = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        toastLayout = v.findViewById(R.id.toast_layout_root);
        taskMsgView = v.findViewById(R.id.personal_task_msg);
        scoreView = v.findViewById(R.id.personal_task_score);

        if (taskType.equals("readArticle")) {

            taskMsgView.setText("阅读5篇资讯");
            if (StringUtils.isEmpty(score)) {
                score = "3";
            }
            scoreView.setText("+" + score);

        } else if (taskType.equals("comArticle")) {
            taskMsgView.setText("评论3篇文章");
            if (StringUtils.isEmpty(score)) {
                score = "3";
            }
            scoreView.setText("+" + score);
        } else if (taskType.equals("shareArticle")) {
            taskMsgView.setText("分享资讯");
            if (StringUtils.isEmpty(score)) {
                score = "5";
            }
            scoreView.setText("+" + score);
        } else if (taskType.equals("")) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.height = DensityUtils.dpToPx(97);
            layoutParams.width = DensityUtils.dpToPx(156);
            toastLayout.setLayoutParams(layoutParams);
            taskMsgView.setText(taskType);
            if (StringUtils.isEmpty(score)) {
                score = "10";
            }
            scoreView.setText("+" + score);
        }

        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(v);
        toast.show();
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            // Share tasks always send 0 as the value, while other types send taskValue, which may
            // be null. An IOException gives an empty string, which onPostExecute ignores.
            if (taskType.equals("shareArticle")) {
                return UserApi.fetchAddTask(userId, taskType, "0");
            } else {
                return UserApi.fetchAddTask(userId, taskType, taskValue);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onPostExecute(String content) {
        super.onPostExecute(content);
        if (TextUtils.isEmpty(content))
            return;

        GeneralTaskState generalTaskState = PersonalJsonParser
                .parseGeneralTaskState(content);

        // When there is no state or no info, nothing is shown.
        if (generalTaskState == null || generalTaskState.getInfo() == null)
            return;

        String score = generalTaskState.getScore();

        // An error toast appears only when the message matches one specific retry text exactly;
        // ongoing and other errors stay silent, and any other info shows the reward.
        if (generalTaskState.getInfo().equals("error")) {
            if (generalTaskState.getMsg().equals("操作信息不全，请重试"))
                Toast.makeText(context, generalTaskState.getMsg(), Toast.LENGTH_SHORT).show();

        } else if (generalTaskState.getInfo().equals("ongoing")) {

        } else {
            showRewardToast(score);
        }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
