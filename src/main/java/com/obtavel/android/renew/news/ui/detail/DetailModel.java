/*
 * Joins the network request base with the MVP model contract and adds no members of its own.
 */
package com.obtavel.android.renew.news.ui.detail;

import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.news.reply.model.NetRequestBase;

public abstract class DetailModel extends NetRequestBase implements
        MVPModel {

}
