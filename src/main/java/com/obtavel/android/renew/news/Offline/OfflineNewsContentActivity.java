/*
 * Shows an offline article by loading its saved page from disk into the WebView inherited from
 * NewsContentActivity, instead of fetching it.
 */
package com.obtavel.android.renew.news.Offline;

import com.obtavel.android.renew.news.ui.NewsContentActivity;
import com.obtavel.android.util.FileUtils;
import com.obtavel.android.util.Md5Maker;
import com.obtavel.android.util.image.Constants;

public class OfflineNewsContentActivity extends NewsContentActivity {


    @Override
	protected void loadContent() {
    	String url = OfflineUtils.getArticleUrl(this,docid);
    	// The file name is the MD5 of the article URL from OfflineUtils.getArticleUrl, placed
    	// under the app folder's offline directory.
    	String contentPath = FileUtils.getAppFloderString()+Constants.OFFLINE_DIR+Md5Maker.md5(url);
        String OfflinePath = FileUtils.getAppFloderString()+Constants.OFFLINE_DIR;
        FileUtils.isFolderExists(OfflinePath);
        webViewForArticle.loadUrl("file://"+contentPath);  
	}

    
}
