/*
 * Checks SearchDataParser.parseProductListData on hand-written JSON. The result is a raw Map with
 * keys such as list, allSubcateIds, hasSearchLocation and theEnd, and the second argument decides
 * whether the searchLocation block is read.
 */
package com.obtavel.android.searchnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obtavel.android.searchnew.bean.SearchDataParser;
import com.obtavel.android.searchnew.bean.SearchProductBean;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchDataParserTest {

    @Test
    public void productListPutsTheLocationRowFirstAndJoinsTheIdsOfTypeOne() {
        String json = "{\"subcateId\":\"57\",\"searchLocation\":[{\"id\":\"3\",\"name\":\"Phones\",\"type\":1},"
                + "{\"id\":\"5\",\"name\":\"Brand\",\"type\":2},{\"id\":\"7\",\"name\":\"Pads\",\"type\":1}],"
                + "\"list\":[{}],\"totalNumber\":1,\"totalPage\":1,\"matchManuId\":\"0\"}";

        // With request type 1, the three locations become one location row placed before the list
        // row. The ids whose type is 1, that is 3 and 7 but not 5, are joined with a comma into
        // allSubcateIds.
        Map map = SearchDataParser.parseProductListData(json, 1);

        assertEquals("3,7", map.get("allSubcateIds"));
        assertEquals(true, map.get("hasSearchLocation"));
        List<SearchProductBean> list = (List<SearchProductBean>) map.get("list");
        assertEquals(2, list.size());
        assertEquals(SearchProductBean.TYPE_LOCATION, list.get(0).getType());
        assertEquals("Pads", list.get(0).getSearchLocation().get(2).getName());
        assertEquals(SearchProductBean.TYPE_LIST, list.get(1).getType());
    }

    @Test
    public void otherRequestsSkipTheLocationsAndAnEmptyAnswerIsTheEnd() {
        String json = "{\"searchLocation\":[{\"id\":\"3\",\"type\":1}],\"list\":[],\"totalNumber\":0,\"totalPage\":0}";

        // With request type 2 the locations are skipped: allSubcateIds is absent, and the empty
        // list stays empty with no location row added.
        Map map = SearchDataParser.parseProductListData(json, 2);
        assertNull(map.get("allSubcateIds"));
        assertTrue(((List) map.get("list")).isEmpty());

        // An empty string gives a map with theEnd set to true and no list key at all, so a caller
        // reading list on this path gets null.
        Map empty = SearchDataParser.parseProductListData("", 1);
        assertEquals(true, empty.get("theEnd"));
        assertFalse(empty.containsKey("list"));
    }
}
