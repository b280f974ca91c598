/*
 * Confirmation dialog that reuses the PersonalFollowDialog layout and, from both constructors,
 * replaces its content, confirm and cancel texts with a prompt asking whether to leave the topic.
 */
package com.obtavel.android.personal.personalmain.view;

import android.content.Context;

import androidx.annotation.NonNull;

public class SubjectFollowDialog extends PersonalFollowDialog {
    public SubjectFollowDialog(@NonNull Context context) {
        super(context);
        setupText();
    }

    /**
     * Runs after the superclass constructor, which is why binding can be used here; calling it
     * again later simply resets the same three texts.
     */
    public void setupText(){
        binding.tvContent.setText("确定要退出该话题吗？");
        binding.tvConfirm.setText("确定");
        binding.tvCancel.setText("取消");
    }

    public SubjectFollowDialog(@NonNull Context context, int i) {
        super(context, i);
        setupText();
    }


}
