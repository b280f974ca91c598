/*
 * Handles an action from PinyinFrame by romanizing the first character of its input with pinyin4j.
 * First it fills six boxes using each system's default output: Hanyu, Tongyong, Wade-Giles, MPS2,
 * Yale and Gwoyeu Romatzyh. Then it builds a Hanyu Pinyin format from the three combo boxes and
 * writes that result to formattedPinyinText. It reads and writes the frame's fields directly.
 */
package ui.pinyin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

final class PinyinInputListener implements ActionListener {
    private final PinyinFrame frame;

    PinyinInputListener(PinyinFrame frame) {
        this.frame = frame;
    }

    /**
     * Puts each reading on its own line, with a separator after every element including the last.
     * For example, {"a1","b2"} becomes a1, separator, b2, separator. A null or empty array yields
     * "", clearing the box.
     */
    private String pinyinArray2String(String[] arr) {
        StringBuffer sb = new StringBuffer();
        if (arr != null && arr.length > 0) {
            for (int i = 0; i < arr.length; i++) {
                sb.append(arr[i]).append(System.getProperty("line.separator"));
            }
        }
        return sb.toString();
    }

    private void customInputFormatProc(char chinese, String toneOption, String vCharOption, String caseOption) {
        // 输出格式
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        // Options are compared by reference (==), so a setting applies only when the selected item
        // is the same String object as the one in the frame's array. Otherwise the format keeps
        // its default. Index order is: tone 0 number, 1 none, 2 mark; ü 0 u-colon, 1 v, 2 unicode;
        // case 0 lower, 1 upper.
        if (frame.toneTypeOptions[0] == toneOption) {
            format.setToneType(HanyuPinyinToneType.WITH_TONE_NUMBER);
        } else if (frame.toneTypeOptions[1] == toneOption) {
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        } else if (frame.toneTypeOptions[2] == toneOption) {
            format.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
        }
        if (frame.vCharTypeOptions[0] == vCharOption) {
            format.setVCharType(HanyuPinyinVCharType.WITH_U_AND_COLON);
        } else if (frame.vCharTypeOptions[1] == vCharOption) {
            format.setVCharType(HanyuPinyinVCharType.WITH_V);
        } else if (frame.vCharTypeOptions[2] == vCharOption) {
            format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
        }
        if (frame.caseTypeOptions[0] == caseOption) {
            format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        } else if (frame.caseTypeOptions[1] == caseOption) {
            format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        }
        // pinyin4j rejects tone marks unless the ü type is WITH_U_UNICODE. In that case the trace
        // is printed, pys stays null and the formatted box is emptied rather than left stale.
        String[] pys = null;
        try {
            pys = PinyinHelper.toHanyuPinyinStringArray(chinese, format);
        } catch (BadHanyuPinyinOutputFormatCombination ex) {
            ex.printStackTrace();
        }
        String pinyinStringArray = this.pinyinArray2String(pys);
        frame.formattedPinyinText.setText(pinyinStringArray);
    }

    private void allFormatProc(char chinese) {
        // These six calls ignore the combo boxes, so all six boxes are refreshed on every action.
        String[] pys = PinyinHelper.toHanyuPinyinStringArray(chinese);
        String pystr = this.pinyinArray2String(pys);
        frame.hanyuPinyinText.setText(pystr);
        pys = PinyinHelper.toTongyongPinyinStringArray(chinese);
        pystr = this.pinyinArray2String(pys);
        frame.tongyongPinyinText.setText(pystr);
        pys = PinyinHelper.toWadeGilesPinyinStringArray(chinese);
        pystr = this.pinyinArray2String(pys);
        frame.wadeGilesPinyinText.setText(pystr);
        pys = PinyinHelper.toMPS2PinyinStringArray(chinese);
        pystr = this.pinyinArray2String(pys);
        frame.mps2PinyinText.setText(pystr);
        pys = PinyinHelper.toYalePinyinStringArray(chinese);
        pystr = this.pinyinArray2String(pys);
        frame.yalePinyinText.setText(pystr);
        pys = PinyinHelper.toGwoyeuRomatzyhStringArray(chinese);
        pystr = this.pinyinArray2String(pys);
        frame.gwoyeuRomatzyhText.setText(pystr);
    }

    /**
     * Only the first char of the input is converted. Empty input is ignored.
     */
    public void actionPerformed(ActionEvent event) {
        String string = frame.getInputText();
        if (string.length() == 0) {
            return;
        }
        // charAt takes one UTF-16 unit, so a character outside the Basic Multilingual Plane
        // arrives as half a surrogate pair.
        char chinese = string.charAt(0);
        this.allFormatProc(chinese);
        String toneOption = (String) frame.toneTypeBox.getSelectedItem();
        String vCharOption = (String) frame.vCharTypeBox.getSelectedItem();
        String caseOption = (String) frame.caseTypeBox.getSelectedItem();
        this.customInputFormatProc(chinese, toneOption, vCharOption, caseOption);
    }
}
