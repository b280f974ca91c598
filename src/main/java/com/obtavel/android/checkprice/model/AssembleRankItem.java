/*
 * Plain holder for one rank: its id, name, image and list of categories. The setters store values
 * as given, with no checks.
 */
package com.obtavel.android.checkprice.model;

import java.util.ArrayList;

public class AssembleRankItem {
    private String rankId;

    private String rankName;

    private String rankImage;

    /**
     * The list is stored and returned as the same reference, so changes made through the getter
     * are seen by this item. It is null until set.
     */
    private ArrayList<AssembleRankCateItem> assembleRankCateItems;

    public void setRankId(String rankId){
        this.rankId = rankId;
    }
    public String getRankId(){
        return this.rankId;
    }
    public void setRankName(String rankName){
        this.rankName = rankName;
    }
    public String getRankName(){
        return this.rankName;
    }
    public void setRankImage(String rankImage){
        this.rankImage = rankImage;
    }
    public String getRankImage(){
        return this.rankImage;
    }
    public void setAssembleRankCateItems(ArrayList<AssembleRankCateItem> assembleRankCateItems){
        this.assembleRankCateItems = assembleRankCateItems;
    }
    public ArrayList<AssembleRankCateItem> getAssembleRankCateItems(){
        return this.assembleRankCateItems;
    }

}
