/*
 * Builds tracking records for the product comparison screens, all under action pk and param
 * subcate. From-builders return unfinished builders. addFromEvent and listFromEvent set no product
 * id or name, so those must be added before build, while the others preset click and pagefunction.
 * To-builders return finished events whose product id names the target screen: add, pk, list,
 * result or pk_social. Their page id is empty except in addToEventWithCode.
 */
package com.obtavel.android.statistics.page;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;

/** 数码PK
 */
public class PkEvents {

    /**
     * The second argument becomes the page id, and extra becomes the from-extra under category
     * add.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder addFromEvent(String extra,String fromPageName){
        return  new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName("pk")
                .withFromActionParam("subcate")
                .withFromCategory("add")
                .withFromExtra(extra)
                .withFromPageId(fromPageName);
    }
    /**
     * The argument becomes the page id, and the from-extra is fixed at pk.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder pkFromEvent(String extra){
        return  new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromActionName("pk")
                .withFromActionParam("subcate")
                .withFromCategory("pk")
                .withFromExtra("pk")
                .withFromPageId(extra);
    }
    /**
     * As in pkFromEvent, the argument fills the page id, but category and extra are both list and
     * no product id or name is set.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder listFromEvent(String extra){
        return  new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName("pk")
                .withFromActionParam("subcate")
                .withFromCategory("list")
                .withFromExtra("list")
                .withFromPageId(extra);
    }
    /**
     * Records a tap on the result screen: category result, from-extra from the first argument and
     * page id from the second.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder pkResultFromEvent(String extra,String fromPageName){
        return  new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromActionName("pk")
                .withFromActionParam("subcate")
                .withFromCategory("result")
                .withFromExtra(extra)
                .withFromPageId(fromPageName);
    }

    /**
     * Same layout as pkResultFromEvent, under category pk_social.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder pkSocialFromEvent(String extra,String fromPageName){
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromActionName("pk")
                .withFromActionParam("subcate")
                .withFromCategory("pk_social")
                .withFromExtra(extra)
                .withFromPageId(fromPageName);
    }



    /**
     * Lets the caller set the page id. addToEvent builds the same event with an empty one.
     */
    public static ZOLToEvent addToEventWithCode(String pageId){
        return  new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName("pk")
                .withToActionParam("subcate")
                .withToProductId("add")
                .withToProductName("add")
                .withToPageId(pageId)
                .build();
    }
    public static ZOLToEvent addToEvent(){
        return  new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName("pk")
                .withToActionParam("subcate")
                .withToProductId("add")
                .withToProductName("add")
                .withToPageId("")
                .build();
    }
    public static ZOLToEvent pkToEvent(){
        return  new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName("pk")
                .withToActionParam("subcate")
                .withToProductId("pk")
                .withToProductName("pk")
                .withToPageId("")
                .build();
    }
    public static ZOLToEvent listToEvent(){
        return  new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName("pk")
                .withToActionParam("subcate")
                .withToProductId("list")
                .withToProductName("list")
                .withToPageId("")
                .build();
    }
    /**
     * Product id is result but product name is portrait, whereas the other fixed to-events here
     * repeat the id as the name.
     */
    public static ZOLToEvent resultToEvent(){
        return  new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName("pk")
                .withToActionParam("subcate")
                .withToProductId("result")
                .withToProductName("portrait")
                .withToPageId("")
                .build();
    }
    /**
     * Only the target product name varies, and the caller supplies it.
     */
    public static ZOLToEvent pkSocialToEvent(String toProductName){
        return  new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName("pk")
                .withToActionParam("subcate")
                .withToProductId("pk_social")
                .withToProductName(toProductName)
                .withToPageId("")
                .build();
    }
}
