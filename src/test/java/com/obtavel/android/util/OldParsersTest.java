/*
 * Unit tests for four parsers. XmlPress.getPushList reads one entry per display element.
 * ProductJsonParser.ParamParse splits nested arrays into keys and name/value groups.
 * BbsJsonParser.getBbsStoreJson builds the favourite-sync JSON. ProductList320.parse derives a
 * page count and keeps its products on each instance.
 */
package com.obtavel.android.util;

import static org.junit.Assert.assertEquals;

import com.obtavel.android.bbs.model.BBSStoreItem;
import com.obtavel.android.entity.PushSoftXmlEntity;
import com.obtavel.android.model.produ.Param2;
import com.obtavel.android.model.produ.Params;
import com.obtavel.android.model.produ.ProductList320;
import com.obtavel.android.util.jsonparser.BbsJsonParser;
import com.obtavel.android.util.jsonparser.ProductJsonParser;
import com.obtavel.android.util.nettools.XmlPress;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OldParsersTest {

    @Test
    public void pushListReadsOneEntryPerDisplayElement() {
        // The second display has only a name, so the count of 2 shows that an entry with missing
        // fields is still kept.
        String xml = "<list><display><name>Reader</name><softUrl>http://apk.example/r.apk</softUrl>"
                + "<brief>short</brief><logo>http://img.example/r.png</logo></display>"
                + "<display><name>Player</name></display></list>";
        ArrayList<PushSoftXmlEntity> list = XmlPress.getPushList(
                new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));

        assertEquals(2, list.size());
        assertEquals("Reader", list.get(0).getName());
        assertEquals("http://apk.example/r.apk", list.get(0).getSoftUrl());
        // The logo element is read into getLogoUrl.
        assertEquals("http://img.example/r.png", list.get(0).getLogoUrl());
        assertEquals("Player", list.get(1).getName());
    }

    @Test
    public void productParamsKeepOneNameValueGroupPerKey() throws Exception {
        // The first inner array lists the keys; the second holds one group per key, each a list of
        // [name, value] pairs. Here "Screen" has two pairs and "Battery" one.
        Params params = ProductJsonParser.ParamParse(
                "[[\"Screen\",\"Battery\"],[[[\"Size\",\"6.1\"],[\"Panel\",\"OLED\"]],[[\"Capacity\",\"3000\"]]]]");

        assertEquals(2, params.getParamkeys().size());
        assertEquals(2, params.getparam2().size());
        // Each item in getparam2 is an array with one Param2 per pair, so the first pair of the
        // first group is cast from element 0.
        Param2 size = (Param2) params.getparam2().get(0)[0];
        assertEquals("Size", size.name);
        assertEquals("6.1", size.value);
        assertEquals(1, params.getparam2().get(1).length);
    }

    @Test
    public void bbsFavouriteSyncSendsTheStoreFlagAsText() throws Exception {
        BBSStoreItem item = new BBSStoreItem();
        item.setStoreflag(1);
        JSONObject json = new JSONObject(BbsJsonParser.getBbsStoreJson("u1", "imei", Collections.singletonList(item)));

        assertEquals("u1", json.getString("userid"));
        // get rather than getString keeps the stored type: the String "1" passes, but the Integer
        // 1 would fail assertEquals.
        assertEquals("1", json.getJSONArray("data").getJSONObject(0).get("storeflag"));
    }

    @Test
    public void anEarlierProductListKeepsItsProductsWhenAnotherIsParsed() {
        // The page count is derived from allNum: "25" gives 3 pages and "3" gives 1.
        ProductList320 first = ProductList320.parse("{\"allNum\":\"25\",\"data\":[{\"id\":\"1\",\"name\":\"First\"}]}");
        ProductList320 second = ProductList320.parse("{\"allNum\":\"3\",\"data\":[{\"id\":\"2\",\"name\":\"Second\"}]}");

        assertEquals(3, first.getPageNum());
        // first is read only after second is parsed, so products held in storage shared across
        // parses would show "Second" here.
        assertEquals("First", first.getProducts().get(0).getName());
        assertEquals(1, second.getPageNum());
        assertEquals("Second", second.getProducts().get(0).getName());
    }
}
