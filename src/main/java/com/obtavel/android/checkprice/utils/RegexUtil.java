package com.obtavel.android.checkprice.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtil {


    /**
     * 替换url中的联大小为定义中的大小
     */
    public static String matchSize(String url, String regex, String size){

        // A null or empty url is returned unchanged; otherwise every regex match is replaced by
        // size.
        if (url != null && url.length() > 0){
            // create a pattern compiled from the given regex
            Pattern pattern = Pattern.compile(regex);

            // create matcher for pattern and source text
            Matcher matcher = pattern.matcher(url);

            // 起始位置 & 结束位置
            while (matcher.find()){
                String temp = matcher.group();
                // replace substitutes the matched text with size literally,
                // while the matcher keeps scanning the unmodified original.
                url = url.replace(temp,size);
            }
        }

        return url;
    }
}
