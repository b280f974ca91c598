/*
 * Groups two OptionInfo lists, hobby and industry. The setters store the given list references and
 * the getters return them, with no copy or null check.
 */
package com.obtavel.android.personal.bean;

import java.util.List;

public class Options {
   private List<OptionInfo> hobby;
   private List<OptionInfo> industry;

    public List<OptionInfo> getHobby() {
        return hobby;
    }

    public List<OptionInfo> getIndustry() {
        return industry;
    }

    public void setHobby(List<OptionInfo> hobby) {
        this.hobby = hobby;
    }

    public void setIndustry(List<OptionInfo> industry) {
        this.industry = industry;
    }
}
