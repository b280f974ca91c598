// Stand-in, under the short name the code uses, for the item interface of the Android-PickerView
// option picker (not served): an option hands the picker the text it shows.
package w1;

public interface a {
    String getPickerViewText();
}
