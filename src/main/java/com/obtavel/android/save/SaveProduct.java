/*
 * Builds the file names under which product data is cached, each by filling a fixed format string
 * with the caller's ids, urls or paging values. Four fixed keys are returned unchanged. Loading
 * and saving go through the inherited SaveHelper methods using these names. deletePriLocFile is
 * the only method here that touches a file. A null argument passed to a %s slot is written as the
 * text "null".
 */
package com.obtavel.android.save;

import android.content.Context;

import java.io.File;

public class SaveProduct extends SaveHelper {
    public SaveProduct(Context context) {
        super(context);
    }

    private static final String cateKey = "cate";
    private static final String cctiyKey = "cctiy";
    private static final String prodRanFormat = "prodran%s";
    private static final String relProductsFormat ="RelProducts%s";
    private static final String subManuFormat="submanu%s";
    /**
     * For example, subid "12" and province 3 give "pri12loc3".
     */
    private static final String priLocFormat="pri%sloc%d";
    private static final String prodocFormat ="prodoc%s";
    private static final String searchFormat ="Search%s";
    /**
     * For example, ("a", 2, "b", 5) gives "rmdap2kbquery5".
     */
    private static final String rmdQueryFormat ="rmd%sp%dk%squery%d";
    private static final String rmdRangeFormat ="rmd%sp%dk%sprange%s";
    private static final String rmdSiFormat ="rmd%ssi%smi%sp%dto%s";
    private static final String proRecommendFormat ="prorecommend%s";
    private static final String prod2bbsFormat ="prod2bbs%s";
    private static final String hotProKey="hot_pro";
    private static final String hotSubcatKey="hot_subcat";
    private static final String pLssFormat ="p_lss%sm%sp%dlo%s";
    private static final String pLssPrFormat ="p_lss%sm%sp%dlo%spr%s";
    private static final String subcateProRankFormat ="SubcateProRank%s";
    private static final String pshaFormat ="psha%s";
    private static final String evalSubidFormat ="evalsubid%spid%s";
    private static final String prodHiseaFormat ="prodhisea%sm%s";
    private static final String productDetailFormat = "productDetail%sp%sc%s";
    private static final String cateSubFormat="catsu%s";
    private static final String armFormat ="arm%s";
    private static final String ropicFormat ="ropic%s";
    /**
     * For example, ("12", 3, 4) gives "pri12province3cityid=4".
     */
    private static final String priProvinceFormat ="pri%sprovince%dcityid=%d";
    private static final String manuListSubcateIdFormat ="ManuListsubcateId%s";
    private static final String manuAttRankFormat ="ManuAttRank%s";
    /**
     * For example, ("3", "4", "s", "o", 2) gives "prodlistsid3mid=4losstypeopa2".
     */
    private static final String prodListSidFormat="prodlistsid%smid=%slo%stype%spa%d";
    private static final String attMoreFormat ="attmore%s";

    public String getProRecommendName(String url){
        return String.format(proRecommendFormat, url);
    }

    public String getProductDetailName(String type, String tag, String cid){
        return String.format(productDetailFormat,  type, tag, cid);
    }
    public String getRopicName(String url){
        return String.format(ropicFormat, url);
    }

    public String getRelProductsName(String url){
        return String.format(relProductsFormat, url);
    }
    public String getSearchName(String key){
        return String.format(searchFormat, key);
    }
    public String getSubcateProRankName(String url){
        return String.format(subcateProRankFormat, url);
    }

    public String getRmdQueryName(String rmdType, int range, String proName, int num){
        return String.format(rmdQueryFormat, rmdType,range, proName,num);
    }

    public String getRmdRangeName(String rmdType, int range, String proName, String num){
        return String.format(rmdRangeFormat, rmdType,range, proName,num);
    }
    /**
     * For example, ("a", "b", "c", 1, "d") gives "rmdasibmicp1tod".
     */
    public String getRmdSiName(String rmdType, String si, String mi, int space, String to){
        return String.format(rmdSiFormat, rmdType, si, mi, space, to);
    }

    public String getSubManuName(String subid){
        return String.format(subManuFormat, subid);
    }

    /**
     * The name is built by concatenation, so a provinceId of "3" yields the same "pri…loc3" name
     * that getPriLocName(subid, 3) produces. The delete result is ignored, and a missing file is
     * simply left absent.
     */
    public void deletePriLocFile(String subid,String provinceId){
        final String fileName ="pri"+subid+"loc"+provinceId;
        final File file = new File(jsonDir, fileName);
        file.delete();
    }


    public String getProdocName(String url){
        return String.format(prodocFormat, url);
    }
    public String getAttMoreName(String mid){
        return String.format(attMoreFormat, mid);
    }
    public String getCateSubName(String subid){
        return String.format(cateSubFormat, subid);
    }
    public String getEvalSubidName(String subid,String pId){
        return String.format(evalSubidFormat,subid,pId);
    }
    public String getManuAttRankName(String subid){
        return String.format(manuAttRankFormat,subid);
    }
    public String getManuListSubcateIdName(String subid){
        return String.format(manuListSubcateIdFormat,subid);
    }
    public String getArmName(String url){
        return String.format(armFormat,url);
    }
    public String getPriProvinceName(String subid,int provinceId,int cityId){
        return String.format(priProvinceFormat,subid,provinceId,cityId);
    }
    /**
     * Uses 999 as the province number, so subid "12" gives "pri12loc999".
     */
    public String getDefaultPriLocName(String subid) {
        return String.format(priLocFormat, subid, 999);
    }
    public String getPriLocName(String subid,int provinceId){
        return String.format(priLocFormat,subid,provinceId);
    }
    /**
     * Fills the four-slot format, which has no price. For example, ("t", "5", 1, "o") gives
     * "p_lsstm5p1loo".
     */
    public String getPLssPrName(String type,String subid,int sort,String Order){
        return String.format(pLssFormat,type,subid,sort,Order);
    }
    /**
     * Fills the five-slot format, which appends "pr" and the price. For example, ("t", "5", 1,
     * "o", "9") gives "p_lsstm5p1loopr9".
     */
    public String getPLssName(String type,String subid,int sort,String Order,String price){
        return String.format(pLssPrFormat,type,subid,sort,Order,price);
    }
    public String getPshaName(String id){
        return String.format(pshaFormat, id);
    }
    public String getProd2bbsName(String id){
        return String.format(prod2bbsFormat, id);
    }
    public String getProdHiseaName(String subid,String priceId){
        return String.format(prodHiseaFormat,subid,priceId);
    }
    public String getProdListSidName(String sid,String mid,String sort,String ord,int page){
        return String.format(prodListSidFormat,sid,mid,sort,ord,page);
    }
    public String getProdRanName(String url){
        return String.format(prodRanFormat, url);
    }
    /**
     * These four getters return the fixed keys unchanged, with no formatting applied.
     */
    public String getCateKey(){
        return cateKey;
    }
    public String getCctiyKey(){
        return cctiyKey;
    }
    public String getHotProKey(){
        return hotProKey;
    }
    public String getHotSubcatKey(){
        return hotSubcatKey;
    }
}
