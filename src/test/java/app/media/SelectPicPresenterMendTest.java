/*
 * Drives SelectPicPresenter's list editing and reads back, through its listener, the list it last
 * reports. One test removes a picture from a list that ends in an add tile. The other adds a video
 * to a full list that has no add tile.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obtavel.image.model.SelectpicItem;

import app.callback.PicSelectListener;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectPicPresenterMendTest {

    /**
     * Holds the list from the last onSelectChanged call; each assertion reads it after the step
     * under test.
     */
    private ArrayList<SelectpicItem> shown;

    private SelectPicPresenter presenter(int maxCount) {
        return new SelectPicPresenter(RuntimeEnvironment.getApplication(), "", maxCount, new PicSelectListener() {
            @Override
            public void onSelectChanged(ArrayList<SelectpicItem> items) {
                shown = items;
            }
        });
    }

    private static SelectpicItem picture(String path) {
        SelectpicItem item = new SelectpicItem();
        item.setFilePath(path);
        return item;
    }

    @Test
    public void removingAPictureKeepsOneAddTile() {
        SelectPicPresenter presenter = presenter(9);
        ArrayList<SelectpicItem> list = new ArrayList<>();
        list.add(picture("/a.jpg"));
        list.add(picture("/b.jpg"));
        presenter.appendAddItem(list);

        // From [a, b, add], removing index 0 must leave [b, add]: two items, with the add tile
        // still last.
        presenter.removeItemAt(list, 0);

        assertEquals(2, shown.size());
        assertEquals("/b.jpg", shown.get(0).getFilePath());
        assertTrue(shown.get(1).isAdd());
    }

    @Test
    public void addingAVideoToAListWithoutAddTileKeepsEveryPicture() {
        SelectPicPresenter presenter = presenter(2);
        ArrayList<SelectpicItem> list = new ArrayList<>();
        list.add(picture("/a.jpg"));
        list.add(picture("/b.jpg"));

        android.content.Intent intent = new android.content.Intent();
        intent.putExtra("intent_extra_video_path", "/v.mp4");
        // With a max count of 2 and two pictures, the video joins as a third item after both
        // pictures, and no add tile is appended.
        presenter.addVideoItem(list, intent);

        assertEquals(3, shown.size());
        assertEquals("/b.jpg", shown.get(1).getFilePath());
        assertFalse(shown.get(2).isAdd());
    }
}
