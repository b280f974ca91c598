/*
 * Groups a list of RunPanelBean entries under editorConfig with two display strings, paoFenText
 * and paoFenSelectProductText. The getters return the stored references, so editorConfig stays
 * null until it is set.
 */
package com.obtavel.android.wenda.bean;

import java.util.List;

public class RunPanelData {

    private String paoFenText;
    private String paoFenSelectProductText;
    private List<RunPanelBean> editorConfig;

    public List<RunPanelBean> getEditorConfig() {
        return editorConfig;
    }

    public String getPaoFenSelectProductText() {
        return paoFenSelectProductText;
    }

    public String getPaoFenText() {
        return paoFenText;
    }

    public void setEditorConfig(List<RunPanelBean> editorConfig) {
        this.editorConfig = editorConfig;
    }

    public void setPaoFenSelectProductText(String paoFenSelectProductText) {
        this.paoFenSelectProductText = paoFenSelectProductText;
    }

    public void setPaoFenText(String paoFenText) {
        this.paoFenText = paoFenText;
    }
}
