/*
 * A RelativeLayout that hosts one centred information ad view and holds the IADMobGenInformation
 * behind it. bindInformation swaps in a new information: it detaches the previous view and
 * destroys the previous object unless it is the same one. removeFromParent detaches the ad view
 * and then this layout. destroyInformation does the same and then destroys the bound information.
 * Exceptions in these steps are swallowed.
 */
package com.obtavel.android.ad.gdt.model;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.ixdania.admobgensdk.ad.information.IADMobGenInformation;

public class GDTAdPicView extends RelativeLayout{
    public static final String TAG = "mlgb_bdrjdgg_ymjmt";
    private IADMobGenInformation information;
    public GDTAdPicView(Context context) {
        super(context);
    }

    public GDTAdPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GDTAdPicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GDTAdPicView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void bindInformation(IADMobGenInformation iadMobGenInformation) {
        // A null information, or one without a view, is ignored and the current binding is kept.
        if (iadMobGenInformation == null || iadMobGenInformation.getInformationAdView() == null) {
            return;
        }
        if (this.information != null) {
            try {
                removeView(this.information.getInformationAdView());
                // Rebinding the same object only re-adds its view, because destroying it here
                // would tear down the ad about to be shown.
                if (this.information != iadMobGenInformation) {
                    this.information.destroy();
                }
            } catch (Exception e) {}
        }
        this.information = iadMobGenInformation;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, the value addRule takes to switch a verb rule on.
        lp.addRule(CENTER_IN_PARENT,-1);
        this.addView(iadMobGenInformation.getInformationAdView(),lp);
    }

    /**
     * 广告销毁
     */
    public void destroyInformation(){
        try {
            // Detaches the views first, so the destroyed ad is no longer on screen.
            removeFromParent();
            if(information!=null){
                information.destroy();
            }
        }catch (Exception e){}
    }

    /**
     * 移除广告View，并将自身从父View中移除
     */
    public void removeFromParent(){
        try {
            if(information!=null){
                removeView(information.getInformationAdView());
            }
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
        }catch (Exception e){}

    }

    /**
     * 渲染广告
     */
    public void render(){
        // Does nothing until bindInformation has stored an information, and any exception from
        // render is swallowed.
        if(information!=null){
            try {
                information.render();
            }catch (Exception e){}
        }
    }
}
