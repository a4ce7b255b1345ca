/*
 * Handles the wallpaper page request: it parses the XML reply, passes the items to the adapter,
 * tracks paging through hasLoaded and pageIndex, and clears the refresh spinner in onFinish.
 */
package com.selnovan.launcher.ui.activity;

import com.androidquery.util.XmlDom;
import com.selnovan.launcher.action.WallpaperHelper;
import com.selnovan.launcher.util.NetworkError;
import com.selnovan.launcher.util.RequestCallback;

import java.util.ArrayList;

class WallpaperLoadCallback implements RequestCallback {
    final WallpaperActivity activity;

    WallpaperLoadCallback(WallpaperActivity activity) {
        this.activity = activity;
    }

    public void onXmlLoaded(XmlDom xml, String url) {
        if (xml != null) {
            ArrayList list = WallpaperHelper.parseWallpapers(xml);
            // The flag is true only for page 0, telling the adapter this is the first page.
            activity.adapter.setItems(list, activity.pageIndex == 0);
            // a page shorter than 20 items means there is nothing more to load
            if (list.size() < 20) {
                activity.hasLoaded = false;
                return;
            }
            // A full page sets hasLoaded, which the scroll listener needs before fetching more,
            // and advances pageIndex; e.g. 20 items on page 0 move to page 1, while 12 items stop
            // paging.
            activity.hasLoaded = true;
            activity.pageIndex++;
        }
    }

    @Override
    public void onStart(String url) {
    }

    @Override
    public void onSuccess(Object data, String url) {
        onXmlLoaded((XmlDom) data, url);
    }

    @Override
    public void onError(NetworkError error, String data, String url) {
    }

    @Override
    public void onFinish(String url) {
        activity.swipe_layout.setRefreshing(false);
    }
}
