package com.obtavel.android.equip.topic;

/** Told the topic picked on the topic chooser (ChooseTopicActivity): its name and id. */
public interface TopicSelectListener {
    void onTopicChosen(String cateName, String cateId);
}
